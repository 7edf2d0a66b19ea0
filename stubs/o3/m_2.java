// Stand-in for libGDX TextureAtlas: reads the atlas text file (pages, then regions with xy/size/orig/offset/index) over its page images.
package o3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class m_2 implements i4.f_2 {
    /** regions */
    public final i4.a_2<a_2> b = new i4.a_2<a_2>();
    public final i4.a_2<n3.j_2> textures = new i4.a_2<n3.j_2>();

    /** AtlasRegion: h = index, i = name, j, k = offsetX/Y, l, m = packed width/height, n, o = original width/height, p = rotate. */
    public static class a_2 extends b0_2 {
        public int h = -1;
        public String i;
        public float j, k;
        public int l, m, n, o;
        public boolean p;
        public String[] names;
        public int[][] values;

        public a_2(n3.j_2 texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
            l = n = width;
            m = o = height;
        }

        public a_2(a_2 region) {
            super(region);
            h = region.h;
            i = region.i;
            j = region.j;
            k = region.k;
            l = region.l;
            m = region.m;
            n = region.n;
            o = region.o;
            p = region.p;
            names = region.names;
            values = region.values;
        }

        /** findValue(name): the numbers of an extra key such as "split", or null */
        public int[] f(String name) {
            if (names != null) {
                for (int x = 0; x < names.length; x++) {
                    if (names[x].equals(name)) {
                        return values[x];
                    }
                }
            }
            return null;
        }
    }

    /** AtlasSprite */
    public static class b_2 extends k_2 {
        public final a_2 region;

        /**
         * Only the region is copied; the libGDX AtlasSprite also sets its bounds and origin from
         * the packed offsets and turns rotated regions upright.
         */
        public b_2(a_2 region) {
            super(region);
            this.region = new a_2(region);
        }
    }

    public m_2(m3.a_2 packFile) {
        m3.a_2 imagesDir = packFile.g();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.j(), "UTF-8"))) {
            n3.j_2 page = null;
            Map<String, int[]> entries = new HashMap<String, int[]>();
            java.util.List<String> extraNames = new java.util.ArrayList<String>();
            java.util.List<int[]> extraValues = new java.util.ArrayList<int[]>();
            String name = null;
            String line;
            while (true) {
                line = reader.readLine();
                boolean regionLine = line != null && line.length() > 0 && (line.charAt(0) == ' ' || line.charAt(0) == '\t');
                if (name != null && !regionLine) {
                    addRegion(page, name, entries, extraNames, extraValues);
                    name = null;
                }
                if (line == null) {
                    break;
                }
                String text = line.trim();
                if (text.length() == 0) {
                    page = null;
                } else if (regionLine) {
                    int colon = text.indexOf(':');
                    String key = text.substring(0, colon).trim();
                    String[] parts = text.substring(colon + 1).split(",");
                    if (key.equals("rotate")) {
                        // Only the text true marks a rotated region here; libGDX also reads a
                        // degree count and treats 90 as rotated, so rotate: 90 stays unrotated in
                        // this stub.
                        entries.put(key, new int[] {parts[0].trim().equals("true") ? 1 : 0});
                        continue;
                    }
                    int[] numbers = new int[parts.length];
                    for (int x = 0; x < parts.length; x++) {
                        numbers[x] = Integer.parseInt(parts[x].trim());
                    }
                    if (key.equals("xy") || key.equals("size") || key.equals("orig") || key.equals("offset") || key.equals("index")) {
                        entries.put(key, numbers);
                    } else {
                        extraNames.add(key);
                        extraValues.add(numbers);
                    }
                } else if (page == null) {
                    page = new n3.j_2(imagesDir.a(text));
                    textures.a(page);
                } else if (text.indexOf(':') < 0) {
                    name = text;
                    entries.clear();
                    extraNames.clear();
                    extraValues.clear();
                }
            }
        } catch (IOException e) {
            throw new i4.i("Error reading pack file: " + packFile.h(), e);
        }
    }

    private void addRegion(n3.j_2 page, String name, Map<String, int[]> entries, java.util.List<String> extraNames,
            java.util.List<int[]> extraValues) {
        int[] xy = entries.get("xy");
        int[] size = entries.get("size");
        int[] rotate = entries.get("rotate");
        boolean rotated = rotate != null && rotate[0] == 1;
        a_2 region = new a_2(page, xy[0], xy[1], rotated ? size[1] : size[0], rotated ? size[0] : size[1]);
        region.i = name;
        region.p = rotated;
        region.l = size[0];
        region.m = size[1];
        int[] orig = entries.get("orig");
        region.n = orig != null ? orig[0] : size[0];
        region.o = orig != null ? orig[1] : size[1];
        int[] offset = entries.get("offset");
        if (offset != null) {
            region.j = offset[0];
            region.k = offset[1];
        }
        int[] index = entries.get("index");
        region.h = index != null ? index[0] : -1;
        if (!extraNames.isEmpty()) {
            region.names = extraNames.toArray(new String[0]);
            region.values = extraValues.toArray(new int[0][]);
        }
        b.a(region);
    }

    /** findRegion(name): the first region of that name, or null */
    public a_2 findRegion(String name) {
        for (int x = 0; x < b.b; x++) {
            if (b.get(x).i.equals(name)) {
                return b.get(x);
            }
        }
        return null;
    }

    /** dispose */
    public void a() {
    }
}
