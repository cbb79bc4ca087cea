/*
 * Sends a command chosen from the current difficulty value, then shows a message made of the title
 * prefix, that difficulty's name and an ellipsis.
 */
package unnamed;

import multime.MultiME;

final class CycleDifficultyAction implements Action
{
    CycleDifficultyAction(final Game game) {
    }

    @Override
    public final void run() {
        final String prefix = Strings.titlePrefix;
        // Difficulty 0 sends 11, values 1 to 6 send 9, and 7 sends 10; any other value sends
        // nothing but still reaches the message below.
        switch (DifficultySettings.get().difficulty) {
            case 0: {
                Commands.get().sendOne(11);
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                Commands.get().sendOne(9);
                break;
            }
            case 7: {
                Commands.get().sendOne(10);
                break;
            }
        }
        // difficulty is read again here and indexes difficultyNames directly, so the value must
        // lie within that array.
        main.instance.showMessage(prefix + Strings.difficultyNames[DifficultySettings.get().difficulty] + "...");
    }

    static {
        MultiME.classLoaded("ur");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ur");
    }
}
