package unnamed;

public class MapSelector {
}
