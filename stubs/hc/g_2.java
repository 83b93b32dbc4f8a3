package hc;

// Stands in for kotlin-reflect's KotlinTypeMarker.
public interface g_2 {
}
