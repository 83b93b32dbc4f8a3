package ec;

// Stands in for kotlin-reflect's DynamicType: a flexible type between its two bounds.
public class p_2 extends s_2 {
    public p_2(c0_2 lowerBound, c0_2 upperBound) {
        super(lowerBound, upperBound);
    }
}
