// Stand-in for a sample buffer of the ads SDK's media player.
package app.settings;

public class SampleBuffer {
}
