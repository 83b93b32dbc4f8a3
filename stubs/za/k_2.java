package za;

import java.util.HashMap;
import java.util.Map;

import ra.k0_2;
import ra.n_2;

// Stands in for kotlin-reflect's Java visibility mapping; no Java-only visibility is mapped here.
public final class k_2 {
    /**
     * Empty here, unlike kotlin-reflect, which maps Java-only visibilities.
     */
    public static final Map<k0_2, n_2> d = new HashMap<>();
}
