package unnamed;

public class Buildings {
}
