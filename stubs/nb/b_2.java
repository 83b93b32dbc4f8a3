package nb;

// Stands in for kotlin-reflect's ClassId: b() is its single FqName.
public final class b_2 {
    public final c_2 fqName;

    public b_2(c_2 fqName) {
        this.fqName = fqName;
    }

    public c_2 b() {
        return fqName;
    }
}
