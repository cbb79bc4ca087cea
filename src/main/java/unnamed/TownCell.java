package unnamed;

public class TownCell {
}
