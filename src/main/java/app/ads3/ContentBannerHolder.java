/*
 * BannerAd for an AdUnitProvider. Each getView call builds a new GameContext for the provider's ad
 * unit, sets its width and height modes on the main thread, and posts a TaskRunner for it through
 * SdkPrefs. pause, resume and detach do nothing.
 */
package app.ads3;

import android.content.Context;
import android.view.View;

import app.config.GameContext;
import app.config.GameContext.Listener;
import app.config.ListenerSetter;
import app.core2.SdkPrefs;
import app.core2.ThreadUtils;
import tasks.TaskRunner;
import app.ads3.AdProvider.AdSize;
import app.ads3.ScmBannerView.BannerAd;

public final class ContentBannerHolder implements BannerAd {
	public final ProviderFactory.AdUnitProvider provider;
	public final Context context;
	public final AdSize size;

	@Override
	public final void detach(View view) {
	}

	@Override
	public final void resume(View view) {
	}

	@Override
	public final void pause(View view) {
	}

	@Override
	public final View getView() {
		GameContext c = new GameContext(context);
		c.setAdId(provider.adUnit);
		// A positive size on an axis fills the parent, and zero or less is RESPONSIVE. For
		// example, the 0×0 size from AdmobLoadTask makes both axes RESPONSIVE, while a width of
		// 320 with a height of 0 gives MATCH_PARENT by RESPONSIVE.
		Listener width = size.width > 0 ? Listener.MATCH_PARENT
				: Listener.RESPONSIVE;
		Listener height = size.height > 0 ? Listener.MATCH_PARENT
				: Listener.RESPONSIVE;
		ThreadUtils.runOnMainThread(new ListenerSetter(c, width, height));
		SdkPrefs.INSTANCE.postToMain(new TaskRunner(c, 1));
		return c;
	}

	public ContentBannerHolder(ProviderFactory.AdUnitProvider provider, Context context,
			AdSize size) {
		this.provider = provider;
		this.context = context;
		this.size = size;
	}

}
