package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import multime.MultiME;

/**
 * Records the server sends by id (a player's record of the item options), kept in the phone's
 * record store "records" so that a record read once loads again without asking the server. Each
 * stored record is its id byte followed by its text in UTF-8.
 */
public final class RecordCache {

    /** The one cache, filled from the record store when it is first used. */
    public static final RecordCache storage = new RecordCache();
    /** The ids of the cached records as decimal text, in step with records. */
    private final Vector keys = new Vector();
    private final Vector records = new Vector();
    /** The record store's ids of the cached records, in step with records. */
    private final Vector ids = new Vector();
    /** 1 once a record has been asked for. */
    public int state;
    private RecordStore store;

    static {
        MultiME.classLoaded("RecordCache");
    }

    private RecordCache() {
        try {
            store = RecordStore.openRecordStore("records", true);
            RecordEnumeration stored = store.enumerateRecords(null, null, false);
            while (stored.hasNextElement()) {
                int recordId = stored.nextRecordId();
                keep(store.getRecord(recordId), recordId);
            }
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    private void keep(byte[] record, int recordId) {
        byte[] data = new byte[record.length - 1];
        System.arraycopy(record, 1, data, 0, data.length);
        keys.addElement(String.valueOf(record[0]));
        records.addElement(data);
        ids.addElement(new Integer(recordId));
    }

    static Vector getRecords(RecordCache cache) {
        return cache.records;
    }

    /** The index of the record cached under the key, or -1. */
    public final int indexOf(String key) {
        return keys.indexOf(key);
    }

    /** Shows a record's text. */
    public final void load(byte[] data) {
        try {
            main.game.showMessage(new String(data, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /** Keeps a record that the server sent, in the record store too, in place of an older copy, and shows it. */
    public final void receive(byte id, byte[] data) {
        byte[] record = new byte[data.length + 1];
        record[0] = id;
        System.arraycopy(data, 0, record, 1, data.length);
        int i = indexOf(String.valueOf(id));
        try {
            if (i < 0) {
                keep(record, store.addRecord(record, 0, record.length));
            } else {
                store.setRecord(((Integer) ids.elementAt(i)).intValue(), record, 0, record.length);
                records.setElementAt(data, i);
            }
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
        load(data);
    }
}
