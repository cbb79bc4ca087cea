package unnamed;

public class EnemyPiece {
}
