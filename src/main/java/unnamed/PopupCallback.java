package unnamed;

public class PopupCallback {
}
