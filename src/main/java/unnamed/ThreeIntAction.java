/*
 * Queues an order with kind, target and value through Orders when run.
 */
package unnamed;

import multime.MultiME;

final class ThreeIntAction implements Action
{
    private final int kind;
    private final int target;
    private final int value;

    /**
     * The Game argument is not stored.
     */
    ThreeIntAction(final Game game, final int kind, final int target, final int value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Uses queue, whereas DispatchAction and DelayedCallAction use place.
        Orders.get().queue(kind, target, value);
    }

    static {
        MultiME.classLoaded("ul");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ul");
    }
}
