package ec;

// Stands in for kotlin-reflect's KotlinType under its shrunk name: Z0() unwraps it; a type may be marked nullable.
public abstract class x_2 {
    public boolean markedNullable;

    public abstract w0_2 Z0();
}
