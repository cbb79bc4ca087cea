package unnamed;

public class TargetPiece {
}
