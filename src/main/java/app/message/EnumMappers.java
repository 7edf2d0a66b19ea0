/*
 * Static lookups between small int codes and names or other codes. Tables ending in throw null
 * raise NullPointerException for codes outside their range, while the ternary tables return the
 * string "null" instead. getNetworkName and getNetworkNameSafe share one mapping and differ only
 * in that respect. The remaining helpers build strings with StringBuilder, parse a name into a
 * code, or hand a message and a cause to zzcho.zzh before returning an exception.
 */
package app.message;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcho;

public final class EnumMappers {
	
	public static String getLevelName(int i) {
		// Codes 1 to 18 each have a name and every other code returns the text "null", the same
		// range that normalizeCode keeps.
		String levelName = i == 1 ? "CHAINS_1"
				: i == 2 ? "CHAINS_2"
				: i == 3 ? "BLASTERS_1"
				: i == 4 ? "BLASTERS_2"
				: i == 5 ? "BLASTERS_3"
				: i == 6 ? "SLIME_1"
				: i == 7 ? "SLIME_2"
				: i == 8 ? "DIAMONDS_1"
				: i == 9 ? "DIAMONDS_2"
				: i == 10 ? "BLOCKERS_1"
				: i == 11 ? "BLOCKERS_2"
				: i == 12 ? "DOUBLE_BLOCKERS_1"
				: i == 13 ? "DOUBLE_BLOCKERS_2"
				: i == 14 ? "DOUBLE_SLIMES_1"
				: i == 15 ? "DOUBLE_SLIMES_2"
				: i == 16 ? "BRICKS_1"
				: i == 17 ? "BRICKS_2"
				: i == 18 ? "BRICKS_3"
				: "null";
		return levelName;
	}
	
	public static StringBuilder buildTwoPartString(String prefix, int number, String suffix) {
		return new StringBuilder(prefix).append(number).append(suffix);
	}
	
	public static StringBuilder buildFourPartString(String first, int firstNum, String second, int secondNum, String third) {
		return new StringBuilder(first).append(firstNum).append(second).append(secondNum).append(third);
	}
	
	/**
	 * The message and throwable go only to zzcho.zzh; the RemoteException returned is built with
	 * neither.
	 */
	public static RemoteException newRemoteException(String message, Throwable throwable) {
		zzcho.zzh(message, throwable);
		return new RemoteException();
	}
	
	public static int mapIndexToCode(int i) {
		// Shifts 0 to 6 up by one, so 3 gives 4; any other index, negatives included, gives 0.
		return i == 0 ? 1 : (i == 1 ? 2 : (i == 2 ? 3 : (i == 3 ? 4 : (i == 4 ? 5 : (i == 5 ? 6 : (i == 6 ? 7 : 0))))));
	}
	
	// codes 1..18 map to themselves, anything else to 0
	public static int normalizeCode(int i) {
		return i >= 1 && i <= 18 ? i : 0;
	}
	
	public static String getSourceName(int i) {
		if (i == 1)
			return "MOBILE_APP_INSTALL";
		if (i == 2)
			return "CUSTOM_APP_EVENTS";
		// throw null raises NullPointerException for any value other than 1 or 2.
		throw null;
	}
	
	/**
	 * Results are 0, 1 and 4 only; input 3 maps to 4, so the results 2 and 3 never occur.
	 */
	public static int mapPlacementToCode(int placement) {
		if (placement == 1)
			return 0;
		if (placement == 2)
			return 1;
		if (placement == 3)
			return 4;
		throw null;
	}
	
	public static long toLongValue(int val) {
		// Returns val minus one for 1 to 5, so 4 gives 3L; anything else throws
		// NullPointerException.
		if (val == 1)
			return 0L;
		if (val == 2)
			return 1L;
		if (val == 3)
			return 2L;
		if (val == 4)
			return 3L;
		if (val == 5)
			return 4L;
		throw null;
	}
	
	public static String getNetworkName(int network) {
		if (network == 1)
			return "UNKNOWN";
		if (network == 2)
			return "APPBRAIN";
		if (network == 3)
			return "ADMOB";
		if (network == 4)
			return "FACEBOOK";
		if (network == 5)
			return "CHARTBOOST";
		if (network == 6)
			return "INMOBI";
		if (network == 7)
			return "MOPUB";
		throw null;
	}
	
	public static String getDisplayTypeName(int displayType) {
		if (displayType == 1)
			return "DIALOG";
		if (displayType == 2)
			return "SLIDER";
		if (displayType == 3)
			return "NOTIFICATION";
		if (displayType == 4)
			return "WEB_VIEW";
		throw null;
	}
	
	public static String getNetworkNameSafe(int networkVal) {
		String networkName = networkVal == 1 ? "UNKNOWN" :
				(networkVal == 2 ? "APPBRAIN" :
				(networkVal == 3 ? "ADMOB" :
				(networkVal == 4 ? "FACEBOOK" :
				(networkVal == 5 ? "CHARTBOOST" :
				(networkVal == 6 ? "INMOBI" :
				(networkVal == 7 ? "MOPUB" : "null")))))); return networkName;
	}
	
	
	/**
	 * Matching uses exact, case-sensitive equals, so "manual" throws IllegalArgumentException with
	 * the name appended; null throws NullPointerException before any comparison.
	 */
	public static int parseMappingMethod(String name) {
		if (name == null)
			throw new NullPointerException("Name is null");
		if (name.equals("MANUAL"))
			return 1;
		if (!name.equals("INFERENCE"))
			throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod.".concat(name));
		return 2;
	}
	
	public static String getOriginName(int origin) {
		String originName = origin == 1 ? "Classpath" :
				(origin == 2 ? "Internal" :
				(origin == 3 ? "External" :
				(origin == 4 ? "Absolute" :
				(origin == 5 ? "Local" : "null")))); return originName;
	}
	
	public static String getShapeName(int shapeType) {
		String shapeName = shapeType == 1 ? "Point" :
				(shapeType == 2 ? "Line" :
				(shapeType == 3 ? "Filled" : "null")); return shapeName;
	}
	
}
