package unnamed;

public class Bars {
}
