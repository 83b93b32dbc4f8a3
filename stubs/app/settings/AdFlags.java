// Stand-in for the ads SDK's flag keys.
package app.settings;

public final class AdFlags {
    public static final String VERSION_THRESHOLD = "VERSION_THRESHOLD";
    public static final String PREFER_PRIMARY = "PREFER_PRIMARY";
}
