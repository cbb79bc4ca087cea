package unnamed;

public class GameFlow {
}
