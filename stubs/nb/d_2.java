package nb;

// Stands in for kotlin-reflect's FqNameUnsafe: a dotted name; i() gives it as an FqName.
public final class d_2 {
    public final String name;

    public d_2(String name) {
        this.name = name;
    }

    public d_2 c(f_2 child) {
        return new d_2(name.isEmpty() ? child.g() : name + "." + child.g());
    }

    public c_2 i() {
        return new c_2(name);
    }
}
