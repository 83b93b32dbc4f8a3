// Stand-in for Fresco's controller builder: e is the image request, a() builds the controller.
package com.facebook.drawee.controller;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

public class AbstractDraweeControllerBuilder {
    public ImageRequest e;

    public DraweeController a() {
        return new DraweeController(e);
    }
}
