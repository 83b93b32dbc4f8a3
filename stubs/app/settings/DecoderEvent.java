// Stand-in for a decoder event of the ads SDK's media player.
package app.settings;

public class DecoderEvent {
}
