package unnamed;

public class Orders {
}
