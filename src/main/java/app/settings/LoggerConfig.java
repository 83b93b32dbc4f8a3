/*
 * Sets DEFAULT_FLAGS to 0 and requests a java.util.logging Logger named after the class when the
 * class is first initialized.
 */
package app.settings;

import java.util.logging.Logger;

public final class LoggerConfig {
    public static final int DEFAULT_FLAGS;

    static {
            DEFAULT_FLAGS = 0;
            Logger.getLogger(LoggerConfig.class.getName());
        }
}
