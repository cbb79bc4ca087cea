package unnamed;

public class DifficultySettings {
}
