package unnamed;

public class PlaceOrder {
}
