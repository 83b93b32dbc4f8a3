// Stand-in for Google Mobile Ads' VideoController.
package adsdk;

public final class VideoControllerRef {
}
