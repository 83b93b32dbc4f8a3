// Stand-in for Fresco's DraweeController: the image request a view is to show.
package com.facebook.drawee.interfaces;

import com.facebook.imagepipeline.request.ImageRequest;

public final class DraweeController {
    public final ImageRequest request;

    public DraweeController(ImageRequest request) {
        this.request = request;
    }
}
