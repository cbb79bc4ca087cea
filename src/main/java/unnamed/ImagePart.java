package unnamed;

public class ImagePart {
}
