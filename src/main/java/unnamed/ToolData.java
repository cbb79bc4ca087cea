package unnamed;

public class ToolData {
}
