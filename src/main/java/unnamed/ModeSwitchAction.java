/*
 * Sends a command for a task chosen by mode, then closes the menu.
 */
package unnamed;

import multime.MultiME;

final class ModeSwitchAction implements Action
{
    private final int mode;
    private final int target;
    private final Task task;

    ModeSwitchAction(BuyTask buyTask, final int mode, final int target, final Task task) {
        this.mode = mode;
        this.target = target;
        this.task = task;
    }

    @Override
    public final void run() {
        // Modes 2 and 3 both call sendAt with target and the task id, passing 1 and 0
        // respectively; target is used only by these two modes.
        if (mode == 2) {
            Commands.get().sendAt(1, target, task.id);
        }
        else if (mode == 3) {
            Commands.get().sendAt(0, target, task.id);
        }
        else {
            // Any other mode is narrowed to a byte, so 258 would arrive as 2.
            Commands.get().sendByte(task.id, (byte)mode);
        }
        // The menu closes whatever the mode.
        main.instance.closeMenu();
    }

    static {
        MultiME.classLoaded("uh");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("uh");
    }
}
