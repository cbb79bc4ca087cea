package unnamed;

public class RestrictedItem {
}
