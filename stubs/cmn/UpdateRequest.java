// Stands in for the AppBrain SDK update-feed request: its state, the feed URL setting and the feed's XML handler.
package cmn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class UpdateRequest {
    public static final ReentrantLock lock = new ReentrantLock();
    public static boolean checking;
    /** Base URL of the update feed (system property update.feed.url); a run or test points it at 127.0.0.1. */
    public static volatile String baseUrl = System.getProperty("update.feed.url", "https://update.service.example");
    /** Run after each feed that was fetched and stored. */
    public static final ArrayList<Runnable> callbacks = new ArrayList<Runnable>();

    public final Context context;
    public final Handler handler;
    public boolean lastFailed;
    public boolean showPopup;
    public UpdateInfo info;

    /** Queues a task to run after the next fetched feed. */
    public static void add(Runnable task) {
        lock.lock();
        try {
            callbacks.add(task);
        } finally {
            lock.unlock();
        }
    }

    public UpdateRequest(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /** One &lt;update&gt; entry of the feed. */
    public static final class UpdateInfo {
        public String packageName;
        public int versionCode;
        public int id;
        public String url;
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
    }

    /**
     * Reads &lt;update package versionCode id url title message positive negative/&gt; entries and
     * &lt;setting name value/&gt; pairs.
     */
    public static final class ResponseHandler extends DefaultHandler {
        public final ArrayList<UpdateInfo> updates = new ArrayList<UpdateInfo>();
        public final HashMap<String, String> settings = new HashMap<String, String>();

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            String name = localName == null || localName.isEmpty() ? qName : localName;
            if ("update".equals(name)) {
                UpdateInfo info = new UpdateInfo();
                info.packageName = attributes.getValue("package");
                info.versionCode = parseInt(attributes.getValue("versionCode"));
                info.id = parseInt(attributes.getValue("id"));
                info.url = attributes.getValue("url");
                info.title = attributes.getValue("title");
                info.message = attributes.getValue("message");
                info.positiveText = attributes.getValue("positive");
                info.negativeText = attributes.getValue("negative");
                if (info.packageName != null) {
                    updates.add(info);
                }
            } else if ("setting".equals(name)) {
                String key = attributes.getValue("name");
                if (key != null) {
                    settings.put(key, attributes.getValue("value"));
                }
            }
        }

        private static int parseInt(String s) {
            try {
                return s == null ? 0 : Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
