// Stands in for the ad SDK's viewability trackers (native views; WebDisplayTracker, ChainGraph and Evaluator are its web and fallback kinds): tracking is off, so nothing is measured or reported.
package ads.tracking;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import java.util.Map;

import app.billing.BillingManager;
import app.billing.ProductDetails;
import app.billing.PurchaseInfo;

public class ViewDisplayTracker extends DisplayTracker {
    @Override public boolean isReady() { return false; }
    @Override public View getView(int index) { return null; }
    @Override public void load(String source) { }
    @Override public TrackerView attach(WebView webView) { return null; }
    @Override public void write(byte[] data, int offset, int length) { }
    @Override public Object request(DisplayRequest request) { return null; }
    @Override public void clear() { }
    @Override public void initialize(TrackerFlags flags, Application application) { }
    @Override public boolean[] toBits(String contents) { return new boolean[0]; }
    @Override public DisplayListener createBinding(View view, Map options) { return null; }
    @Override public void scrollTo(int x, int y) { }
    @Override public void pause() { }
    @Override public void stop() { }
    @Override public void release() { }
    @Override public void onDisconnect(BillingManager service) { }
    @Override public void onPurchaseRestore(BillingManager service, PurchaseInfo purchase) { }
    @Override public void onProductQuery(BillingManager service, PurchaseInfo purchase, ProductDetails details) { }
    /**
     * This stub returns null for any contents, format and size, unlike ZXing's writers, which
     * return a BitMatrix or throw.
     */
    @Override public com.google.zxing.common.BitMatrix encode(String contents, com.google.zxing.BarcodeFormat format, int width, int height) { return null; }
    @Override public com.google.zxing.common.BitMatrix encode(String contents, com.google.zxing.BarcodeFormat format, int width, int height, Map<com.google.zxing.EncodeHintType, ?> hints) { return null; }
}
