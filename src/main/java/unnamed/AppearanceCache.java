package unnamed;

import java.util.Hashtable;

import multime.MultiME;

/**
 * The look each player's special item gives, by player id: the catalog item, looked up once and
 * kept until invalidate drops it after the special item changes.
 */
public class AppearanceCache {

    private static AppearanceCache instance;
    private final Hashtable looks = new Hashtable();

    static {
        MultiME.classLoaded("AppearanceCache");
    }

    public static AppearanceCache getInstance() {
        if (instance == null) {
            instance = new AppearanceCache();
        }
        return instance;
    }

    /** The catalog item of the avatar's special item, or null when it has none. */
    public final ItemDef get(Avatar avatar) {
        if (avatar.specialItem == -1) {
            return null;
        }
        Integer key = new Integer(avatar.id);
        ItemDef look = (ItemDef) looks.get(key);
        if (look == null) {
            looks.put(key, look = ItemCatalog.getItem((short) avatar.specialItem));
        }
        return look;
    }

    public final void invalidate(int playerId) {
        looks.remove(new Integer(playerId));
    }
}
