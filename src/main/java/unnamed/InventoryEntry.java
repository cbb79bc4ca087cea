package unnamed;

public class InventoryEntry {
}
