package app.core2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import app.ui.ImageLoadCallback;
import cmn.ImageDownloader;
import cmn.UrlCallback;

/**
 * The {@code BitmapLoader} provides simple methods to retrieve a bitmap from a
 * URL and load it into an {@link ImageView}. The requests can be satisfied
 * either from a cache or by downloading from the URL. These methods are
 * synchronized.
 */
public final class BitmapLoader {

	/**
	 * Singleton instance.
	 */
	public static BitmapLoader instance;
	/**
	 * The downloader used for downloading images.
	 */
	public final ImageDownloader downloader;
	/**
	 * Holds a reference to a placeholder bitmap so that we can differentiate
	 * failed loads from other entries in the cache.
	 */
	public final Bitmap placeholderBitmap;

	/**
	 * Maps ImageView objects to the URL strings they should show, so that we
	 * know what ImageView needs to grab which bitmap.<br>
	 * This is a WeakHashMap so that the ImageView objects don't leak if the
	 * image never loads.<br>
	 * An entry is removed once the view has been handled.
	 */
	public final WeakHashMap viewKeys;

	/**
	 * Maps URL strings to lists of ImageView objects that wait for that
	 * bitmap.
	 */
	public final HashMap viewUrls;

	/**
	 * Maps URL strings to lists of callbacks.<br>
	 * These are the callbacks that need to be executed when the Bitmap is
	 * loaded. The bitmap may be null if loading fails.
	 */
	public final HashMap pendingCallbacks;

	public final CacheHolder memoryCache;

	public int maxCachedPixels;
	public ColorDrawable placeholderDrawable;

	public BitmapLoader() {

		placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
		viewKeys = new WeakHashMap();
		viewUrls = new HashMap();
		pendingCallbacks = new HashMap();
		memoryCache = new CacheHolder<>();
		downloader = new ImageDownloader();

	}

	/**
	 * Must run on the main thread. The view's URL is recorded before the empty-URL check. This
	 * lets a later download for an older URL see the mismatch in downloadCallback and leave the
	 * view alone. An empty URL gives the callback null and starts nothing.
	 */
	public final synchronized void loadInto(final ImageView v, final String url,
			ImageLoadCallback callback) {

		if (!ThreadUtils.isOnMainThread()) {
			throw new IllegalStateException(
					"Call imagedownloader on the UI thread only.");
		}

		if (v != null) {
			viewKeys.put(v, url);
		}

		if (TextUtils.isEmpty(url)) {
			// there is no image for an empty url
			if (callback != null) {
				callback.accept(null);
			}
			return;
		}

		final LruCache cache = memoryCache.cache;
		// Cache entries are SoftReferences. A cleared reference counts as a miss and its entry is
		// dropped, so a new download starts.
		SoftReference reference = (SoftReference) cache.get(url);
		Bitmap cached;
		if (reference == null) {
			cached = null;
		} else {
			cached = (Bitmap) reference.get();
			if (cached == null) {
				// the soft reference was cleared
				cache.remove(url);
			}
		}
		if (cached != null) {
			// in cache already
			if (cached != placeholderBitmap) {
				if (v != null) {
					v.setVisibility(View.VISIBLE);
					v.setImageBitmap(cached);
				}
				if (callback != null) {
					callback.accept(cached);
				}
			} else {
				// In cache, but failed to load earlier.
				if (v != null) {
					v.setVisibility(View.GONE);
				}
				if (callback != null) {
					callback.accept(null);
				}
			}
			if (v != null) {
				// view is set so we don't need the mapping anymore
				viewKeys.remove(v);
			}

			return;
		}

		// add to list of callbacks, if there is one
		if (callback != null) {
			List list = (List) pendingCallbacks.get(url);
			if (list == null) {
				list = new ArrayList();
				pendingCallbacks.put(url, list);
			}
			list.add(callback);
		}

		// add to list of views and start the download if it is not running yet
		List list = (List) viewUrls.get(url);
		// An existing list means a download for this URL is already running, so only the view is
		// added. A null view still gets a list so the download is tracked.
		if (list != null) {
			if (v != null) {
				list.add(v);
			}
		} else {
			list = new ArrayList();
			if (v != null) {
				list.add(v);
			}

			viewUrls.put(url, list);

			// The result step in downloadCallback locks the same monitor, so it cannot run before
			// these lists are in place.
			downloader.download(url, new UrlCallback(this, url));
		}
	}
	
