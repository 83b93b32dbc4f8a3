package ec;

// Stands in for kotlin-reflect's UnwrappedType: a type that is its own unwrapped form.
public abstract class w0_2 extends x_2 {
    @Override
    public w0_2 Z0() {
        return this;
    }
}
