package unnamed;

public class MapSelectAction {
}
