// Stand-in for an ads-SDK loader.
package app.settings;

import java.util.concurrent.Executor;

public class AsyncLoader {
    public Executor executor;
}
