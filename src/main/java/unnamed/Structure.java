package unnamed;

public class Structure {
}
