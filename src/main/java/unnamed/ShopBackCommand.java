package unnamed;

public class ShopBackCommand {
}
