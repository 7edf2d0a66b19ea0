// Stand-in for libGDX Scaling (a(...) = apply: the size of a source fitted to a target).
package i4;

/**
 * Only fit, fill, fillX and stretch exist here; libGDX's Scaling also has fillY, stretchX,
 * stretchY and none.
 */
public abstract class b0_2 {
    private static final b4.l_2 temp = new b4.l_2();

    public static final b0_2 fit = new b0_2() {
        @Override
        public b4.l_2 a(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
            float targetRatio = targetHeight / targetWidth;
            float sourceRatio = sourceHeight / sourceWidth;
            float scale = targetRatio > sourceRatio ? targetWidth / sourceWidth : targetHeight / sourceHeight;
            return set(sourceWidth * scale, sourceHeight * scale);
        }
    };
    public static final b0_2 fill = new b0_2() {
        @Override
        public b4.l_2 a(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
            float targetRatio = targetHeight / targetWidth;
            float sourceRatio = sourceHeight / sourceWidth;
            float scale = targetRatio < sourceRatio ? targetWidth / sourceWidth : targetHeight / sourceHeight;
            return set(sourceWidth * scale, sourceHeight * scale);
        }
    };
    public static final b0_2 fillX = new b0_2() {
        @Override
        public b4.l_2 a(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
            float scale = targetWidth / sourceWidth;
            return set(sourceWidth * scale, sourceHeight * scale);
        }
    };
    public static final b0_2 stretch = new b0_2() {
        @Override
        public b4.l_2 a(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
            return set(targetWidth, targetHeight);
        }
    };

    /** apply(sourceWidth, sourceHeight, targetWidth, targetHeight) */
    public abstract b4.l_2 a(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight);

    static b4.l_2 set(float x, float y) {
        temp.a = x;
        temp.b = y;
        return temp;
    }
}
