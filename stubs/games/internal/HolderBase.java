// Stand-in for the Play Games client's base of parcel-holding results (ResultHolder extends it).
package games.internal;

public abstract class HolderBase {
}
