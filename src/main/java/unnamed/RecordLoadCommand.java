package unnamed;

import java.util.Vector;

import multime.MultiME;

/** Action that loads a cached record for its id, or requests it when none is cached. */
final class RecordLoadCommand implements Action
{

    private RecordCache store;

    private final byte recordId;

    /** Stores the cache and the record id to load. */
    RecordLoadCommand(RecordCache store, byte recordId)
    {
        super();
        this.store = store;
        this.recordId = recordId;
    }

    public final void run()
    {
        int index;
        // The id is looked up as decimal text, so 7 searches for "7". The found index is reused in
        // getRecords, so both lists must stay in step.
        if((index = RecordCache.storage.indexOf(new StringBuffer().append(recordId).toString())) == -1)
        {
            Connection.getWriter().requestRecord(recordId);
        } else
        {
            Vector records = RecordCache.getRecords(store);
            RecordCache.storage.load((byte[])records.elementAt(index));
        }
        // state is set to 1 both when a request is sent and when a cached record loads.
        store.state = 1;
    }

    static 
    {
        MultiME.classLoaded("xz");
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("xz");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
