/*
 * Maps 1-based integer codes to GL texture filter constants, image size format strings and display
 * names, and parses filter names into those codes. A name becomes a GL constant in two steps:
 * "Linear" gives 2, which then gives GL_LINEAR. Failed preconditions throw NullPointerException
 * through throw null.
 */
package app.config;

import android.opengl.GLES20;

public final class TextureOptions {


    /**
     * Treats 0 as the null value of an int code. For example, passing 0 with the name "theme"
     * throws "Argument 'theme' cannot be null".
     */
    public static void checkNotNullArgument(int i, String str) {
        if (i == 0) throw new NullPointerException(EnumNames.concatStrings("Argument '", str, "' cannot be null"));

    }



    /**
     * Returns a pattern whose %d takes an integer, so mode 2 formatted with 300 gives "=w300".
     * Modes outside 1 to 4 throw NullPointerException.
     */
    public static String getSizeParamFormat(int mode) {
        if (mode == 1) {
            return "=s%d";


        } else if (mode == 2) {
            return "=w%d";


        } else if (mode == 3) {
            return "=h%d";


        } else if (mode == 4) {
            return "=s%d-c";


        } else {


            throw null;
        }
    }



    /**
     * Maps the 1-based indices from parseTextureFilter to GL texture filter constants. Values outside
     * 1 to 7 throw NullPointerException.
     */
    public static int getGlFilterValue(int filter) {
        if (filter == 1) {
            return GLES20.GL_NEAREST;
        } else if (filter == 2) {
            return GLES20.GL_LINEAR;
        } else if (filter == 3) {
            return GLES20.GL_LINEAR_MIPMAP_LINEAR;
        } else if (filter == 4) {
            return GLES20.GL_NEAREST_MIPMAP_NEAREST;
        } else if (filter == 5) {
            return GLES20.GL_LINEAR_MIPMAP_NEAREST;
        } else if (filter == 6) {
            return GLES20.GL_NEAREST_MIPMAP_LINEAR;
        } else if (filter == 7) {
            return GLES20.GL_LINEAR_MIPMAP_LINEAR;
        } else {


            throw null;
        }
    }


    /**
     * Returns 1 only when given 1; any other value throws NullPointerException.
     */
    public static int requireSingleValue(int argLen) {
        if (argLen != 1) throw null;
        return 1;

    }


    /**
     * Adds offset to the string's hash, then multiplies. A hash of 10 with offset 3 and mult 31
     * gives 403. Large products wrap around silently.
     */
    public static int hashCombine(String x, int offset, int mult) {
        return (x.hashCode() + offset) * mult;

    }

    public static void failUnsupported(Object i, int offset1, int offset2, int mult) {
        throw null;

    }

    /**
     * Codes 1 to 3 name the themes, and anything else, 0 included, yields the string "null". The
     * two methods below follow the same pattern.
     */
    public static String getThemeName(int theme) {
        if (theme == 1) {
            return "SMART";
        } else if (theme == 2) {
            return "LIGHT";
        } else if (theme == 3) {
            return "DARK";


        } else {


            return "null";
        }
    }


    public static String getInterpolationName(int tag) {
        if (tag == 1) {
            return "EXPONENTIAL";
        } else if (tag == 2) {
            return "LINEAR";


        } else {


            return "null";
        }
    }

    public static String getDirectionName(int dir) {
        if (dir == 1) {
            return "HORIZONTAL";
        } else if (dir == 2) {
            return "VERTICAL";
        } else if (dir == 3) {
            return "BOTH";


        } else {


            return "null";
        }
    }



    /**
     * Matches the seven filter names exactly and case-sensitively, returning 1 to 7 in declaration
     * order. Unknown names throw IllegalArgumentException.
     */
    public static int parseTextureFilter(String name) {
        if (name == null) throw new NullPointerException("Name is null");

        if (name.equals("Nearest")) {
            return 1;
        } else if (name.equals("Linear")) {
            return 2;
        } else if (name.equals("MipMap")) {
            return 3;
        } else if (name.equals("MipMapNearestNearest")) {
            return 4;
        } else if (name.equals("MipMapLinearNearest")) {
            return 5;
        } else if (name.equals("MipMapNearestLinear")) {
            return 6;
        } else if (name.equals("MipMapLinearLinear")) {
            return 7;


        }
        throw new IllegalArgumentException("No enum constant com.badlogic.gdx.graphics.Texture.TextureFilter." + name);
    }
}
