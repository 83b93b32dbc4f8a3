// Stand-in for Fresco's ImageInfo.
package imageinfo;

public interface ImageDetails {
}
