package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.appevents.v_2;

import java.util.Iterator;
import java.util.Map;

import app.ui.m3_2;
import app.ui.p3_2;

import app.core2.RequestParams;
import app.core2.ThreadUtils;
import app.core2.s_2;

public final class PromoClickHandler implements Runnable
{
	public final PromoManager.PromoConfig config;
	public final Context context;
	public final PromoManager.PromoApp app;
	public final PromoManager.PromoLink link;
	public final String source;
	public final String campaign;
	public final Runnable onComplete;

	public PromoClickHandler(PromoManager.PromoConfig parent,
		Context context, PromoManager.PromoApp app,
		PromoManager.PromoLink link, String source)
	{
		this.config = parent;
		this.context = context;
		this.app = app;
		this.link = link;
		this.source = source;
		// Default campaign, substituted for __CAMPAIGN__ and sent as utm_campaign.
		this.campaign = "iconad";
		this.onComplete = null;
	}

	@Override
	public final void run()
	{
		PromoManager.PromoConfig config = this.config;
		Context context = this.context;
		// A null Activity sends the click down the intent path even when an overlay URL exists.
		Activity activity = ThreadUtils.getActivity(context);
		PromoManager.PromoApp app = this.app;
		String overlayUrl = app.overlayUrl;
		PromoManager.PromoLink link = this.link;
		String source = this.source;
		// campaign is reused below to hold the final URL that the intent opens.
		String campaign = this.campaign;
		if (overlayUrl == null || activity == null)
		{
			String hrefUrl = app.hrefUrl;
			String packageName = link.packageName;
			if (hrefUrl != null)
			{
				// Fills the three placeholders: __SRC__ becomes the source and __TARGET__ the
				// package name.
				campaign = hrefUrl.replace("__CAMPAIGN__",
					campaign).replace("__SRC__",
					source).replace(
					"__TARGET__", packageName);
			}
			else
			{
				// knownPrefix becomes true when the package name starts with any entry of s_2.a.
				Iterator iterator = s_2.a.iterator();
				boolean knownPrefix = false;
				while (true)
				{
					if (!iterator.hasNext())
					{
						break;
					}
					if (packageName.startsWith((String) iterator.next()))
					{
						knownPrefix = true;
						break;
					}
				}
				String separator = "?";
				if (!knownPrefix)
				{
					// The referrer is percent-encoded (%3D for =, %26 for &) so that its utm
					// parameters stay inside the single referrer parameter.
					campaign = "market://details?id="
						+ packageName + "&referrer=utm_source%3D"
						+ source + "%26utm_medium%3Dscmref%26utm_campaign%3D"
						+ campaign;
				}
				else
				{
					String apg = PreferenceManager.getDefaultSharedPreferences(context).getString("apgintrs", null);
					if (TextUtils.equals(apg, "1"))
					{
						campaign = v_2.e(campaign, "_i1");
						// The page name is the last dotted segment, so a package ending in ".game"
						// gives "game".
						String shortName = packageName
							.substring(packageName.lastIndexOf('.') + 1);
						StringBuilder builder = new StringBuilder();
						builder.append("https://www.devstudio.example/mobile/");
						builder.append(shortName);
						// separator starts as ? and becomes & after the first parameter. For
						// example, source "menu" gives ?s=menu&t=..., and a null source gives
						// ?t=....
						if (source != null)
						{
							builder.append("?s=");
							builder.append(source);
							separator = "&";
						}
						if (campaign != null)
						{
							builder.append(separator);
							builder.append("t=");
							builder.append(campaign);
							separator = "&";
						}
						Map paramMap = RequestParams.buildParams();
						for (Iterator entries = paramMap.entrySet().iterator(); entries.hasNext();)
						{
							Map.Entry entry = (Map.Entry) entries.next();
							builder.append(separator);
							builder.append((String) entry.getKey());
							builder.append("=");
							builder.append((String) entry.getValue());
							separator = "&";
						}
						campaign = builder.toString();
					}
					else
					{
						if (TextUtils.equals(apg, "0"))
							campaign = v_2.e(
								campaign, "_i0");
						campaign = "market://details?id="
							+ packageName
							+ "&referrer=utm_source%3D"
							+ source
							+ "%26utm_medium%3Dscmref%26utm_campaign%3D"
							+ campaign;
					}
				}
			}
			try
			{
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse(campaign));
				context.startActivity(intent);
			}
			catch (Exception e)
			{
				// A failed start, such as no app handling the URI, shows a short toast instead of
				// throwing.
				Toast.makeText(context,
					"Sorry, there was an error starting Google Play.", 0)
					.show();
			}

		}
		else
		{
			String url = overlayUrl.replace("__CAMPAIGN__",
				campaign).replace("__SRC__", source).replace(
				"__TARGET__", link.packageName);
			// The params object is created once per PromoConfig and reused by later overlay
			// clicks.
			if (config.params == null)
				config.params = new p3_2();
			m3_2.a(activity, url, 0, config.params);
		}
		Runnable onComplete = this.onComplete;
		if (onComplete != null)
		{
			onComplete.run();
		}
	}
}
