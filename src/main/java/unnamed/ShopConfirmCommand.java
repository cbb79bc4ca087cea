package unnamed;

public class ShopConfirmCommand {
}
