package unnamed;

/**
 * The scale and text metrics under the name some screens use; the values live in Metrics.
 */
public final class Layout extends Metrics {
}
