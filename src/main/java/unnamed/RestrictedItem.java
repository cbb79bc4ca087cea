package unnamed;

import multime.MultiME;

/**
 * A catalog item that only avatars of one kind may wear (kind 0: any avatar). A variant takes the
 * kind of the item it is a variant of.
 */
public class RestrictedItem extends ItemDef {

    public byte requiredKind;

    static {
        MultiME.classLoaded("RestrictedItem");
    }
}
