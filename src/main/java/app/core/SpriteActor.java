package app.core;

import app.graphics.Texture;

import app.math.AffineMatrix;

import app.render.SpriteBatch;
import app.render.TextureRegion;

import app.scene.SceneNode;

public final class SpriteActor extends SceneNode {
    public final AffineMatrix transform;
    public final TextureRegion region;
    public float x;
    public float y;

    public SpriteActor(TextureRegion region) {
        this.transform = new AffineMatrix();
        this.region = region;
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        transform.m02 = positionX;
        transform.m12 = positionY;
        // These lines reduce to m00 = 1, m11 = 1, m01 = x and m10 = y. x and y act as shear terms,
        // and translation comes from positionX and positionY.
        transform.m00 = 1 + (0 * y);
        transform.m01 = 0 + (1 * x);
        transform.m10 = 0 + (1 * y);
        transform.m11 = 1 + (0 * x);

        float x1 = (width);
        float y1 = (height);
        // This check comes before any vertex is written, so a failed call leaves the batch index
        // unchanged.
        if (!batch.drawing) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");

        float[] vertices = batch.vertices;
        Texture texture = region.texture;
        if (texture != batch.lastTexture) {
            batch.switchTexture(texture);
        } else if (batch.index == vertices.length) {
            batch.flush();
        }

        // Corners of the region after applying the transform.
        float x2 = transform.m02;
        float y2 = transform.m12;
        float x3 = transform.m01 * y1 + transform.m02;
        float y3 = transform.m11 * y1 + transform.m12;
        // With x = 0.5, width 10 and height 20, this corner's x is 0.5 * 20 + 10 + positionX = 20
        // + positionX.
        float x4 = transform.m01 * y1 + transform.m00 * x1 + transform.m02;
        float y4 = transform.m11 * y1 + transform.m10 * x1 + transform.m12;
        float x5 = transform.m00 * x1 + transform.m02;
        float y5 = transform.m10 * x1 + transform.m12;
        // v2 goes with the corners at local y 0, and v with those at height.
        float u1 = region.u;
        float v1 = region.v2;
        float u2 = region.u2;
        float v2 = region.v;
        float color_ = batch.packedColor;

        // Each corner takes five floats: x, y, packed colour, u, v. Corners run origin, (0,
        // height), (width, height), (width, 0) before the transform.
        int startIndex = batch.index;
        vertices[startIndex++] = x2;
        vertices[startIndex++] = y2;
        vertices[startIndex++] = color_;
        vertices[startIndex++] = u1;
        vertices[startIndex++] = v1;
        vertices[startIndex++] = x3;
        vertices[startIndex++] = y3;
        vertices[startIndex++] = color_;
        vertices[startIndex++] = u1;
        vertices[startIndex++] = v2;
        vertices[startIndex++] = x4;
        vertices[startIndex++] = y4;
        vertices[startIndex++] = color_;
        vertices[startIndex++] = u2;
        vertices[startIndex++] = v2;
        vertices[startIndex++] = x5;
        vertices[startIndex++] = y5;
        vertices[startIndex++] = color_;
        vertices[startIndex++] = u2;
        vertices[startIndex] = v1;
        ++startIndex;

        batch.index = startIndex;
    }
}
