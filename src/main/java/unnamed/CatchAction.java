package unnamed;

public class CatchAction {
}
