// Stand-in for libGDX ParticleEffect: emitters (a) read from a .p file, their images from an atlas (o() = start).
package o3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class f_2 implements i4.f_2 {
    /** emitters */
    public final i4.a_2<h_2> a = new i4.a_2<h_2>();

    public f_2() {
    }

    public f_2(f_2 effect) {
        for (int i = 0; i < effect.a.b; i++) {
            a.a(new h_2(effect.a.get(i)));
        }
    }

    /** load(effectFile, atlas): emitters one after another; each image path names an atlas region (its file name without extension). */
    public void load(m3.a_2 effectFile, m_2 atlas) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(effectFile.j(), "UTF-8"))) {
            for (h_2 emitter; (emitter = h_2.read(reader)) != null; ) {
                String image = new java.io.File(emitter.imagePath.replace('\\', '/')).getName();
                int dot = image.lastIndexOf('.');
                if (dot != -1) {
                    image = image.substring(0, dot);
                }
                emitter.sprite = atlas.findRegion(image);
                if (emitter.sprite == null) {
                    throw new IllegalArgumentException("SpriteSheet missing image: " + image);
                }
                a.a(emitter);
            }
        } catch (IOException e) {
            throw new i4.i("Error loading effect: " + effectFile.h(), e);
        }
        if (a.b == 0) {
            throw new i4.i("Effect without emitters: " + effectFile.h());
        }
    }

    /** start */
    public void o() {
        for (int i = 0; i < a.b; i++) {
            a.get(i).start();
        }
    }

    /** reset */
    public void reset() {
        for (int i = 0; i < a.b; i++) {
            a.get(i).reset();
        }
    }

    /** dispose */
    public void a() {
    }
}
