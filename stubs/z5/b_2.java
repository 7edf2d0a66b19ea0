// Stand-in for AdMob's mediation CustomEventBannerListener (d = onAdLoaded(View), b = onAdFailedToLoad(int), onAdClicked).
package z5;

public interface b_2 {
    void d(android.view.View view);

    void b(int errorCode);

    void onAdClicked();
}
