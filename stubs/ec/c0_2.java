package ec;

// Stands in for kotlin-reflect's SimpleType.
public class c0_2 extends w0_2 {
}
