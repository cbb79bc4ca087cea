package unnamed;

public class TownScreen {
}
