/*
 * Declares a single getter through which an implementer hands out its video controller reference.
 */
package app.ads2;

import adsdk.VideoControllerRef;

/**
 * AdMob 视频提供者
 * */
public interface VideoControllerProvider {
    VideoControllerRef getVideoController();
}
