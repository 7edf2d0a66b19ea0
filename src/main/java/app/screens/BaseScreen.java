/*
 * Abstract screen that loads textures, builds a stage around a LogoGroup root, and renders frames.
 * p() must run first: it blocks until the queued textures load, creates the root and stage, and
 * installs the stage as the input target. A() and B() use that stage, and t() disposes it. Each
 * A() clears the framebuffer and polls assets until loaded, then performs the one-time game setup
 * and starts the logo animation. It then routes pointers, advances the stage by a capped delta and
 * draws it.
 */
package app.screens;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Matrix4;

import app.config.TaskDispatcher;

import app.effects.ResourceCache;

import g4.v_2;
import g4.z_2;

import i4.u;
import i4.y_2;

import o3.b0_2;

/**
 * Abstract base screen used by each app screen.
 */
public abstract class BaseScreen extends q8.c_2 {
    public final AbstractGame context;
    public GameActivityHost root;
    /**
     * Created by p() and set to null by t(); every frame in A() and every resize in B()
     * dereferences it.
     */
    public e4.h_2 stage;
    /**
     * Stays false until assets are loaded and the intro animation has been started, so that branch
     * in A() runs once per screen.
     */
    public boolean ready;
    /** Color the backbuffer of the default framebuffer will be cleared to. */
    public n3.a_2 clearColor = n3.a_2.i;

    static {
        // Static initialization of the utility library.
        i4.h_2.f();
    }

    /**
     * Instantiates a new game screen.
     */
    public BaseScreen(AbstractGame context) {
        this.context = context;
    }

    /**
     * Creates the root group of the screen.
     */
    public abstract LogoGroup createStage();

    public abstract void buildContent();

    public void initUi() {
        context.loadAssets(null);
    }

