// Stand-in for libGDX SpriteDrawable.
package h4;

/**
 * Draws nothing, unlike libGDX's SpriteDrawable.
 */
public class l_2 extends c_2 {
    public o3.k_2 sprite;

    public l_2() {
    }

    public l_2(o3.k_2 sprite) {
        this.sprite = sprite;
        minWidth = sprite.f;
        minHeight = sprite.g;
    }

    public l_2(l_2 drawable) {
        super(drawable);
        sprite = drawable.sprite;
    }
}
