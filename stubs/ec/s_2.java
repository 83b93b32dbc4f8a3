package ec;

// Stands in for kotlin-reflect's FlexibleType: lower bound k, upper bound l; d1() is the lower bound it stands for.
public class s_2 extends w0_2 {
    public final c0_2 k;
    public final c0_2 l;

    public s_2(c0_2 lowerBound, c0_2 upperBound) {
        this.k = lowerBound;
        this.l = upperBound;
    }

    public c0_2 d1() {
        return k;
    }
}
