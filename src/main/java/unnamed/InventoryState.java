package unnamed;

public class InventoryState {
}
