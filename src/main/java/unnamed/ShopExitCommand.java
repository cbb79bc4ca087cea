package unnamed;

public class ShopExitCommand {
}
