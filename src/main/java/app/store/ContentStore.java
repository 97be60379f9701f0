package app.store;

/**
 * The store a ContentBundle refers to; nothing reads from it through the bundle.
 */
public final class ContentStore {
}
