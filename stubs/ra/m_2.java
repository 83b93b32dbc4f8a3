package ra;

// Stands in for kotlin-reflect's DescriptorVisibilities: h() wraps a Visibility as a DescriptorVisibility.
public final class m_2 {
    public static n_2 h(k0_2 visibility) {
        return new n_2(visibility);
    }
}
