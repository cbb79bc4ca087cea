/*
 * A mutable triple of int coordinates plus a byte state. All fields start at 0 unless passed in,
 * and the two-argument constructor leaves z at 0.
 */
package unnamed;

import multime.MultiME;

public final class Point3 {

    public int x, y, z;
    public byte state;

    static {
        MultiME.classLoaded("qs");
    }

    public Point3() {
        this.state = 0;
        this.x = 0;
        this.y = 0;
    }

    public Point3(int x, int y) {
        this.state = 0;
        this.x = x;
        this.y = y;
    }

    public Point3(int x, int y, int z) {
        this.state = 0;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("qs");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
