// Stand-in for the ads SDK's video ad listener.
package app.settings;

public interface VideoAdListener {
    void onVideoAdLoaded(Object ad);
}
