package unnamed;

public class TradeScreen {
}
