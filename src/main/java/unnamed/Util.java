package unnamed;

import java.util.Random;

import multime.MultiME;

/**
 * Small arithmetic helpers and the game's one source of random numbers. MathUtil and RandomUtil
 * name the same helpers.
 */
public class Util {

    private static final Random random = new Random();

    static {
        MultiME.classLoaded("Util");
    }

    /** A value from 0 to bound - 1; 0 when bound is not positive. */
    public static int random(int bound) {
        return bound > 0 ? (random.nextInt() >>> 1) % bound : 0;
    }

    public static int randomInt(int bound) {
        return random(bound);
    }

    public static int randomBelow(int bound) {
        return random(bound);
    }

    public static int nextInt(int bound) {
        return random(bound);
    }

    /** A value from low to high, both included. */
    public static int nextInRange(int low, int high) {
        return low + random(high - low + 1);
    }

    public static int abs(int value) {
        return value < 0 ? -value : value;
    }

    /** The larger of the two axis distances. */
    public static int distance(int x1, int y1, int x2, int y2) {
        return Math.max(abs(x1 - x2), abs(y1 - y2));
    }
}
