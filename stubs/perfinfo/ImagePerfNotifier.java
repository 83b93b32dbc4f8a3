// Stand-in for Fresco's ImagePerfNotifier.
package perfinfo;

public interface ImagePerfNotifier {
}
