package ra;

// Stands in for kotlin-reflect's Visibility.
public class k0_2 {
}
