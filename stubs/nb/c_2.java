package nb;

// Stands in for kotlin-reflect's FqName: a dotted name, equal to another with the same text.
public final class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }

    public c_2 c(f_2 child) {
        return new c_2(name.isEmpty() ? child.g() : name + "." + child.g());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