	/**
	 * Returns the shared instance, creating it on first use.
	 */
	public static synchronized BitmapLoader getInstance() {
		if (instance == null) {
			instance = new BitmapLoader();
		}
		return instance;
	}

	/**
	 * Loads the Bitmap from the URL into the ImageView object. If the URL is
	 * not cached it will be asynchronously downloaded from the internet. As
	 * such, this method is mainly useful if you update a view often (e.g. in a
	 * ListView).
	 *
	 * @param v
	 *            the ImageView object to load the URL into
	 * @param url
	 *            the URL where the Bitmap resides
	 * @throws IllegalStateException
	 *             if not called from the main thread
	 */
	public final synchronized void load(final ImageView v, final String url) {
		loadInto(v, url, null);
	}

	/**
	 * Runs under the loader's lock. A view is updated only if its current mapping still equals
	 * this URL. A view rebound to another URL meanwhile is skipped. A throwing callback is printed
	 * and does not stop the others.
	 */
	public static void downloadCallback(BitmapLoader loader, Bitmap b, String url,
			boolean hideOnFailure, boolean fadeIn) {

		synchronized (loader) {
			if (b == null) {
				LruCache cache = loader.memoryCache.cache;

				// put placeholder bitmap in cache
				// so we don't keep trying to load this bitmap
				if (loader.placeholderBitmap != null) {
					// The failure is cached so later loads of this URL fail at once instead of
					// downloading again.
					cache.put(url, new SoftReference<>(loader.placeholderBitmap));
				} else {
					cache.put(url, null);
				}

				// Next, see if there is a list of views in the
				// state
				List list = (List) loader.viewUrls.get(url);
				if (list != null) {
					for (ImageView v : (List<ImageView>) list) {
						if (v != null && url.equals(loader.viewKeys.get(v))) {
							if (hideOnFailure) {
								v.setVisibility(View.GONE);
							}

							// the mapping for this view is not needed any more
							loader.viewKeys.remove(v);
						}
					}
				}

				List callbacks = (List) loader.pendingCallbacks.get(url);
				if (callbacks != null) {
					for (Callback callback : (List<Callback>) callbacks) {
						try {
							callback.accept(null);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				loader.viewUrls.remove(url);

			} else {
				// Computed on first success. With density 2 the limit is 320 * 320 = 102400
				// pixels. Larger bitmaps are still shown but not cached.
				if (loader.maxCachedPixels == 0) {
					loader.maxCachedPixels = AppContext.scale(160.0F)
							* AppContext.scale(160.0F);
				}

				if (b.getWidth() * b.getHeight() <= loader.maxCachedPixels) {
					loader.memoryCache.cache.put(url, new SoftReference<>(b));
				}

				// Next, see if there is a list of views in the
				// state
				List list = (List) loader.viewUrls.get(url);
				if (list != null) {
					for (ImageView v : (List<ImageView>) list) {
						if (v != null && url.equals(loader.viewKeys.get(v))) {
							// the mapping for this view is not needed any more
							loader.viewKeys.remove(v);

							v.setVisibility(View.VISIBLE);

							// Fades from a transparent ColorDrawable to the bitmap over 200 ms.
							// continue skips setImageBitmap, which would replace the transition.
							if (fadeIn) {
								if (loader.placeholderDrawable == null) {
									loader.placeholderDrawable = new ColorDrawable(0);
								}
								final TransitionDrawable td = new TransitionDrawable(
										new Drawable[] { loader.placeholderDrawable,
												new BitmapDrawable(
														v.getResources(), b) });
								v.setImageDrawable(td);
								td.startTransition(200);
								continue;
							}
							v.setImageBitmap(b);
						}
					}
				}

				List list2 = (List) loader.pendingCallbacks.get(url);
				if (list2 != null) {
					for (Callback callback : (List<Callback>) list2) {
						try {
							callback.accept(b);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				loader.viewUrls.remove(url);

			}

			// Both paths clear the per-URL state, so the next cache miss starts a new download.
			loader.pendingCallbacks.remove(url);
		}
	}

}
