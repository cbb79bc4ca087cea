package unnamed;

public class AppearanceCache {
}
