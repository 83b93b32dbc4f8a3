// Stand-in for Google Mobile Ads' AdRequest builder data.
package app.settings;

import java.util.HashSet;
import java.util.Set;

public final class RequestBuilder {
    public final Set<String> testDeviceIds = new HashSet<>();
}
