/*
 * Holds three ints and, when run, places an order with them through Orders, then refreshes the
 * main view.
 */
package unnamed;

import multime.MultiME;

final class DelayedCallAction implements Action
{
    private final int first;
    private final int second;
    private final int third;

    /**
     * The ConfirmMenuAction argument is not stored; third receives the label index that
     * ConfirmMenuAction was built with.
     */
    DelayedCallAction(final ConfirmMenuAction confirmMenuAction, final int first, final int second, final int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        Orders.get().place(first, second, third);
        // The refresh comes after place, so it sees whatever state place left behind.
        main.instance.refresh();
    }

    static {
        MultiME.classLoaded("up");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("up");
    }
}
