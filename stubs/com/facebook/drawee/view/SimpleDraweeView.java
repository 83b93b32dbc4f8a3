// Stand-in for Fresco's SimpleDraweeView: an ImageView that shows the image at its controller's request URI (asset:///path or res:///id), decoded with BitmapFactory.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;

import java.io.IOException;
import java.io.InputStream;

import w3.e_2;

public class SimpleDraweeView extends ImageView {
    public static e_2 q;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike Fresco, which loads in the background and also takes network URIs, this decodes only
     * asset and res URIs, synchronously, and leaves the view empty otherwise.
     */
    public void setController(DraweeController controller) {
        Bitmap bitmap = null;
        if (controller != null && controller.request != null) {
            Uri uri = controller.request.getSourceUri();
            String path = uri.getPath() == null ? "" : uri.getPath().substring(1);
            try {
                if ("asset".equals(uri.getScheme())) {
                    try (InputStream in = getContext().getAssets().open(path)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } else if ("res".equals(uri.getScheme())) {
                    bitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(path));
                }
            } catch (IOException | RuntimeException e) {
                Log.w("SimpleDraweeView", "cannot load " + uri, e);
            }
        }
        setImageBitmap(bitmap);
    }

    public void setActualImageResource(int resId) {
        setImageResource(resId);
    }
}
