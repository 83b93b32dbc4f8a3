/*
 * An animatable property that fades the direct children of a ViewGroup together. The last value is
 * kept in a view tag because the group itself has no single children-alpha that could be read
 * back.
 */
package animation;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.fentalia.proxymaster.R;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA =
            new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup viewGroup) {
        Float alphaValue = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        // A group whose value was never set reads as fully opaque, 1.0.
        return alphaValue != null ? alphaValue : Float.valueOf(1.0F);
    }

    @Override
    public void set(ViewGroup viewGroup, Float alphaValue) {
        float current = alphaValue;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(current));

        // Only direct children get the alpha; deeper descendants fade through their parents.
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View child = viewGroup.getChildAt(i);
            child.setAlpha(current);
        }

    }

}
