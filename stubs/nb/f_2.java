package nb;

// Stands in for kotlin-reflect's Name: an identifier, or a special name (k) that is not one.
public final class f_2 {
    public final String name;
    public final boolean k;

    private f_2(String name, boolean special) {
        this.name = name;
        this.k = special;
    }

    public String g() {
        return name;
    }

    public String h() {
        if (k) {
            throw new IllegalStateException("not identifier: " + name);
        }
        return name;
    }

    public static f_2 k(String name) {
        return new f_2(name, false);
    }

    public static boolean l(String name) {
        return !name.isEmpty() && !name.startsWith("<") && name.indexOf('.') < 0 && name.indexOf('/') < 0;
    }

    @Override
    public String toString() {
        return name;
    }
}
