// Stand-in for a media format of the ads SDK's media player.
package app.settings;

import java.util.List;

public class MediaFormat {
    public final String id;
    public final String mimeType;
    public final String language;
    public final int selectionFlags;
    public final int accessibilityChannel;
    public final List initializationData;

    public MediaFormat(FormatBuilder builder) {
        this.id = builder.id;
        this.mimeType = builder.mimeType;
        this.language = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.initializationData = builder.initializationData;
    }
}
