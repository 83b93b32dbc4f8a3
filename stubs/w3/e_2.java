// Stand-in for Fresco's PipelineDraweeControllerBuilderSupplier: get() gives a new controller builder.
package w3;

import android.content.Context;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;

public class e_2 {

    /**
     * The context is ignored here, unlike Fresco, which keeps it.
     */
    public e_2(Context context) {
    }

    public AbstractDraweeControllerBuilder get() {
        return new AbstractDraweeControllerBuilder();
    }
}
