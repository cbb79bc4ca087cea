package unnamed;

public class PieceInfo {
}
