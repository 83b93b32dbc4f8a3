// Stands in for ButterKnife's view finder under a renamed name; hands on to butterknife.internal.Utils.
package binding;

import android.view.View;

import butterknife.internal.Utils;

public final class ViewFinder {
    public static <T> T findViewAs(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }
}
