/*
 * Steps the difficulty value between positions 0 to 7 through a fixed table, depending on which of
 * key codes 8, 2, 6 or 4 is held. The keys are checked in that order, so only the first held key
 * counts.
 */
package unnamed;

import multime.MultiME;

final class RotateAction implements Action
{
    RotateAction(final Game game) {
    }

    /** Moves the selection to a neighbouring position according to the pressed direction key. */
    @Override
    public final void run() {
        int n = DifficultySettings.get().difficulty;
        // Key 8 maps 0 to 4, 1 to 5, 3 to 6 and 5 to 7; other values stay where they are.
        if (main.instance.isKeyDown(8)) {
            if (n == 0) {
                n = 4;
            }
            else if (n == 1) {
                n = 5;
            }
            else if (n == 3) {
                n = 6;
            }
            else if (n == 5) {
                n = 7;
            }
            // changed is set even when the value did not move, as with key 8 at difficulty 2.
            DifficultySettings.get().changed = true;
        }
        else if (main.instance.isKeyDown(2)) {
            if (n == 4) {
                n = 0;
            }
            else if (n == 5) {
                n = 1;
            }
            else if (n == 6) {
                n = 3;
            }
            else if (n == 7) {
                n = 5;
            }
            DifficultySettings.get().changed = true;
        }
        else if (main.instance.isKeyDown(6)) {
            if (n == 0) {
                n = 3;
            }
            else if (n == 1) {
                n = 2;
            }
            else if (n == 3) {
                n = 1;
            }
            else if (n == 4) {
                n = 3;
            }
            else if (n == 6) {
                n = 7;
            }
            DifficultySettings.get().changed = true;
        }
        else if (main.instance.isKeyDown(4)) {
            if (n == 1) {
                n = 3;
            }
            else if (n == 2) {
                n = 1;
            }
            else if (n == 3) {
                n = 0;
            }
            else if (n == 5) {
                n = 3;
            }
            else if (n == 6) {
                n = 4;
            }
            else if (n == 7) {
                n = 6;
            }
            DifficultySettings.get().changed = true;
        }
        // changed is not cleared here, so once any run has set it, every later run writes the
        // value back, even when no key is held and the value is unchanged.
        if (DifficultySettings.get().changed) {
            DifficultySettings.get().difficulty = n;
        }
    }

    static {
        MultiME.classLoaded("ut");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ut");
    }
}
