package unnamed;

public class GamePiece {
}
