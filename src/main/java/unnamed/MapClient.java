package unnamed;

public class MapClient {
}
