package data;

/**
 * Marks a field of a stored record.
 */
public @interface Annotation {
}
