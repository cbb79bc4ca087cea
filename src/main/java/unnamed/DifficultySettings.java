package unnamed;

import multime.MultiME;

/**
 * The difficulty chosen for the next game, 0 to 7 (an index of Strings.difficultyNames), and
 * whether a direction key has moved the choice.
 */
public final class DifficultySettings {

    private static final DifficultySettings instance = new DifficultySettings();
    public int difficulty;
    public boolean changed;

    static {
        MultiME.classLoaded("DifficultySettings");
    }

    public static DifficultySettings get() {
        return instance;
    }
}
