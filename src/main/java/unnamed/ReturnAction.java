package unnamed;

import multime.MultiME;

/**
 * Back on the options screen: closes it, returning to the scene beneath.
 */
final class ReturnAction implements Action {

    private final OptionsScreen owner;

    static {
        MultiME.classLoaded("ReturnAction");
    }

    ReturnAction(OptionsScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.close();
    }
}
