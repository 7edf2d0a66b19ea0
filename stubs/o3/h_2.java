// Stand-in for libGDX ParticleEmitter: values read from a .p file; the game's ParticleStage drives the update through these fields.
package o3;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class h_2 {
    private static final Random random = new Random();

    /** RangedNumericValue */
    public static class RangedValue {
        public boolean active;
        public float lowMin, lowMax;

        public float newLowValue() {
            return lowMin + (lowMax - lowMin) * random.nextFloat();
        }

        void load(Map<String, String> section, boolean alwaysActive) {
            active = alwaysActive || Boolean.parseBoolean(get(section, "active", "false"));
            lowMin = Float.parseFloat(get(section, "lowMin", "0"));
            lowMax = Float.parseFloat(get(section, "lowMax", "0"));
        }

        void set(RangedValue value) {
            active = value.active;
            lowMin = value.lowMin;
            lowMax = value.lowMax;
        }
    }

    /** ScaledNumericValue (e(percent) = getScale) */
    public static class ScaledValue extends RangedValue {
        public float highMin, highMax;
        public boolean relative;
        public float[] scaling = {1};
        public float[] timeline = {0};

        public float newHighValue() {
            return highMin + (highMax - highMin) * random.nextFloat();
        }

        /** getScale(percent): the scaling curve at that point of the timeline */
        public float e(float percent) {
            int endIndex = -1;
            for (int i = 1; i < timeline.length; i++) {
                if (timeline[i] > percent) {
                    endIndex = i;
                    break;
                }
            }
            if (endIndex == -1) {
                return scaling[timeline.length - 1];
            }
            int startIndex = endIndex - 1;
            float startValue = scaling[startIndex];
            float startTime = timeline[startIndex];
            return startValue + (scaling[endIndex] - startValue) * ((percent - startTime) / (timeline[endIndex] - startTime));
        }

        @Override
        void load(Map<String, String> section, boolean alwaysActive) {
            super.load(section, alwaysActive);
            highMin = Float.parseFloat(get(section, "highMin", "0"));
            highMax = Float.parseFloat(get(section, "highMax", "0"));
            relative = Boolean.parseBoolean(get(section, "relative", "false"));
            scaling = floats(section, "scaling", scaling);
            timeline = floats(section, "timeline", timeline);
        }

        void set(ScaledValue value) {
            super.set(value);
            highMin = value.highMin;
            highMax = value.highMax;
            relative = value.relative;
            scaling = value.scaling.clone();
            timeline = value.timeline.clone();
        }
    }

    /** GradientColorValue (c = colours, r g b per timeline point) */
    public static class ColorValue {
        public float[] c = {1, 1, 1};
        public float[] timeline = {0};

        void load(Map<String, String> section) {
            c = floats(section, "colors", c);
            timeline = floats(section, "timeline", timeline);
        }

        void set(ColorValue value) {
            c = value.c.clone();
            timeline = value.timeline.clone();
        }
    }

    /** Particle: f(batch) = draw */
    public static class c_2 {
        public final b0_2 region;
        public int life, currentLife;
        public float x, y, velocity, angleCos, angleSin, alpha = 1;

        public c_2(b0_2 region) {
            this.region = region;
        }

        /** draw */
        public void f(l_2 batch) {
            // Only the region, position and region size reach the batch, so the particle's alpha
            // is not drawn; a libGDX Particle is a Sprite drawn with its own colour, rotation and
            // scale.
            batch.q(region, x, y, region.f, region.g);
        }
    }

    public String name;
    public String imagePath;
    public b0_2 sprite;
    public final RangedValue delayValue = new RangedValue();
    public final RangedValue durationValue = new RangedValue();
    public final ScaledValue lifeValue = new ScaledValue();
    public final ScaledValue velocityValue = new ScaledValue();
    public final ScaledValue angleValue = new ScaledValue();
    public final ScaledValue transparencyValue = new ScaledValue();
    /** emission value */
    public final ScaledValue e_4 = new ScaledValue();
    /** tint value */
    public final ColorValue n = new ColorValue();

    /** particles, active flags, active count, min and max particle count */
    public c_2[] z;
    public boolean[] H;
    public int G;
    public int A, B = 4;
    /** accumulator of whole milliseconds */
    public float w;
    /** delay and delay timer, duration and duration timer */
    public float Y, Z;
    public float W = 1, X;
    /** first update, allow completion, continuous */
    public boolean I, K, b0;
    /** emission, emission difference, emission delta */
    public float L, M, N;
    /** additive, premultiplied alpha, cleans up the blend function */
    public boolean d0, e0, f0 = true;
    public float x, y;
    public int life, lifeDiff;

    public h_2() {
        z = new c_2[B];
        H = new boolean[B];
    }

    public h_2(h_2 emitter) {
        name = emitter.name;
        imagePath = emitter.imagePath;
        sprite = emitter.sprite;
        delayValue.set(emitter.delayValue);
        durationValue.set(emitter.durationValue);
        lifeValue.set(emitter.lifeValue);
        velocityValue.set(emitter.velocityValue);
        angleValue.set(emitter.angleValue);
        transparencyValue.set(emitter.transparencyValue);
        e_4.set(emitter.e_4);
        n.set(emitter.n);
        A = emitter.A;
        B = emitter.B;
        b0 = emitter.b0;
        d0 = emitter.d0;
        e0 = emitter.e0;
        f0 = emitter.f0;
        z = new c_2[B];
        H = new boolean[B];
    }

    /** Reads one emitter: its name line, then "- Section -" headers each followed by "key: value" lines, up to a blank line. */
    public static h_2 read(BufferedReader reader) throws IOException {
        String line = reader.readLine();
        while (line != null && line.trim().length() == 0) {
            line = reader.readLine();
        }
        if (line == null) {
            return null;
        }
        h_2 emitter = new h_2();
        emitter.name = line.trim();
        Map<String, Map<String, String>> sections = new HashMap<String, Map<String, String>>();
        Map<String, String> section = null;
        String sectionName = null;
        while ((line = reader.readLine()) != null && line.trim().length() > 0) {
            line = line.trim();
            if (line.startsWith("- ") && line.endsWith("-")) {
                sectionName = line.substring(2, line.length() - 1).trim();
                section = new HashMap<String, String>();
                sections.put(sectionName, section);
            } else if (section != null && (sectionName.equals("Image Path") || sectionName.equals("Image Paths"))) {
                if (emitter.imagePath == null) {
                    emitter.imagePath = line;
                }
            } else if (section != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    throw new IOException("Bad particle line: " + line);
                }
                section.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        Map<String, String> none = new HashMap<String, String>();
        emitter.delayValue.load(or(sections.get("Delay"), none), false);
        emitter.durationValue.load(or(sections.get("Duration"), none), true);
        Map<String, String> count = or(sections.get("Count"), none);
        emitter.A = Integer.parseInt(get(count, "min", "0"));
        emitter.B = Integer.parseInt(get(count, "max", "4"));
        emitter.e_4.load(or(sections.get("Emission"), none), true);
        emitter.lifeValue.load(or(sections.get("Life"), none), true);
        emitter.velocityValue.load(or(sections.get("Velocity"), none), false);
        emitter.angleValue.load(or(sections.get("Angle"), none), false);
        emitter.transparencyValue.load(or(sections.get("Transparency"), none), true);
        emitter.n.load(or(sections.get("Tint"), none));
        Map<String, String> options = or(sections.get("Options"), none);
        emitter.b0 = Boolean.parseBoolean(get(options, "continuous", "false"));
        emitter.d0 = Boolean.parseBoolean(get(options, "additive", "false"));
        emitter.e0 = Boolean.parseBoolean(get(options, "premultipliedAlpha", "false"));
        if (emitter.imagePath == null) {
            throw new IOException("Particle emitter without an image: " + emitter.name);
        }
        emitter.z = new c_2[emitter.B];
        emitter.H = new boolean[emitter.B];
        return emitter;
    }

    /** setPosition */
    public void h(float px, float py) {
        x = px;
        y = py;
    }

    /** start */
    public void start() {
        I = true;
        K = false;
        g();
    }

    /** reset: all particles off, timers back to the start */
    public void reset() {
        N = 0;
        X = W;
        java.util.Arrays.fill(H, false);
        G = 0;
        start();
    }

    /** restart: new delay, duration, emission and life for the next run */
    public void g() {
        // libGDX's restart also sets offsets, spawn shape and the scale, rotation, wind and
        // gravity values; here only delay, duration, emission and life are drawn.
        Y = delayValue.active ? delayValue.newLowValue() : 0;
        Z = 0;
        X -= W;
        W = durationValue.newLowValue();
        L = (int) e_4.newLowValue();
        M = (int) e_4.newHighValue();
        if (!e_4.relative) {
            M -= L;
        }
        life = (int) lifeValue.newLowValue();
        lifeDiff = (int) lifeValue.newHighValue();
        if (!lifeValue.relative) {
            lifeDiff -= life;
        }
    }

    /** addParticles(count) */
    public void b(int count) {
        count = Math.min(count, B - G);
        if (count <= 0) {
            return;
        }
        int index = 0;
        outer:
        for (int i = 0; i < count; i++) {
            for (; index < H.length; index++) {
                if (!H[index]) {
                    a(index);
                    H[index++] = true;
                    continue outer;
                }
            }
            break;
        }
        G += count;
    }

    /** activateParticle(index) */
    public void a(int index) {
        c_2 particle = z[index];
        if (particle == null) {
            z[index] = particle = new c_2(sprite);
        }
        float percent = X / W;
        particle.currentLife = particle.life = life + (int) (lifeDiff * lifeValue.e(percent));
        // Velocity and angle take only a low value here, with no high value or diff, so both stay
        // fixed over the particle's life. libGDX also draws a high value and moves between the two
        // along the scaling curve.
        particle.velocity = velocityValue.active ? velocityValue.newLowValue() : 0;
        float angle = angleValue.active ? angleValue.newLowValue() : 0;
        particle.angleCos = (float) Math.cos(Math.toRadians(angle));
        particle.angleSin = (float) Math.sin(Math.toRadians(angle));
        // The particle starts exactly at the emitter position, whereas libGDX adds the offsets and
        // spawn shape and centres the sprite on that point.
        particle.x = x;
        particle.y = y;
        // Alpha is the transparency curve alone. libGDX starts from a random low value and adds
        // the difference to a high value times this scale, and also sets the tint colour.
        particle.alpha = transparencyValue.e(0);
    }

    /** updateParticle(particle, delta, deltaMillis): false once its life is over */
    public boolean j(c_2 particle, float delta, int deltaMillis) {
        int currentLife = particle.currentLife - deltaMillis;
        if (currentLife <= 0) {
            return false;
        }
        particle.currentLife = currentLife;
        particle.x += particle.velocity * particle.angleCos * delta;
        particle.y += particle.velocity * particle.angleSin * delta;
        // With life 1000 and currentLife 750, the percent is 0.25 and alpha becomes the curve's
        // value there. libGDX also rescales velocity, angle, scale, rotation and tint at that
        // percent, which this stub does not.
        particle.alpha = transparencyValue.e(1 - currentLife / (float) particle.life);
        return true;
    }

    private static String get(Map<String, String> section, String key, String missing) {
        String value = section.get(key);
        return value == null ? missing : value;
    }

    private static Map<String, String> or(Map<String, String> section, Map<String, String> none) {
        return section == null ? none : section;
    }

    private static float[] floats(Map<String, String> section, String key, float[] missing) {
        String count = section.get(key + "Count");
        if (count == null) {
            return missing;
        }
        float[] values = new float[Integer.parseInt(count)];
        for (int i = 0; i < values.length; i++) {
            values[i] = Float.parseFloat(get(section, key + i, "0"));
        }
        return values;
    }
}
