package unnamed;

import multime.MultiME;

/**
 * One line of a game's results: the player's name, score and money won.
 */
public final class ScoreEntry {

    public String name;
    public int score;
    public int money;

    static {
        MultiME.classLoaded("ScoreEntry");
    }
}
