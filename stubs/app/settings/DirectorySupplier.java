// Stand-in for a cache-directory supplier of the ads SDK.
package app.settings;

import java.io.File;

public interface DirectorySupplier {
    File getDirectory();
}
