/*
 * Plain mutable holder for a hash, an arm value and tags; toString prints all three.
 */
package app.cache;

public final class CacheData {
	
	public long hash;
	
	public int arm;
	
	public u7.n_2.f_2 tags;
	
	public CacheData() {}
	
	@Override
	public final String toString() {
		return "Data{hash=" + this.hash + ", arm=" + this.arm + ", tags=" + this.tags + "}";
	}
}
