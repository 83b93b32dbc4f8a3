// Stand-in for the ads SDK's custom-template ad listener.
package app.settings;

public interface CustomTemplateListener {
    void onCustomTemplateAdLoaded(Object ad);
}
