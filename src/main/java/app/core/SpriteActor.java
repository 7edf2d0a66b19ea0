/*
 * Draws one texture region as a four-vertex quad into batch l_2's vertex array through an affine
 * transform that is rebuilt on every call to D. D sets the batch color from r with alpha scaled by
 * parentAlpha and fills the transform: translation comes from i_2 and j, and x and y end up in the
 * off-diagonal terms m01 and m10. It then calls batch.x when the texture differs from batch.d, or
 * batch.t when the write index c is at the end of the array, and finally appends twenty floats.
 */
package app.core;

import n3.j_2;

import app.math.AffineMatrix;

import o3.l_2;
import o3.b0_2;

import e4.b_2;

public final class SpriteActor extends b_2 {
    public final AffineMatrix transform;
    public final b0_2 region;
    public float x;
    public float y;

    public SpriteActor(b0_2 region) {
        this.transform = new AffineMatrix();
        this.region = region;
    }

    @Override
    public final void D(l_2 batch, float parentAlpha) {
        batch.v(r.a, r.b, r.c, r.d * parentAlpha);
        transform.m02 = i_2;
        transform.m12 = j;
        transform.m00 = 1 + (0 * y);
        transform.m01 = 0 + (1 * x);
        transform.m10 = 0 + (1 * y);
        transform.m11 = 1 + (0 * x);

        float x1 = (k);
        float y1 = (l);
        // The batch flag g must be set, or this throws before any vertex is written.
        if (!batch.g) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");

        float[] vertices = batch.b;
        j_2 texture = region.a;
        if (texture != batch.d) {
            batch.x(texture);
        } else if (batch.c == vertices.length) {
            batch.t();
        }

        // Corners of the region after applying the transform.
        float x2 = transform.m02;
        // With m00 = m11 = 1 and x = y = 0, the corners come out as (m02, m12), (m02, m12 + l),
        // (m02 + k, m12 + l) and (m02 + k, m12).
        float y2 = transform.m12;
        float x3 = transform.m01 * y1 + transform.m02;
        float y3 = transform.m11 * y1 + transform.m12;
        float x4 = transform.m01 * y1 + transform.m00 * x1 + transform.m02;
        float y4 = transform.m11 * y1 + transform.m10 * x1 + transform.m12;
        float x5 = transform.m00 * x1 + transform.m02;
        float y5 = transform.m10 * x1 + transform.m12;
        // The first and last corners take u1, the middle two take u2; the first and fourth take
        // v1, the second and third take v2. This spreads region.b to region.d across the quad and
        // region.e to region.c along it.
        float u1 = region.b;
        float v1 = region.e;
        float u2 = region.d;
        float v2 = region.c;
        float color_ = batch.s;

        // Each vertex is written as x, y, packed color s, u, v. The final increment leaves c just
        // past these 20 floats, so the next draw appends after them.
        int startIndex = batch.c;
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

        batch.c = startIndex;
    }
}
