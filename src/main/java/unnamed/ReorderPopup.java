package unnamed;

public class ReorderPopup {
}
