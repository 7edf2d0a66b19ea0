/*
 * Reads an effect description from json into a list of AssetEntry items and a resource of type T.
 * Nested readers fill AssetEntry from "filename" and "type", and fill IndexData from "indices". d
 * null-checks the "unique" and "data" entries but keeps only the assets and the resource.
 */
package particles.loading;

import i4.a_2;
import i4.i;
import i4.k_2;
import i4.n_2;
import i4.p_2;
import i4.u;

import java.lang.reflect.Array;

public final class EffectResource<T> implements n_2.c_2 {

	public final a_2<AssetEntry> assets = new a_2<>();
	public T resource;

	public static final class AssetEntry<T> implements n_2.c_2 {
		public Class<T> type;
		public String filename;

		@Override
		public final void d(n_2 json, p_2 value) {
			json.getClass();
			this.filename = (String) json.g(String.class, (Class) null, value.k("filename"));
			String typeName = (String) json.g(String.class, (Class) null, value.k("type"));
			try {
				// A type name rejected by b8.a_2.k with k4.c_2 is rethrown as i with the name in
				// the message.
				this.type = b8.a_2.k(typeName);
			} catch (k4.c_2 e) {
				throw new i("Class not found: " + typeName, e);
			}
		}
	}

	public static final class IndexData implements n_2.c_2 {

		public final k_2 indices = new k_2();

		public IndexData() {
			new u();
		}

		@Override
		public final void d(n_2 json, p_2 value) {
			json.getClass();
			u data = (u) json.g(u.class, null, value.k("data"));
			p_2 indicesKey = value.k("indices");
			int[] values = (int[]) json.g(int[].class, null, indicesKey);
			k_2 list = this.indices;
			list.getClass();
			int length = values.length;
			int[] items = list.a;
			int needed = list.b + length;
			// The values are copied starting at offset list.b, and list.b then grows by length. If
			// the new count exceeds list.a's length, the array returned by list.d receives the
			// copy, sized max(8, needed, b × 1.75). Example: b 10, length 5, capacity 12 gives
			// needed 15 > 12, so d(17).
			System.arraycopy(values, 0, needed > items.length ? list.d(Math.max(Math.max(8, needed), (int) (list.b * 1.75f))) : items, list.b, length);
			list.b += length;
		}
	}

	public EffectResource() {
		u unique = new u();
		Object[] data = (Object[]) Array.newInstance(IndexData.class, 3);
	}

	@Override
	public final void d(n_2 json, p_2 value) {
		json.getClass();
		u unique = (u) json.g(u.class, null, value.k("unique"));
		u.a_2 uniqueEntries = unique.a();
		uniqueEntries.getClass();
		while (uniqueEntries.hasNext()) {
			IndexData current = (IndexData) ((u.b_2) uniqueEntries.next()).b;
			// Calling getClass on a null value throws NullPointerException and aborts the read.
			current.getClass();
		}
		a_2 data = (a_2) json.g(a_2.class, IndexData.class, value.k("data"));
		a_2.b_2 iterator = data.iterator();
		while (iterator.hasNext()) {
			IndexData current = (IndexData) iterator.next();
			current.getClass();
		}
		a_2 assetList = this.assets;
		a_2 json1 = json.g(a_2.class, AssetEntry.class, value.k("assets"));
		assetList.getClass();
		// Loaded assets are appended after any already held, so reading twice accumulates entries.
		assetList.c(json1.a, 0, json1.b);
		resource = (T) json.g(null, null, value.k("resource"));
	}
}
