package unnamed;

public class Pickups {
}
