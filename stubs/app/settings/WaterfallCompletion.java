// Stand-in for the ads SDK's waterfall completion.
package app.settings;

public class WaterfallCompletion {
    public final PostProcessor adapter;
    public final ResultCallback callback;

    public WaterfallCompletion(PostProcessor adapter, ResultCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }
}
