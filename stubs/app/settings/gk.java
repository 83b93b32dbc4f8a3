package app.settings;

// Stands in for the ads SDK's flag store: d is the shared one, c its reader, a() reads a flag as its default value.
public class gk {
    public static final gk d = new gk();
    public final gk c = this;

    public Boolean a(Object flag) {
        return (Boolean) flag;
    }
}
