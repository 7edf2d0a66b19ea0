/*
 * Builds the break-apart animation for blocker cells. Each concrete effect cuts a named atlas
 * region into pieces in its constructor. createSprites then builds one g4.f_2 per piece from the
 * BlasterActor's i_2, j, k and l. BaseEffect.spawnEffect passes every piece to root.h0 at once. It
 * also passes actionSeq.e a Runnable (through o3.i.B) that, when run, calls onTriggered and gives
 * each piece its own randomized sequence. The shared static random makes every break scatter
 * differently.
 */
package app.game.screen;

import app.effects.ActorEffects;
import app.screens.AbstractGame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public final class BlockerEffects {

    /**
     * Shared by every spawnEffect call: it draws each piece's sideways amount, its sign and the
     * launch height.
     */
    public static final Random random = new Random();

    /**
     * Cuts the "blocker" region into eight equal slices taken across its width, and launches them
     * with strength 1.0.
     */
    public static final class BlockerSweepEffect extends BaseEffect {

        public final o3.b0_2[] frames;
        public final AbstractGame atlas;
        public final AbstractGame.SoundEvent animationSource;

        public BlockerSweepEffect(GameView level, e4.e_2 root) {
            super(root, 1.0F);

            atlas = level.getUiContext();
            animationSource = level.iconSet.sounds.ballSplash;
            frames = new o3.b0_2[8];
            o3.b0_2 region = atlas.getRegion("blocker");
            int w = region.f;
            int h = region.g;
            // The offset i * w / 8 multiplies before dividing, so for w = 256 the slices start at
            // 0, 32, 64 … 224, each 32 wide and the full h tall.
            for (int i = 0; i < 8; ++i) {
                frames[i] = new o3.b0_2(region, i * w / 8, 0, w / 8, h);
            }
        }

        @Override
        public List<g4.f_2> createSprites(BlasterActor block) {

            List<g4.f_2> sprites = new ArrayList<>(8);
            for (int i = 0; i < 8; ++i) {
                g4.f_2 s = new g4.f_2(frames[i]);

                // The x argument starts at block.i_2 - block.k / 2 and advances by block.k / 8 per
                // slice. With k = 80 and i_2 = 200, slice 3 gets 3 * 10 + 160 = 190 and the size
                // argument 10.
                s.W(
                        i * block.k / 8 + (block.i_2 - block.k / 2),
                        block.j - block.l / 2);
                s.Z(
                        block.k / 8,
                        block.l);
                s.U();

                sprites.add(s);
            }
            return sprites;
        }

        @Override
        public void onTriggered() {
            // Runs when the launch step is reached, not when the sprites are created, so the
            // ballSplash sound lines up with the scatter.
            atlas.playSoundEvent(animationSource);
        }
    }

    /**
     * Uses strength 0.7, so its pieces fly 700 units instead of the sweep's 1000.
     */
    public static final class HardBlockerEffect extends BaseEffect {

        public final o3.b0_2[] frames;
        public final AbstractGame atlas;
        public final AbstractGame.SoundEvent animationSource;

        public HardBlockerEffect(GameView level, e4.e_2 root) {
            super(root, 0.7f);

            atlas = level.getUiContext();
            animationSource = level.iconSet.sounds.ballSplash;
            frames = new o3.b0_2[4];
            o3.b0_2 region = atlas.getRegion("blocker-hard");
            int w = region.f;
            int h = region.g;
            // Four strips 22 region pixels thick: a full-width strip at the top edge (y 0), a
            // full-height strip at the right edge, a full-width strip at h - 22, and a full-height
            // strip at x 0.
            int borderWidth = 22;
            frames[0] = new o3.b0_2(region, 0, 0, w, borderWidth);
            frames[1] = new o3.b0_2(region, w - borderWidth, 0, borderWidth, h);
            frames[2] = new o3.b0_2(region, 0, h - borderWidth, w, borderWidth);
            frames[3] = new o3.b0_2(region, 0, 0, borderWidth, h);
        }

        @Override
        public List<g4.f_2> createSprites(BlasterActor block) {
            float x = block.i_2 - block.k / 2;
            float y = block.j - block.l / 2;
            final float bWidth = 128f;
            // K scales the 128-unit reference art to block.k. For block.k = 64, K = 0.5, so w = h
            // = 64 and the strips are 11 thick.
            float K = block.k / bWidth;
            float w = bWidth * K;
            float h = bWidth * K;
            float borderWidth = 22f * K;

            o3.b0_2[] frameSprites = frames;
            g4.f_2 top = new g4.f_2(frameSprites[0]);
            top.Q(
                    x,
                    y + block.l - borderWidth,
                    w,
                    borderWidth);
            g4.f_2 side1 = new g4.f_2(frameSprites[1]);
            side1.Q(
                    x + block.k - borderWidth,
                    y,
                    borderWidth,
                    h);
            g4.f_2 bottom = new g4.f_2(frameSprites[2]);
            bottom.Q(
                    x,
                    y,
                    w,
                    borderWidth);
            g4.f_2 side2 = new g4.f_2(frameSprites[3]);
            side2.Q(
                    x,
                    y,
                    borderWidth,
                    h);

            // The beam is not cut from the frames. It is sized from its own k and l times K and
            // offset one border width in from x and y.
            g4.f_2 bar = new g4.f_2(atlas.getRegion("blocker-hard-beam"));
            bar.Q(
                    x + borderWidth,
                    y + borderWidth,
                    bar.k * K,
                    bar.l * K);

            return Arrays.asList(
                    top,
                    side1,
                    bottom,
                    side2,
                    bar
            );
        }

        @Override
        public void onTriggered() {
            atlas.playSoundEvent(animationSource);
        }
    }

    /**
     * The subclasses supply the pieces and the trigger sound. spawnEffect owns the placement and
     * launch order.
     */
    public static abstract class BaseEffect {

        public final e4.e_2 root;
        /**
         * Multiplies the 1000-unit launch vector: 1.0 gives 1000, 0.7 gives 700.
         */
        public final float strength;

        public BaseEffect(e4.e_2 root, float strength) {
            this.root = root;
            this.strength = strength;
        }

        public final void spawnEffect(f4.q actionSeq, BlasterActor block) {
            // The list is built once. The same objects go to root now and are captured by the
            // Runnable, so the sequences later attach to the pieces already shown.
            final List<g4.f_2> sprites = createSprites(block);
            for (e4.b_2 s : sprites) {
                root.h0(s);
            }

            actionSeq.e(o3.i.B(new Runnable() {
                @Override
                public void run() {
                    onTriggered();

                    // One vector object is reused for every piece. Its fields are read into the
                    // parabolaAction arguments before the next iteration overwrites them.
                    final b4.l_2 directionDummy = new b4.l_2();
                    for (e4.b_2 sprite : sprites) {
                        f4.h_2 seq = (f4.h_2) o3.i.d(f4.h_2.class);
                        // The magnitude is uniform in [500, 700) with a random sign, for example
                        // -612.
                        float dx = (500f + random.nextFloat() * 200f) * (random.nextBoolean() ? 1 : -1);
                        e4.a_2 action = o3.i.A(dx, 1, null);
                        seq.e(action);
                        seq.e(o3.i.D(1.5f, 1.5f, 1, null));

                        // взлетаем вверх
                        // летим преимущественно в сторону от блока
                        float dex = sprite.i_2 - sprite.k / 2 - block.i_2;
                        float dey = 15f + random.nextFloat() * 10f;
                        directionDummy.a = dex;
                        directionDummy.b = dey;
                        // Turns the offset into a unit direction. dex = -30 and dey = 20 give mag
                        // ≈ 36.06 and a unit vector of (-0.832, 0.555); at strength 1 that becomes
                        // (-832, 555).
                        float mag = (float) Math.sqrt(dex * dex + dey * dey);
                        if (mag != 0f) {
                            directionDummy.a /= mag;
                            directionDummy.b /= mag;
                        }
                        directionDummy.a *= 1000 * strength;
                        directionDummy.b *= 1000 * strength;

                        float dx1 = 1.0f;
                        float dy1 = 1.0f;
                        // The -1500 is added to the end y, so in the example above the end point
                        // is startX - 832 and startY + 555 - 1500 = startY - 945.
                        float gravity = -1500f;
                        float startX = sprite.i_2 - sprite.k / 2;
                        float startY = sprite.j - sprite.l / 2;
                        seq.e(ActorEffects.parabolaAction(
                                startX,
                                startY,
                                directionDummy.a * dx1 + startX,
                                directionDummy.b * dy1 + startY + gravity,
                                3000f, 1f));
                        seq.e(o3.i.F(
                                o3.i.h(0.7f),
                                o3.i.l(0.3f),
                                o3.i.y()
                        ));
                        sprite.y(seq);
                    }
                }
            }));
        }

        /**
         * Must return the pieces for one break. spawnEffect iterates them as e4.b_2, both to pass
         * them to root and to give each a sequence.
         */
        public abstract List<g4.f_2> createSprites(BlasterActor block);

        /**
         * Called once per spawnEffect, at the moment the launch Runnable runs.
         */
        public abstract void onTriggered();

    }

}
