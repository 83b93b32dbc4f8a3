package app.settings;

// Stands in for the ads SDK's configuration constants.
public final class u20 {
    public static final m91 a = new m91();
    public static final m91 c = new m91();
    public static final m91 e = new m91();
}
