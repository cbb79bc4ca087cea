package unnamed;

public class Animation {
}
