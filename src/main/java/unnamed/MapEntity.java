package unnamed;

public class MapEntity {
}
