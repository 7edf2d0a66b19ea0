// Stands in for the AppBrain SDK's localized string table; its texts are not part of this tree, so a lookup gives the empty text (the one caller's label is hidden).
package app.ui;

public final class StringTable {
    public static String getString(int id, String languageCode) {
        return "";
    }
}
