// Stand-in for the assertions of the ads SDK's media player.
package com.google.android.gms.internal.ads;

public class e_2 {
    public static void d(boolean ok, Object message) {
        if (!ok) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void f(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }
}
