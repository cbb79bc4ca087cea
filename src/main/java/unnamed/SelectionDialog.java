package unnamed;

public class SelectionDialog {
}
