/*
 * Holds a timestamp with a mode, value and limit, each field annotated.
 */
package app.ui;

import data.Annotation;

import java.util.Date;

public final class TimestampedRecord {
    @Annotation
    public Date timestamp;
    @Annotation
    public byte mode;
    @Annotation
    public int value;
    @Annotation
    public int limit;
}
