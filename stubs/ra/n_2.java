package ra;

// Stands in for kotlin-reflect's DescriptorVisibility: here one that hands on to a Visibility.
public class n_2 {
    public final k0_2 delegate;

    public n_2(k0_2 delegate) {
        this.delegate = delegate;
    }
}
