package unnamed;

public class ImageDrawer {
}
