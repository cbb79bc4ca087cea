package unnamed;

import multime.MultiME;

/**
 * Hands out a writer for a request that its caller builds itself (open, fields, finish).
 */
public final class RequestFactory {

    static {
        MultiME.classLoaded("RequestFactory");
    }

    public static DataWriter newRequest() {
        return new DataWriter();
    }
}
