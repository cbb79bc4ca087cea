package unnamed;

/**
 * The helpers of Util under the name some pieces use.
 */
public final class MathUtil extends Util {
}
