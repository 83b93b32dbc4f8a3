// Stands in for ButterKnife's view finder under a renamed name; hands on to butterknife.internal.Utils.
package binder;

import android.view.View;

import butterknife.internal.Utils;

public final class ViewBinder {
    public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
