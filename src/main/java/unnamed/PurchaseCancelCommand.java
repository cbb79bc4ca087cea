package unnamed;

public class PurchaseCancelCommand {
}
