package hc;

// Stands in for kotlin-reflect's TypeConstructorMarker.
public interface k_2 {
}
