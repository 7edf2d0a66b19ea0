/*
 * Writes the given instance ID into the SDK preferences under "prefixed_instance_id_key", applying
 * on the main thread and committing on other threads.
 */
package app.core2;

public final class InstanceIdSaver implements Runnable {
	public final String instanceId;

	public InstanceIdSaver(String instanceId) {
		this.instanceId = instanceId;
	}

	@Override
	public final void run() {
		PrefStore prefs = SdkPrefs.INSTANCE.getSdkPrefs();
		PrefsEditor editor = new PrefsEditor(prefs);
		editor.putString("prefixed_instance_id_key", instanceId);
		SdkPrefs.applyOrCommit(editor);
	}
}
