package unnamed;

/**
 * The image loader of ResourceLoader under the name some screens use.
 */
public final class Images extends ResourceLoader {
}
