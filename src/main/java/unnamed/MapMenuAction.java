package unnamed;

public class MapMenuAction {
}
