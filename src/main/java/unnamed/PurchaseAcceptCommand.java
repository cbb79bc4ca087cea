package unnamed;

public class PurchaseAcceptCommand {
}
