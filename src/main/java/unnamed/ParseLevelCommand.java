package unnamed;

public class ParseLevelCommand {
}
