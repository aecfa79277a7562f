package app.storage;

/**
 * Marks a field of kept state.
 */
public @interface Persisted {
}
