package unnamed;

public class NameEntry {
}
