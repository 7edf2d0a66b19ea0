/*
 * Fetches an update manifest over HTTP on the calling thread, parses it as XML, stores the
 * returned settings in the default preferences and fires the registered callbacks under the shared
 * lock. It then picks the entry for this app's package, records on the request the failure flag,
 * that entry and whether a popup is due, and posts a follow-up to the request's handler. The
 * follow-up stamps the check time, may show an update dialog and clears the checking flag.
 */
package app.core2;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import app.util.Hashing;
import cmn.HttpClient;
import cmn.UpdateClickListener;
import cmn.UpdateRequest;

public final class UpdateChecker implements Runnable {

	public final UpdateRequest request;

	public UpdateChecker(UpdateRequest r) {
		this.request = r;
	}

	@Override
	public final void run() {
		Runnable postResult = new Runnable() {
			@Override
			public void run() {
				UpdateRequest req = request;
				SharedPreferences.Editor edit = PreferenceManager
						.getDefaultSharedPreferences(req.context).edit();
				// Success and failure are timed under separate keys, lastUpdateCheck or
				// lastFailedCheck.
				edit.putLong(
						req.lastFailed ? "lastFailedCheck" : "lastUpdateCheck",
						System.currentTimeMillis());
				SdkPrefs.applyOrCommit(edit);
				if (req.lastFailed) {
					try {
						UpdateRequest.lock.lock();
						UpdateRequest.checking = false;
					} finally {
						UpdateRequest.lock.unlock();
					}
				} else {

					if (req.showPopup) {
						final UpdateRequest.UpdateInfo metaData = req.info;
						final SharedPreferences prefs = PreferenceManager
								.getDefaultSharedPreferences(req.context);

						// Only show each popup once
						if (metaData.id > prefs.getInt("lastPopup", 0)) {
							// The id is saved before the dialog shows, so a later response needs a
							// strictly greater id to show another dialog.
							SharedPreferences.Editor edit2 = prefs.edit();
							edit2.putInt("lastPopup", metaData.id);
							SdkPrefs.applyOrCommit(edit2);
							UpdateClickListener listener = new UpdateClickListener(
									req, metaData.url);

							String positiveButton = metaData.positiveText != null ? metaData.positiveText
									: "Update";
							String negativeButton = metaData.negativeText != null ? metaData.negativeText
									: "Cancel";
							String title = metaData.title != null ? metaData.title
									: "New version available";
							// The negative button has no listener, so it only dismisses the
							// dialog.
							new AlertDialog.Builder(req.context)
									.setMessage(metaData.message)
									.setTitle(title)
									.setPositiveButton(positiveButton, listener)
									.setNegativeButton(negativeButton, null)
									.create().show();

						}
					}
					try {
						UpdateRequest.lock.lock();
						UpdateRequest.checking = false;
					} finally {
						UpdateRequest.lock.unlock();
					}
				}
			}
		};
		UpdateRequest req = request;
		final ArrayList<UpdateRequest.UpdateInfo> updates = new ArrayList<>();
		boolean showPopup = false;
		boolean failed = true;
		boolean downloaded = false;
		try {

			final SAXParser parser = SAXParserFactory.newInstance()
					.newSAXParser();

			final XMLReader reader = parser.getXMLReader();
			try {
				// External entities are turned off where the parser supports it; a parser without
				// these features still proceeds.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception unsupported) {
				// the parser doesn't support switching these features
			}

			UpdateRequest.ResponseHandler rh = new UpdateRequest.ResponseHandler();
			reader.setContentHandler(rh);

			final String appId = AppInfo.get().appId;

			final SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(req.context);

			// The stored lastNotification id, 0 if absent, goes into the query as nid.
			long notificationId2 = sp.getInt("lastNotification", 0);

			StringBuilder sb = new StringBuilder();
			// Each parameter becomes "&key=value" after the fixed query, so nid 0 and {lang=en}
			// give "...?silent=1&nid=0&lang=en".
			for (Map.Entry entry : (Set<Map.Entry>) RequestParams.buildParams()
					.entrySet()) {
				sb.append("&");
				sb.append((String) entry.getKey());
				sb.append("=");
				sb.append((String) entry.getValue());
			}

			String url = String.format(Locale.US,
					"%s/%s.xml?silent=1&nid=%d%s", UpdateRequest.baseUrl,
					appId, notificationId2, sb.toString());

			HttpClient.getInstance();
			HttpClient.Response response;
			try {
				// An IOException propagates to the outer catch, which leaves the check marked as
				// not downloaded.
				response = HttpClient.get(null, url, false);
			} catch (IOException e) {
				e.toString();
				throw e;
			}

			// Any status other than 200 skips parsing and leaves downloaded false.
			if (response.status == 200) {
				reader.parse(new InputSource(new ByteArrayInputStream(
						response.body)));

				updates.addAll(rh.updates);

				final SharedPreferences.Editor edit = sp.edit();
				boolean changed = false;
				for (String key : (Set<String>) rh.settings.keySet()) {
					edit.putString(key, (String) rh.settings.get(key));
					// Writing scmpconf or scmset records the change time in Hashing.lastChange.
					if (key.equals("scmpconf") || key.equals("scmset")) {
						changed = true;
					}
				}
				SdkPrefs.applyOrCommit(edit);
				if (changed) {
					Hashing.lastChange = System.currentTimeMillis();
				}

				// fire callbacks
				try {
					UpdateRequest.lock.lock();
					// Callbacks run on this thread while the lock is held.
					for (Runnable runnable : (ArrayList<Runnable>) UpdateRequest.callbacks) {
						runnable.run();
					}
				} finally {
					UpdateRequest.lock.unlock();
				}
				downloaded = true;
			}
		} catch (final Exception e) {
			// the check counts as not downloaded
		}
		
		UpdateRequest.UpdateInfo metaData = null;
		// If several entries share this package, the last one wins.
		for (UpdateRequest.UpdateInfo info : updates) {
			if (info.packageName.equals(req.context.getPackageName())) {
				metaData = info;
			}
		}

		// Without a matching entry, failed stays true even after a successful download, and no
		// popup is due.
		if (metaData != null) {
			// A popup is due only when the entry's versionCode exceeds the installed one, for
			// example 12 against 11.
			showPopup = AppInfo.get().versionCode < metaData.versionCode;
			failed = !downloaded;
		}
		req.lastFailed = failed;
		req.info = metaData;
		req.showPopup = showPopup;
		// Results go to the handler, so the dialog and the preference updates run on its thread.
		req.handler.post(postResult);
	}

}
