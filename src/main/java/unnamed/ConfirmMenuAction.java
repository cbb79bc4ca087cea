/*
 * Runs when a menu entry is chosen: it calls showConfirm with the label at the stored index and a
 * DelayedCallAction carrying first, second and that same index.
 */
package unnamed;

import multime.MultiME;

final class ConfirmMenuAction implements Action
{
    private final String[] labels;
    private final int index;
    private final int first;
    private final int second;

    /**
     * The Game argument is not stored, and labels is kept by reference.
     */
    ConfirmMenuAction(final Game game, final String[] labels, final int index, final int first, final int second) {
        this.labels = labels;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // index serves twice: it picks the label shown here and becomes the third value that
        // DelayedCallAction later passes to Orders.place.
        main.instance.showConfirm(labels[index], new DelayedCallAction(this, first, second, index));
    }

    static {
        MultiME.classLoaded("um");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("um");
    }
}
