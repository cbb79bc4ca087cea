package unnamed;

public class ItemOptionsMenu {
}
