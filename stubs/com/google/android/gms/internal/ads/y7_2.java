// Stand-in for the event collector of the ads SDK's media player.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import app.settings.ListenerHolder;

public class y7_2 {
    public final SparseArray<ListenerHolder> m = new SparseArray<>();
}
