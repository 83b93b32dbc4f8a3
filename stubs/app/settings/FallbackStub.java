// Stand-in for Google Mobile Ads' stub that stands in for a loader that could not be created.
package app.settings;

public final class FallbackStub {
}
