/*
 * Places an order through Orders with three ints stored at construction; unlike DelayedCallAction,
 * it does not refresh the main view afterwards.
 */
package unnamed;

import multime.MultiME;

final class DispatchAction implements Action
{
    private final int first;
    private final int second;
    private final int third;

    /**
     * The Scene argument is not stored; the ints reach place in the order given.
     */
    DispatchAction(final Scene scene, final int first, final int second, final int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        Orders.get().place(first, second, third);
    }

    static {
        MultiME.classLoaded("uz");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("uz");
    }
}
