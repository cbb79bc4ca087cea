package unnamed;

public class MenuPanel {
}
