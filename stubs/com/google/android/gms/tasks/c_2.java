// Stand-in for Play services' task.
package com.google.android.gms.tasks;

public class c_2<TResult> {
}
