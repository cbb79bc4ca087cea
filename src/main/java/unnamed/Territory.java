package unnamed;

public class Territory {
}
