package unnamed;

public class Items {
}
