package w6;

import com.fentalia.proxymaster.R;

// Stands in for Material's R.styleable under its shrunk name: v is RadialViewGroup's {materialCircleRadius}.
public final class a_2 {
    public static final int[] v = R.styleable.RadialViewGroup;
}
