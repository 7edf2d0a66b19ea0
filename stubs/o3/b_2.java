// Stand-in for libGDX BitmapFont: reads the .fnt header (size, line height, base) and measures text with one fixed advance per character.
package o3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class b_2 implements i4.f_2 {
    /** BitmapFontData(fontFile, flip) */
    public static class a_2 {
        public final m3.a_2 fontFile;
        public final boolean flip;
        public int size;
        public float lineHeight;
        public float capHeight;
        public float advance;

        public a_2(m3.a_2 fontFile, boolean flip) {
            this.fontFile = fontFile;
            this.flip = flip;
            // Glyphs, kerning and padding are never read, and flip is only stored. libGDX keeps
            // each glyph's own advance, measures text glyph by glyph and uses flip to turn regions
            // and line direction.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(fontFile.j(), "UTF-8"))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    line = line.trim();
                    if (line.startsWith("info ")) {
                        size = Integer.parseInt(value(line, "size", "0"));
                    } else if (line.startsWith("common ")) {
                        lineHeight = Integer.parseInt(value(line, "lineHeight", "0"));
                        // libGDX takes capHeight from the height of capital glyphs, not from the
                        // base value.
                        capHeight = Integer.parseInt(value(line, "base", "0"));
                    } else if (line.startsWith("char ") && advance == 0) {
                        advance = Integer.parseInt(value(line, "xadvance", "0"));
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new i4.i("Error loading font file: " + fontFile.h(), e);
            }
            if (lineHeight <= 0) {
                throw new i4.i("Invalid font file, no line height: " + fontFile.h());
            }
            if (advance == 0) {
                advance = Math.round(size / 2f);
            }
        }

        private static String value(String line, String key, String missing) {
            int at = line.indexOf(" " + key + "=");
            if (at < 0) {
                return missing;
            }
            int start = at + key.length() + 2;
            if (start < line.length() && line.charAt(start) == '"') {
                return line.substring(start + 1, line.indexOf('"', start + 1));
            }
            int end = line.indexOf(' ', start);
            return line.substring(start, end < 0 ? line.length() : end);
        }
    }

    public final a_2 data;
    public final i4.a_2<b0_2> regions;
    public final boolean integer;

    public b_2(a_2 data, i4.a_2<b0_2> pageRegions, boolean integer) {
        // libGDX's BitmapFont loads the page textures named in the font data when this list is
        // null or empty; here that case throws instead.
        if (pageRegions == null || pageRegions.b == 0) {
            throw new IllegalArgumentException("Font has no page region: " + data.fontFile.h());
        }
        this.data = data;
        this.regions = pageRegions;
        this.integer = integer;
    }

    /** width of the widest line of text: each character takes the same advance */
    public float width(CharSequence text) {
        int longest = 0, current = 0;
        for (int x = 0; x < text.length(); x++) {
            if (text.charAt(x) == '\n') {
                current = 0;
            } else {
                longest = Math.max(longest, ++current);
            }
        }
        return longest * data.advance;
    }

    /** height of the text: cap height plus one line height per extra line */
    public float height(CharSequence text) {
        int lines = 1;
        for (int x = 0; x < text.length(); x++) {
            if (text.charAt(x) == '\n') {
                lines++;
            }
        }
        return data.capHeight + (lines - 1) * data.lineHeight;
    }

    /** dispose */
    public void a() {
    }
}
