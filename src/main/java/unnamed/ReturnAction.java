package unnamed;

public class ReturnAction {
}
