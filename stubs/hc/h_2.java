package hc;

// Stands in for kotlin-reflect's SimpleTypeMarker.
public interface h_2 extends g_2 {
}
