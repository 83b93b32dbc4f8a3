// Stand-in for the ads SDK's JVM logger: hands on to java.util.logging.
package app.settings;

import java.util.logging.Logger;

public class JavaLogger extends TagLogger {
    public final Logger logger;

    public JavaLogger(String tag) {
        super(0);
        this.logger = Logger.getLogger(tag);
    }

    @Override
    public void log(String str) {
        logger.fine(str);
    }
}
