package app.settings;

// Stands in for the ads SDK's flags: each holds its default value, off.
public final class un {
    public static final Object x3 = Boolean.FALSE;
    public static final Object y3 = Boolean.FALSE;
}
