package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

import multime.MultiME;

/**
 * Plays the game's sounds as short tones, while the sound setting is on. A sound id picks the
 * note.
 */
public final class SoundPlayer {

    private static SoundPlayer instance;

    static {
        MultiME.classLoaded("SoundPlayer");
    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public final void play(int id) {
        if (GameSettings.getInstance().flags[2] != 0) {
            return;
        }
        try {
            Manager.playTone(60 + id % 40, 100, 60);
        } catch (MediaException e) {
            // no tone on this phone
        } catch (RuntimeException e) {
            // no tone on this phone
        }
    }
}
