package unnamed;

public interface TextListener {
}
