package unnamed;

public class BuildAction {
}
