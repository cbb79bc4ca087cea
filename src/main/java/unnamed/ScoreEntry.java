package unnamed;

public class ScoreEntry {
}
