package unnamed;

public class CardScreen {
}
