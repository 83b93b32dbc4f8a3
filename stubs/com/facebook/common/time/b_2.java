// Stand-in for Fresco's MonotonicClock.
package com.facebook.common.time;

public interface b_2 {
    long now();
}
