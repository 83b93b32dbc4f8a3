// Stand-in for Google Mobile Ads' loader used when none could be created: it loads nothing.
package app.settings;

public final class FallbackLoaderService implements LoaderService {

    public FallbackLoaderService(FallbackStub stub) {
    }

    @Override
    public void loadAd(RequestData request) {
    }
}
