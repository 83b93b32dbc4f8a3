package n;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

// Stands in for appcompat's ContextThemeWrapper under its shrunk name: a is the theme it wraps with.
public class c_2 extends ContextThemeWrapper {
    public final int a;

    public c_2(Context base, int themeResId) {
        super(base, themeResId);
        this.a = themeResId;
    }
}
