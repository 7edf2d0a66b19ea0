// Stands in for the Play services result target handed to a result callback (type only).
package lifecycle;

public interface ResultSink {
}
