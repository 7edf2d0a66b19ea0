// Stands in for the AppBrain SDK's task runnable (kind 1: an AppBrain banner requests its ad; kind 5: a banner strip's refresh, which drops the shown ad and loads the next).
package tasks;

import app.ads3.ScmBannerView;
import app.config.GameContext;

public final class TaskRunner implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((GameContext) target).refresh();
                break;
            case 5:
                ScmBannerView view = (ScmBannerView) target;
                if (view.currentAd != null) {
                    view.currentAd.detach(view.getChildAt(0));
                    view.currentAd = null;
                    view.removeAllViews();
                }
                view.loadAd();
                break;
            default:
                break;
        }
    }
}
