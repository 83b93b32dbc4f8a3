// Stands in for ButterKnife's view finder under its shrunk name; hands on to butterknife.internal.Utils.
package g2;

import android.view.View;

import butterknife.internal.Utils;

public final class a_2 {
    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
