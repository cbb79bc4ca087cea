package unnamed;

public class MovingPiece {
}
