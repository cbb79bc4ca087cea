package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import multime.MultiME;

/**
 * The record store "settings" in the phone's RMS; record 1 holds the settings flags.
 */
public final class SettingsStore {

    private static SettingsStore instance;

    static {
        MultiME.classLoaded("SettingsStore");
    }

    public static SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    /** Deletes a record; throws when it is absent. */
    public final void delete(byte id) throws RecordStoreException {
        RecordStore store = RecordStore.openRecordStore("settings", true);
        try {
            store.deleteRecord(id);
        } finally {
            store.closeRecordStore();
        }
    }

    /** Writes the settings flags to record 1. */
    public final void save() {
        try {
            RecordStore store = RecordStore.openRecordStore("settings", true);
            byte[] flags = GameSettings.getInstance().flags;
            if (store.getNumRecords() == 0) {
                store.addRecord(flags, 0, flags.length);
            } else {
                store.setRecord(1, flags, 0, flags.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }
}
