package hc;

// Stands in for kotlin-reflect's TypeParameterMarker.
public interface l_2 {
}
