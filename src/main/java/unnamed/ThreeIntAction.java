package unnamed;

import multime.MultiME;

final class ThreeIntAction implements Action
{
    private final int first;
    private final int second;
    private final int third;

    ThreeIntAction(final Game game, final int first, final int second, final int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // The three values are handed over in construction order. Orders.place is a different call
        // from this one.
        Orders.get().queue(first, second, third);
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
