/*
 * Serializable, immutable interstitial settings, built from a PlatformInfo or copied with a
 * different analytics label. Type and theme are fixed at 1 when built from a PlatformInfo, and the
 * ad id is checked only when read through getAdId.
 */
package app.ui;

import android.util.Log;

import app.config.AdId;
import app.config.EnumNames;
import app.config.InterstitialType;
import app.config.PlatformInfo;
import app.config.TextureOptions;
import app.core2.Log2;

import java.io.Serializable;

public final class InterstitialOptions implements Serializable 
{
	public final String customAnalytics;

	public final int type;
	public final int theme;
	public final int screenType;

	// explicit ad id; checked by getAdId()
	public final AdId adId;

	public InterstitialOptions (PlatformInfo from)
	{
		// A null source falls back to a default PlatformInfo, which is also what the no-argument
		// constructor uses.
		if (from == null)
		{
			from = new PlatformInfo();
		}
		this.customAnalytics = from.platform;
		this.type = 1;
		this.theme = 1;
		this.screenType = from.mode;
		this.adId = from.handler;
	}

	public InterstitialOptions(InterstitialOptions options, String customAnalytics)
	{
		this.customAnalytics = customAnalytics;
		this.type = options.type;
		this.theme = options.theme;
		this.screenType = options.screenType;
		this.adId = options.adId;
	}

	public InterstitialOptions ()
	{
		this(null);
	}

	/**
	 * Null passes through; a non-interstitial id is logged as a warning and as an error, then
	 * replaced by null.
	 */
	public static AdId validateAdId(AdId adId)
	{
		if (adId != null && !adId.interstitial)
		{
			String msg = "Ad id '" + adId + "' is not an interstitial id. Using no ad id instead.";
			Log2.logWarnMessage(msg);
			Log.println(Log.ERROR, "AppBrain", msg);
			adId = null;
		}
		return adId;
	}

	/**
	 * The field keeps the raw id, so toString may show an id that getAdId rejects.
	 */
	public final AdId getAdId()
	{
		return validateAdId(adId);
	}

	@Override
	public final String toString()
	{
		return "InterstitialOptions{"
				+ "customAnalytics='" + customAnalytics + '\''
				+ ", type=" + InterstitialType.getTypeName(type)
				+ ", theme=" + TextureOptions.getThemeName(theme)
				+ ", screenType=" + EnumNames.getScreenTypeName(screenType)
				+ ", adId=" + adId
				+ '}';
	}

}
