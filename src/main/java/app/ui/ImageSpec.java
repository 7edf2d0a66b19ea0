package app.ui;

/**
 * Image request size: width and height plus a quality value, copied from a mutable builder.
 */
public final class ImageSpec
{
    public final int[] dimensions; // {width, height}
    public final int scale;

    public ImageSpec(ImageSpecBuilder builder)
    {
        // Copied into a new array, so later changes to the builder don't reach this spec.
        this.dimensions = new int[]{builder.width, builder.height};
        // quality is stored under the name scale.
        this.scale = builder.quality;
    }

    public static final class ImageSpecBuilder
    {
        public int width;
        public int height;
        public int quality;
    }

}
