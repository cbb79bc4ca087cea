package unnamed;

public class ItemCatalog {
}