    /**
     * Perform frame rendering.
     */
    @Override
    public final void A() {
        c7.g_2.g.getClass();
        GLES20.glClearColor(clearColor.a, clearColor.b, clearColor.c, clearColor.d);
        c7.g_2.g.getClass();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        if (!ready) {
            AbstractGame game = context;
            g3.c_2 assets = game.assets;
            // Both the asset manager check and the game's active flag must hold; if either is
            // false the screen keeps polling on later frames.
            boolean loaded = assets.E() && game.active;
            if (loaded && !game.initialized) {
                // The flag lives on the game, not the screen, so the atlas and font setup below
                // happens once even if several screens reach this point.
                game.initialized = true;

                i4.a_2 regions = ((o3.m_2) assets.p(o3.m_2.class, "packed/pack.atlas")).b;
                for (int i = 0, n = regions.b; i < n; i++) {
                    o3.m_2.a_2 region = (o3.m_2.a_2) regions.get(i);
                    v_2 registry = game.registry;
                    // Regions with h of -1 are registered singly by name; any other h marks a
                    // member of a same-named group, registered once as a RegionList.
                    if (region.h == -1) {
                        registry.d(b0_2.class, region, region.i);
                    } else {
                        // Register all regions sharing this name once, as a list.
                        u registered = registry.a.b(AbstractGame.RegionList.class);

                        // The lookup skips names already registered. For three regions named
                        // "coin" with h 0, 1 and 2, the first builds a list of three new regions
                        // made from them, and the other two add nothing.
                        if (registered == null || registered.f(region.i) < 0) {
                            String name = region.i;
                            i4.a_2<o3.m_2.a_2> copies = new i4.a_2<>(o3.m_2.a_2.class);
                            for (int j = 0, m = regions.b; j < m; j++) {
                                o3.m_2.a_2 other = (o3.m_2.a_2) regions.get(j);
                                if (other.i.equals(name)) {
                                    copies.a(new o3.m_2.a_2(other));
                                }
                            }
                            String regionName = region.i;
                            registry.d(AbstractGame.RegionList.class, new AbstractGame.RegionList(copies), regionName);
                        }
                    }
                }

                // Fonts are created after registerTextures, and the three styles share the
                // registry's "fontColor" colour, differing only in the font sized by smallGap,
                // mediumGap or largeGap.
                game.registerTextures(assets);
                game.bodyFont = game.createFont(game.smallGap, game.fontName);
                game.buttonFont = game.createFont(game.mediumGap, game.fontName);
                game.headerFont = game.createFont(game.largeGap, game.fontName);
                game.labelStyle = new g4.i.a_2((n3.a_2) game.registry.o(n3.a_2.class, "fontColor"), game.bodyFont);
                game.imageStyle = new g4.i.a_2((n3.a_2) game.registry.o(n3.a_2.class, "fontColor"), game.buttonFont);
                game.iconStyle = new g4.i.a_2((n3.a_2) game.registry.o(n3.a_2.class, "fontColor"), game.headerFont);
                game.region = game.getRegion("empty_texture");
                game.assetLoader = new ResourceCache(assets);
                Runnable r = game.lifecycleOwner;
                if (r != null) {
                    r.run();
                }
            }

            // While not loaded, ready stays false and this whole block is retried on the next
            // frame.
            if (!loaded) {
                c7.g_2.c.d();
            } else {
                ready = true;
                TaskDispatcher r = new TaskDispatcher(this, 2);
                LogoGroup group = (LogoGroup) root;
                e4.b_2 dj = group.tornado;
                dj.A();
                b4.e_2.o of = b4.e_2.f;
                f4.p_2 units = o3.i.D(1f, 1f, 0.33333334F, null);
                f4.r_2 cFadeTo = (f4.r_2) o3.i.d(f4.r_2.class);
                cFadeTo.k = 160f;
                cFadeTo.l = 160f;
                cFadeTo.d = 1f;
                cFadeTo.f = of;
                f4.g_2 moveTo = (f4.g_2) o3.i.d(f4.g_2.class);
                // The tornado is aimed right of centre by half of logoText.y with alignment 16,
                // and the logo text is moved to the centre with alignment 1: the reverse of the
                // placement that LogoGroup.layoutLogo gives them.
                moveTo.k = group.halfWidth + group.logoText.y / 2f;
                moveTo.l = group.halfHeight;
                moveTo.m = 16;
                moveTo.d = 1f;
                moveTo.f = of;
                // The TaskDispatcher built with this screen and 2 is passed last into the
                // tornado's action chain, after the 0.5 step.
                dj.y(o3.i.F(o3.i.t(units, cFadeTo, moveTo), o3.i.h(0.5f), o3.i.B(r)));

                g4.f_2 goroleta = group.logoText;
                moveTo = (f4.g_2) o3.i.d(f4.g_2.class);
                moveTo.k = group.halfWidth;
                moveTo.l = group.halfHeight;
                moveTo.m = 1;
                moveTo.d = 1f;
                moveTo.f = of;
                goroleta.y(o3.i.E(moveTo, o3.i.h(0.5f)));
            }
        }

        // Update stage.
        e4.h_2 stage = this.stage;
        // The frame delta is capped at 0.033333335 (1/30), so a 0.1 second frame is passed to
        // stage.d.x as 0.0333.
        float min = Math.min(c7.g_2.c.h, 0.033333335F);
        e4.b_2[] hits = stage.f;
        // stage.f, g, h and i are parallel per-pointer arrays holding the last actor, the touched
        // flag, and the raw x and y.
        for (int touchPointer = 0, length = hits.length; touchPointer < length; touchPointer++) {
            e4.b_2 hit = hits[touchPointer];
            boolean touched = stage.g[touchPointer];
            int x = stage.h[touchPointer], y = stage.i[touchPointer];
            // A released pointer that still had an actor sends one code-6 event at its last
            // position and has its slot cleared; a released pointer with no actor is ignored.
            if (!touched) {
                if (hit != null) {
                    hits[touchPointer] = null;
                    stage.e.a = x;
                    stage.e.b = y;
                    stage.r(stage.e);
                    e4.f_2 event = y_2.c(e4.f_2.class);
                    event.g = 6; // touchUp
                    event.a = stage;
                    event.h = stage.e.a;
                    event.i = stage.e.b;

                    event.l = touchPointer;
                    hit.G(event);
                    y_2.a(event);
                }
            } else {
                // Update the hit actor.
                stage.e.a = x;
                stage.e.b = y;
                stage.r(stage.e);
                e4.b_2 hit1 = stage.p(stage.e.a, stage.e.b);
                // Events go out only when the actor under the pointer changes: code 6 to the old
                // actor first, then code 5 to the new one, with each event handed to y_2.a after
                // delivery.
                if (hit1 != hit) {
                    if (hit != null) {
                        e4.f_2 event = y_2.c(e4.f_2.class);
                        event.a = stage;
                        event.h = stage.e.a;
                        event.i = stage.e.b;
                        event.l = touchPointer;

                        event.g = 6; // touchUp
                        hit.G(event);
                        y_2.a(event);
                    }

                    if (hit1 != null) {
                        e4.f_2 event = y_2.c(e4.f_2.class);
                        event.a = stage;
                        event.h = stage.e.a;
                        event.i = stage.e.b;
                        event.l = touchPointer;

                        event.g = 5; // touchDown
                        hit1.G(event);
                        y_2.a(event);
                    }

                    hit = hit1;
                }

                hits[touchPointer] = hit;
            }
        }
        c7.g_2.b.getClass();
        stage.d.x(min);

        // Drawing is skipped entirely when stage.d.g is false, and that includes the debug
        // outlines.
        stage.a.a.b();
        if (stage.d.g) {
            o3.l_2 batch = (o3.l_2) stage.b;
            Matrix4 projection = stage.a.a.f;
            if (batch.g) {
                batch.t();
            }
            batch.i.c(projection);
            if (batch.g) {
                batch.w();
            }

            batch.d();
            stage.d.D(batch, 1.0F);
            batch.s();

            // Draw debug outlines.
            if (e4.h_2.s) {
                // Created lazily with h set, because the check below throws unless h is true.
                if (stage.p == null) {
                    stage.p = new z3.l_2();
                    stage.p.h = true;
                }

                if (stage.q != 1) {
                    k3.r_2 input = (k3.r_2) c7.g_2.e;
                    int mouseX;
                    synchronized (input) {
                        mouseX = input.f[0];
                    }
                    float mouseY = ((k3.r_2) c7.g_2.e).b();
                    stage.e.a = mouseX;
                    stage.e.b = mouseY;
                    stage.r(stage.e);
                    e4.b_2 hover = stage.p(stage.e.a, stage.e.b);
                    // With no actor under the pointer, or no z_2 above it, A() returns here and no
                    // outlines are drawn this frame.
                    if (hover == null) return;
                    if (stage.q == 1) {
                        hover.S(true);
                    } else {
                        while (hover != null && !(hover instanceof z_2))
                            hover = hover.b;
                        if (hover == null) return;
                        ((z_2) hover).B0(stage.q);
                    }

                    e4.h_2.o(stage.d, hover);
                }

                c7.g_2.g.getClass();
                GLES20.glEnable(GLES20.GL_BLEND);

                stage.p.c.c(stage.a.a.f);
                stage.p.b = true;
                z3.l_2 lr = stage.p;
                if (!lr.h)
                    throw new IllegalStateException("autoShapeType must be true to use this method.");
                lr.d(2);
                stage.d.E(stage.p);
                stage.p.p();
                c7.g_2.g.getClass();
                GLES20.glDisable(GLES20.GL_BLEND);
            }
        }
    }

