/*
 * Holds a server's host, port and name as strings; the port is kept as text.
 */
package unnamed;

import multime.MultiME;

public final class ServerAddress {

    public String host;
    public String port;
    public String name;

    static {
        MultiME.classLoaded("qv");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qv");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
