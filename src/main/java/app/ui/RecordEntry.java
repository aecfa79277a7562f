package app.ui;

import data.Annotation;

/**
 * A reading that the band wrote into the database.
 */
public final class RecordEntry {
    @Annotation
    public byte mode;
    @Annotation
    public byte level;
    @Annotation
    public String name;
    @Annotation
    public String id;
    @Annotation
    public byte[] bytes;
    @Annotation
    public boolean enabled;
}