    /**
     * Updates the stage viewport to the new size, centers the root
     * and resizes the other actors.
     */
    @Override
    public final void B(int width, int height) {
        // The root is centred with alignment 1 at half the new viewport size; every other child of
        // stage.d.s is resized to cover the viewport from 0,0.
        stage.a.a(width, height);
        ((LogoGroup) root).X(stage.a.b / 2f, stage.a.c / 2f, 1);
        for (i4.a_2.b_2<e4.b_2> it = stage.d.s.iterator(); it.hasNext(); ) {
            e4.b_2 actor = it.next();
            if (actor == root)
                continue;
            actor.Q(0, 0, stage.a.b, stage.a.c);
        }
    }

    /**
     * Deallocates any graphical resources previously allocated.
     */
    @Override
    public void t() {
        // After this, A() and B() cannot run until p() creates a new stage.
        stage.a();
        stage = null;
    }

    /**
     * Loads data for the current screen. Creates a new stage for the current screen.
     */
    @Override
    public final void p() {
        AbstractGame game = context;
        int textureAssetCount = game.assetNames.length;
        // With no asset names, nothing is queued and registerTextures is not called here.
        if (textureAssetCount > 0) {
            for (String textureName : game.assetNames) {
                game.assets.z(textureName,
                        n3.j_2.class,
                        game.fc);
            }

            g3.c_2 assets1 = game.assets;

            assets1.i.getClass();
            // Blocks the calling thread, yielding, until the asset manager reports that loading is
            // done.
            while (!assets1.E()) {
                Thread.yield();
            }

            game.registerTextures(assets1);
        }
        // The root must exist before the stage, which adds it as its last step.
        root = createStage();
        initUi();
        stage = new e4.h_2(new l4.a_2());
        context.currentStage = stage;
        c7.g_2.c.e(false);
        stage.o = true;
        ((k3.r_2) c7.g_2.e).y.a(4);
        k3.r_2 input = (k3.r_2) c7.g_2.e;
        // The stage is installed as input.C under the input object's lock, the same lock A() takes
        // when reading input.f.
        synchronized (input) {
            input.C = stage;
        }
        stage.d.h0((LogoGroup) root);
        c7.g_2.c.d();
    }
}
