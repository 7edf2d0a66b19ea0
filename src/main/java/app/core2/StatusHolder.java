/*
 * Global atomic reference to a list of names, starting as the single entry "uninitialized".
 */
package app.core2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class StatusHolder {
	public static final AtomicReference<List<String>> names = new AtomicReference<List<String>>(
			Collections.singletonList("uninitialized"));
}
