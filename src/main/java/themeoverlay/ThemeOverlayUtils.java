/*
 * Applies a materialThemeOverlay to a view's context. The overlay id is read from the view
 * attributes and the default style, the context is wrapped with it, and the view's own theme
 * attribute is then forced on top so an explicit theme still wins.
 */
package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.fentalia.proxymaster.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayUtils {

    /**
     * Order matters here: index 0 is android:theme and index 1 is the app theme, and both are read
     * by position below.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    // Wraps the context in the materialThemeOverlay style unless that overlay is already applied.
    public static Context wrapWithOverlay(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        int themeEnforcementOverlayThemeResId;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        themeEnforcementOverlayThemeResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        // This avoids wrapping a ContextThemeWrapper a second time when it already carries the same
        // overlay id.
        boolean sameOverlayApplied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeEnforcementOverlayThemeResId;
        // An id of 0 means no overlay was found, so the original context is returned.
        if (themeEnforcementOverlayThemeResId != 0 && !sameOverlayApplied) {
            ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeEnforcementOverlayThemeResId);
            TypedArray typedArrayA = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidTheme = typedArrayA.getResourceId(0, 0);
            int materialTheme = typedArrayA.getResourceId(1, 0);
            typedArrayA.recycle();
            // android:theme takes precedence when both themes are set.
            int theme = androidTheme != 0 ? androidTheme : materialTheme;
            if (theme != 0) {
                // Passing force as true lets the view's theme override values the overlay set.
                wrappedContext.getTheme().applyStyle(theme, true);
            }
            return wrappedContext;
        } else {
            return context;
        }
    }
}
