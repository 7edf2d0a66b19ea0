/*
 * Keeps preferences in two in-memory maps, strings and longs, and persists them to
 * files/ab/<id>.dat. open builds a store from that file or, failing that, from the legacy
 * SharedPreferences XML. Each change bumps changeCount and, if no flush is pending, posts a
 * FlushTask 100 ms later, which runs saveTask in the background to call writeToFile. The instance
 * monitor guards the maps, and the savedCount monitor keeps concurrent writes from overlapping.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import games.internal.AppConstants;
import io.IoUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

public final class PrefStore {

	public final File file;
	public final HashMap strings = new HashMap();
	/**
	 * Holds every non-string value: ints, longs, booleans as 1 or 0, and floats as their raw bits
	 * from PrefsEditor.putFloat.
	 */
	public final HashMap longs = new HashMap();

	public final synchronized long getLong(String key, long defaultValue) {
		Long value = (Long) this.longs.get(key);
		return value != null ? value : defaultValue;
	}

	/**
	 * Takes the default first, unlike the other getters; intValue keeps the low 32 bits, so a
	 * stored 4294967297 reads back as 1.
	 */
	public final synchronized int getInt(int defaultValue, String key) {
		Long value = (Long) this.longs.get(key);
		return value != null ? value.intValue() : defaultValue;
	}

	public final synchronized String getString(String key, String defaultValue) {
		String value = (String) this.strings.get(key);
		return value != null ? value : defaultValue;
	}

	public static final HashMap<String, PrefStore> INSTANCES = new HashMap<>();
	public final AtomicBoolean saveScheduled = new AtomicBoolean();
	public final AtomicInteger changeCount = new AtomicInteger(0);
	/**
	 * Starting at -1 makes the first writeToFile call write even when changeCount is still 0,
	 * since 0 > -1.
	 */
	public final AtomicInteger savedCount = new AtomicInteger(-1);
	/**
	 * Errors are only logged; savedCount then stays behind changeCount, so the next save attempt
	 * writes again.
	 */
	public final Runnable saveTask = new Runnable() {
		@Override
		public final void run() {
			PrefStore store = PrefStore.this;
			try {
				writeToFile(store, store.file);
			} catch (Exception e) {
				Log2.logWarn("Couldn't write to " + store.file, e);
			}
		}
	};

	public static void makeWritable(File file) {
		if (file.exists() && !file.canWrite()) {
			logWarning("making file " + file + " writable.");
			file.setWritable(true);
		}
	}

	public static void logWarning(String message) {
		int level = AppConstants.level;
		Log2.logWarnMessage(message);
	}

	/**
	 * Reads changeCount before copying the maps, so an edit made during the write leaves
	 * changeCount above saveTime and the next save writes again; if nothing changed since the last
	 * success, the disk is not touched.
	 */
	public static void writeToFile(PrefStore store, File file) throws IOException {
		synchronized (store.savedCount) {
			int saveTime = store.changeCount.get();
			if (saveTime > store.savedCount.get()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream(32768);
				Logger logger = u7.g_2.logger;
				u7.g_2.d_2 encoder = new u7.g_2.d_2(out, 128);
				HashMap oldStrings;
				HashMap oldLongs;
				// Copies under the store lock, so editors wait only for the copy, not for encoding
				// and file I/O.
				synchronized (store) {
					oldStrings = new HashMap(store.strings);
					oldLongs = new HashMap(store.longs);
				}

				// String entries first, then long entries; each section ends with the marker
				for (Map.Entry stringEntry : (Set<Map.Entry>) oldStrings.entrySet()) {
					encoder.j0((String) stringEntry.getKey());
					encoder.j0((String) stringEntry.getValue());
				}
				encoder.j0("~~%%!!");

				for (Map.Entry ee : (Set<Map.Entry>) oldLongs.entrySet()) {
					encoder.j0((String) ee.getKey());
					encoder.n0((Long) ee.getValue());
				}

				encoder.j0("~~%%!!");
				if (encoder.g > 0) {
					encoder.s0();
				}

				out.close();
				byte[] data = out.toByteArray();
				
				// Writing to a .tmp sibling first keeps the previous file intact if this write
				// throws.
				File temp = new File(file.getPath() + ".tmp");
				makeWritable(temp);
				FileOutputStream fout = null;
				try {
					fout = new FileOutputStream(temp);
					fout.write(data);
				} finally {
					IoUtils.closeQuietly(fout);
				}
				makeWritable(file);

				boolean rename = temp.renameTo(file);
				// Fallback chain: delete the target and retry the rename; if the temp file is gone
				// or the retry fails, write the bytes directly over the target.
				if (!rename) {
					logWarning("rename " + temp + " to " + file + " failed.");

					boolean delete = file.delete();
					if (!delete) {
						logWarning("unable to delete file " + file);
					}

					boolean success = false;
					if (!temp.exists()) {
						logWarning("temp file is gone after failed rename " + temp);
					} else {
						rename = temp.renameTo(file);
						if (rename) {
							success = true;
						}

						if (success) {
							logWarning("rename succeeded after deleting target file");
						}
					}

					if (!success) {
						logWarning("writing file directly");
						makeWritable(file);
						try {
							fout = new FileOutputStream(file);
							fout.write(data);
						} finally {
							IoUtils.closeQuietly(fout);
						}
					}
				}

				store.savedCount.set(saveTime);
			}
		}
	}

	/**
	 * Strings go to strings, and Integer, Long and Boolean values go to longs; any other type,
	 * such as Float or a string set, is logged and skipped.
	 */
	public final synchronized void importPrefs(SharedPreferences prefs) {
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			Object value = entry.getValue();
			if (value instanceof String) {
				this.strings.put(entry.getKey(), (String)value);
			} else if (value instanceof Integer) {
				this.longs.put(entry.getKey(), ((Integer)value).longValue());
			} else if (value instanceof Long) {
				this.longs.put(entry.getKey(), (Long)value);
			} else if (value instanceof Boolean) {
				this.longs.put(entry.getKey(), ((Boolean)value).booleanValue() ? 1L : 0L);
			} else {
				Log2.logWarnMessage("Unhandled value type:  " + entry.getKey() + " " + value + " " + String.valueOf(value.getClass()));
			}
		}

		this.changeCount.incrementAndGet();
		// Only one FlushTask can be pending at a time; changes within its 100 ms just raise
		// changeCount and are written by that flush.
		if (this.saveScheduled.compareAndSet(false, true)) {
			ThreadUtils.postToMainDelayed(new FlushTask(this), 100L);
		}
	}

	/**
	 * Returns a new store on each call; it reads the data file when present, and otherwise imports
	 * the SharedPreferences XML for id if it exists.
	 */
	public static PrefStore open(Context context, String id) {
		File targetDir = new File(context.getFilesDir(), "ab");
		targetDir.mkdirs();
		String fileStr = "" + id + ".dat";
		File targetFile = new File(targetDir, fileStr);
		PrefStore store = new PrefStore(targetFile);
		if (targetFile.exists()) {
			FileInputStream input = null;
			try {
				input = new FileInputStream(store.file);
				BufferedInputStream bufInput = new BufferedInputStream(input, 32768);
				u7.f_2 r = new u7.f_2(bufInput);
				// Reads string key/value pairs up to the marker, then key/long pairs up to a
				// second marker, all under the store lock.
				synchronized(store) {
					String key;
					for(key = r.u(); !"~~%%!!".equals(key); key = r.u()) {
						String value = r.u();
						store.strings.put(key, value);
					}

					while(true) {
						key = r.u();
						if ("~~%%!!".equals(key)) {
							break;
						}

						long value = r.m();
						store.longs.put(key, value);
					}
				}
				bufInput.close();
			} catch (Exception e) {
				Log2.logWarn("Error reading from " + store.file, e);
				IoUtils.closeQuietly(input);
				if (e instanceof u7.o) {
					try {
						store.file.delete();
					} catch (Exception ignored) {
					}
				}
			}
		} else {
			String parent = context.getFilesDir().getParent();
			File sharedPrefsDir = new File(parent, "shared_prefs");
			String xmlName = com.facebook.appevents.v_2.e(id, ".xml");
			File prefFile = new File(sharedPrefsDir, xmlName);
			if (prefFile.exists()) {
				SharedPreferences prefs = context.getSharedPreferences(id, 0);
				store.importPrefs(prefs);
			}
		}
		return store;
	}

	public PrefStore(File target) {
		this.file = target;
	}
}
