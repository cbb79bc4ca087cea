package unnamed;

public class GameState {
}
