// Stands in for androidx.work Constraints (the network requirement only).
package work;

public final class Constraints {
    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
}
