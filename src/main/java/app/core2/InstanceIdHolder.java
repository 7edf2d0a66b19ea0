/*
 * Provides a process-wide instance ID, computed once: the stored "prefixed_instance_id_key" value,
 * or else "2:" plus 12 URL-safe Base64 characters from nine random bytes, saved in the background.
 */
package app.core2;

import android.util.Base64;

import java.security.SecureRandom;

public final class InstanceIdHolder {

	public static final LazyValue<String> instanceId;

	static {
		instanceId = new LazyValue<String>(new Provider<String>() {

			@Override
			public final String get() {
				String id = SdkPrefs.INSTANCE.getSdkPrefs().getString(
						"prefixed_instance_id_key", null);
				if (id == null) {
					// 9 bytes give 12 characters. No padding needed.
					byte[] random = new byte[9];
					new SecureRandom().nextBytes(random);
					// No padding, no wrap, URL safe
					id = "2:"
							+ Base64
									.encodeToString(random, Base64.NO_PADDING
											| Base64.NO_WRAP | Base64.URL_SAFE);

					// Store prefixed ID
					BackgroundTask.executeRunnable(new InstanceIdSaver(id));
				}
				// A new ID is returned at once, before the background save completes.
				return id;
			}
		});

	}

}
