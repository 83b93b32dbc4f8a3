// Stand-in for the format builder of the ads SDK's media player.
package app.settings;

import java.util.List;

public class FormatBuilder {
    public String id;
    public String mimeType;
    public String language;
    public int selectionFlags;
    public int accessibilityChannel;
    public List initializationData;
}
