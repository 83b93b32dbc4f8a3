package ec;

import hc.g_2;
import hc.h_2;
import hc.k_2;
import hc.l_2;

// Stands in for kotlin-reflect's TypeSystemCommonBackendContext under its shrunk name.
public interface s0_2 {
    k_2 R(g_2 type);

    l_2 a0(k_2 constructor);

    g_2 j0(l_2 parameter);

    boolean L(g_2 type);

    boolean O(g_2 type);

    g_2 y(g_2 type);

    boolean k0(k_2 constructor);

    g_2 T(g_2 type);

    boolean C(h_2 type);
}
