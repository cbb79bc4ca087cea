package unnamed;

public class Mob {
}
