package unnamed;

public class ItemEntry {
}
