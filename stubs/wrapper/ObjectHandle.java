// Stand-in for Google Play services' IObjectWrapper.
package wrapper;

public interface ObjectHandle {
}
