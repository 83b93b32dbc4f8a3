// Stand-in for Play services' wrapped object.
package wrapper;

public interface WrappedObject {
}
