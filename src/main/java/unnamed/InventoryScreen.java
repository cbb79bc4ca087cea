package unnamed;

public class InventoryScreen {
}
