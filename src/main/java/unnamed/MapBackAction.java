package unnamed;

public class MapBackAction {
}
