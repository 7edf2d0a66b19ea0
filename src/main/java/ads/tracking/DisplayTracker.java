/*
 * Abstract base for display trackers, with two ways to get one: a fresh object from createInstance
 * or a lazily built shared singleton from getInstance, each falling back to a second
 * implementation when the first constructor throws. It also serves as a billing callback that
 * consumes wrapped purchases on the UI thread, and as a barcode writer whose bit pattern comes
 * from subclasses through toBits and is scaled into a matrix by c.
 */
package ads.tracking;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import com.android.billingclient.api.Purchase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import app.billing.ActionRunnable;
import app.billing.BillingCallback;
import app.billing.BillingManager;
import app.billing.PurchaseInfo;
import app.billing.PurchaseWrapper;
import app.billing.RetryPurchaseAction;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public abstract class DisplayTracker implements BillingCallback, Writer {
    public static DisplayTracker instance;

    public abstract boolean isReady();

    public abstract View getView(int index);

    public abstract void load(String source);

    /**
     * Returns a new object on every call and does not touch the shared instance.
     */
    public static DisplayTracker createInstance() {
        try {
            return new WebDisplayTracker();
        } catch (Exception ex) {
            ErrorReporter.report(ex);
        }
        return new ChainGraph();
    }

    public abstract TrackerView attach(WebView webView);

    public abstract void write(byte[] data, int offset, int length) throws IOException;

    public abstract Object request(DisplayRequest request);

    public abstract void clear();

    public abstract void initialize(TrackerFlags flags, Application application);

    public abstract boolean[] toBits(String contents);

    /**
     * Writes alternating runs of color into target and returns the count written; for example
     * widths {2,1,3} from position 0 with true set 0-1 true, 2 false, 3-5 true and return 6.
     * Target must have room for the sum of widths.
     */
    public static int fillRuns(boolean[] target, int startPos, int[] widths, boolean color) {
        int endPos = startPos;
        for (int width : widths) {
            for (int i = 0; i < width; i++)
                target[endPos++] = color;
            color = !color;
        }
        return endPos - startPos;
    }

    public abstract DisplayListener createBinding(View view, Map options);

    public int getMargin() {
        return 10;
    }

    /**
     * Scales toBits output to a 200-pixel-high matrix: with 67 bits and margin 10, desiredBarWidth
     * is 77, outputWidth 200, multiple 200/77 = 2 and leftPadding (200 - 134) / 2 = 33, so each
     * set bit becomes a 2-pixel bar.
     */
    public BitMatrix c(String contents, BarcodeFormat format, EnumMap hints) {
        if (contents.isEmpty())
            throw new IllegalArgumentException("Found empty contents");
        int margin = getMargin();

        // A MARGIN hint overrides getMargin; its string form must parse as an int or
        // NumberFormatException is thrown.
        if (hints.containsKey(EncodeHintType.MARGIN))
            margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());

        boolean[] code = toBits(contents);

        int inputWidth = code.length;

        int desiredBarWidth = inputWidth + margin;
        // Wide codes widen the output: 240 bits with margin 10 give outputWidth 250, multiple 1
        // and leftPadding 5.
        int outputWidth = Math.max(200, desiredBarWidth);
        int outputHeight = Math.max(1, 200);

        int multiple = outputWidth / desiredBarWidth;
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight);
            }
        }
        return output;
    }

    public abstract void scrollTo(int x, int y);

    public abstract void pause();

    public abstract void stop();

    public abstract void release();

    @Override
    public void onReady(BillingManager service) {
    }

    /**
     * Only PurchaseWrapper purchases are handled; any other PurchaseInfo is ignored.
     */
    @Override
    public void onPurchaseUpdate(BillingManager service, PurchaseInfo purchase) {
        if (purchase instanceof PurchaseWrapper) {
            z1.f_2 consumeParams;
            RetryPurchaseAction action;
            final Purchase purchaseWrapper = ((PurchaseWrapper) purchase).purchase;
            // Takes the "token" entry, falling back to "purchaseToken" when it is absent.
            String token = purchaseWrapper.c.optString("token", purchaseWrapper.c.optString("purchaseToken"));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            } else {
                consumeParams = new z1.f_2();
                consumeParams.a = token;
                action = new RetryPurchaseAction(service, consumeParams, purchaseWrapper);
                ActionRunnable handleAction = new ActionRunnable(0, service, action);
                // The retry action is run on the manager's activity UI thread rather than the
                // calling thread.
                service.activity.runOnUiThread(handleAction);
            }
        }
    }

    /**
     * Synchronized so concurrent first calls build one instance; a fallback Evaluator is stored
     * too, so a failed ViewDisplayTracker is not retried.
     */
    public static synchronized DisplayTracker getInstance() {
        if (instance == null) {
            try {
                instance = new ViewDisplayTracker();
            } catch (Exception e) {
                ErrorReporter.report(e);
                instance = new Evaluator();
            }
        }
        return instance;
    }
}
