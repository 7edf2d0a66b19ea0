/*
 * Base for a game UI that keeps shared fonts, styles and spacing, plus a registry of named colors
 * and drawables, and stacks dialogs over a current screen. showDialog sizes a dialog to the stage,
 * fades it in, pushes it on dialogStack and passes it to restoreScreen. dismissDialog drops it
 * from the stack, prunes stale entries and hands the topmost remaining dialog, or the current
 * screen, back to restoreScreen. loadAssetList queues the atlas, images, sounds and .p files with
 * the assets host by extension, and registerTextures then passes every loaded texture to the
 * registry under its asset name. Subclasses supply strings, the window host, the error hook and
 * the restore hook.
 */
package app.screens;

import android.content.res.AssetManager;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcho;

import g4.a0_2;
import g4.v_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import o3.b0_2;

import u5.u2_2;

import app.core2.Log2;
import app.extension.Extension;

public abstract class AbstractGame {

    public final static LinkedList<String> registeredNames = new LinkedList<String>();

    /**
     * Three colors are put here by the constructor and read back by buildButtonStyle and
     * defaultButtonStyle; getDrawable, getRegion and getRegions read from it and call handleError
     * when a lookup throws.
     */
    public final v_2 registry = new v_2();
    public String fontName = "Chewy";
    public g4.i.a_2 imageStyle;
    public g4.i.a_2 iconStyle;
    public g4.i.a_2 labelStyle;
    public o3.b_2 headerFont;
    public o3.b_2 bodyFont;
    public o3.b_2 buttonFont;
    public String primaryButtonStyle = "btn-blue";
    public String secondaryButtonStyle = "btn-blue";
    public int smallGap = 25;
    public int mediumGap = 40;
    public int largeGap = 80;
    /**
     * Only read by dismissDialog, as the fallback once no dialog is left on the stack.
     */
    public volatile e4.b_2 currentScreen;
    public String[] assetNames;
    public b0_2 region;
    public e4.h_2 currentStage;
    public app.effects.ResourceCache assetLoader;
    public boolean initialized;
    /**
     * Whether sounds are played.
     */
    public boolean soundEnabled = true;
    public final AnalyticsSink analytics;
    /**
     * Holds, for each sound name, the System.currentTimeMillis() of its last play rather than a
     * volume; playSound reads it to throttle repeats.
     */
    public final HashMap volumes = new HashMap();
    public Runnable lifecycleOwner;
    public Extension extension;
    public transient boolean active = true;
    public final g3.c_2 assets;

    /**
     * Open dialogs in the order they were shown; the last element is the one in front.
     */
    public final LinkedList dialogStack = new LinkedList();
    public final i3.a_2 atlasSettings;

    /**
     * Carries a sound name and volume together so playSoundEvent can forward them in one call.
     */
    public static final class SoundEvent {

        public final String soundName;
        public final float volume;

        public SoundEvent(String soundName, float volume) {
            this.soundName = soundName;
            this.volume = volume;
        }

    }

    public static final class RegionList extends i4.a_2<b0_2> {

        public RegionList(i4.a_2<o3.m_2.a_2> go) {
            super(go);
        }
    }

    /**
     * Action that plays soundName at volume when e() runs; game must be assigned before that
     * whenever soundName is set, and a null soundName makes it a no-op.
     */
    public static final class PlaySoundAction extends f4.n_2 {

        public String soundName;
        public AbstractGame game;
        public float volume = 1;

        @Override
        public final void e() {
            if (this.soundName != null)
                this.game.playSound(this.soundName, this.volume);
        }
    }

    public final h3.o.b_2 fc = new h3.o.b_2();
    public final DialogWindow.DialogOptions dialogDefaults = new DialogWindow.DialogOptions();

    /**
     * atlasSettings is created before assets because the assets host is built from it.
     */
    public AbstractGame(AnalyticsSink analytics) {
        this.atlasSettings = new i3.a_2();
        this.analytics = analytics;
        this.assets = new g3.c_2(this.atlasSettings);
        this.fc.m = 2;
        this.fc.n = 2;
        n3.a_2 color = n3.a_2.e;
        // fontColor and defaultButtonTint are given the same n3.a_2.e instance, while
        // fontColorButton gets a color of its own.
        this.registry.d(color.getClass(), color, "fontColor");
        this.registry.d(n3.a_2.class, new n3.a_2(-557204225), "fontColorButton");
        this.registry.d(n3.a_2.class, color, "defaultButtonTint");
    }

    /**
     * Adds the actor to the stage root, placed relative to the window host when there is one.
     */
    public final void showScreen(e4.b_2 screen) {
        final e4.b_2 windowHost = this.getWindowHost();
        if (windowHost != null) {
            this.currentStage.d.j0(windowHost, screen);
        } else {
            this.currentStage.d.h0(screen);
        }
    }

    /**
     * Takes the asset-name snapshot while holding the lock on assets, then walks it outside the
     * lock. Only assets whose type is n3.j_2 are wrapped in a b0_2 and handed to registry.d under
     * their asset name; every other asset type is skipped.
     */
    public final void registerTextures(g3.c_2 assets) {
        i4.a_2<String> assetNames;
        synchronized (assets) {
            assetNames = assets.b.d().c();
        }
        for (String assetName : assetNames) {
            if (assets.r(assetName).equals(n3.j_2.class)) {
                b0_2 region = new b0_2((n3.j_2) assets.p(n3.j_2.class, assetName));
                this.registry.d(b0_2.class, region,
                        assetName);
            }
        }
    }

    public abstract String getString(int id);

    public abstract String getFormattedString(int id, Object... args);

    /**
     * Called when a skin lookup fails, before the exception is rethrown.
     */
    public abstract void handleError();

    /**
     * Called with the dialog or screen that is now in front.
     */
    public abstract void restoreScreen(e4.b_2 screen);

    /**
     * Pairs the atlas region named after the font with a .fnt file named from font and size. For
     * example, createFont(48, "Chewy") reads "Chewy_48.fnt" through the Android AssetManager and
     * uses region "Chewy". A missing region calls handleError and rethrows.
     */
    public final o3.b_2 createFont(int fontSize,
            String fontName) {
        b0_2[] regions = {this.getRegion(fontName)};
        // The array is created empty, then its count is set to 1 and the single region is copied
        // in.
        i4.a_2<b0_2> regionArray = new i4.a_2<b0_2>(true, 1, b0_2.class);
        regionArray.b = 1;
        System.arraycopy(regions, 0, regionArray.a, 0, 1);
        final String key = fontName + "_" + fontSize + ".fnt";
        final AssetManager manager = c7.g_2.f.c;
        k3.g_2 fontFile = new k3.g_2(manager, key, 2);
        o3.b_2.a_2 parameter = new o3.b_2.a_2(
                fontFile, false);
        return new o3.b_2(parameter, regionArray, false);
    }

    /**
     * Differs from createImage only in using iconStyle instead of imageStyle.
     */
    public final g4.i createIcon(String name) {
        g4.i element = new g4.i(name, this.iconStyle);
        element.l0(1, 1);
        return element;
    }

    public final g4.i createImage(String name) {
        g4.i.a_2 imageElementStyle = this.imageStyle;
        g4.i element = new g4.i(name, imageElementStyle);
        element.l0(1, 1);
        return element;
    }

    /**
     * Dismisses the dialog and brings the dialog or screen below it back to the front.
     */
    public final void dismissDialog(DialogWindow dialogActor) {
        // A dialog that is not on a stage is only logged, and nothing else changes.
        if (dialogActor.a == null) {
            Log2.logWarnMessage(("attempt to dismiss dialogActor without stage: " + String.valueOf(dialogActor.getClass())));
            return;
        }
        // animating is set by the first dismissal, so calling this twice on the same dialog does
        // nothing the second time.
        if (dialogActor.animating) {
            // already dismissed
        } else {
            c7.g_2.c.d();
            // A null current screen is only logged; the dismissal still goes ahead.
            if (this.currentScreen == null) {
                String message = "Current screen is null when dismissing %s";
                try {
                    // Formatting calls the dialog's toString, so a failure there falls back to the
                    // plain message.
                    message = String.format("Current screen is null when dismissing %s", dialogActor);
                } catch (RuntimeException e) {
                    // keep the unformatted message
                }
                Log2.logWarnMessage(message);
            }
            l4.a_2 stageSize = this.currentStage.a;
            dialogActor.animateIn(stageSize.b, stageSize.c);
            dialogActor.animating = true;
            // A dialog that was missing from the stack only triggers a warning.
            Log2.checkWarn("dismissed dialog was not in the stack",
                    this.dialogStack.remove(dialogActor));
            e4.b_2 currentScreenOrDialog;
            if (this.dialogStack.isEmpty()) {
                currentScreenOrDialog = this.currentScreen;
            } else {
                // Removes entries through the iterator, which lets the loop prune while iterating:
                // dialogs with no stage and dialogs already being dismissed.
                for (Iterator i = this.dialogStack.iterator(); i.hasNext(); ) {
                    DialogWindow candidate = (DialogWindow) i.next();
                    if (candidate.a == null) {
                        Log2.logWarnMessage("removed dialog found in stack");
                        i.remove();
                        continue;
                    }
                    if (candidate.animating) {
                        Log2.logWarnMessage("dismissed dialog found in stack");
                        i.remove();
                    }
                }
                if (!this.dialogStack.isEmpty()) {
                    currentScreenOrDialog = (e4.b_2) this.dialogStack.get(this.dialogStack.size() - 1);
                } else {
                    // If pruning emptied the stack, nothing is restored here, even when
                    // currentScreen is set.
                    currentScreenOrDialog = null;
                }
            }
            Log2.checkWarn("currentDialogOrScreen is null", currentScreenOrDialog != null);
            if (currentScreenOrDialog != null) {
                // The front element goes to the subclass hook first, then to currentStage.s.
                this.restoreScreen(currentScreenOrDialog);
                this.currentStage.s(currentScreenOrDialog);
            }
        }
    }

    /**
     * Derives a disabled variant (tinted 0.45f, 0.45f, 0.45f, 1.0f) and an over variant (tinted
     * 1.0f, 1.0f, 1.0f, 0.45f) from base through v_2.v. The font color comes from the registry's
     * fontColorButton, and the disabled font color is a copy of it with its d component set to
     * 0.45f.
     */
    public final a0_2.a_2 buildButtonStyle(h4.g_2 base) {
        final n3.a_2 disabledColor = new n3.a_2(0.45f, 0.45f, 0.45f, 1.0f);
        final h4.g_2 disabled = v_2.v(base, disabledColor);
        final h4.g_2 over = v_2.v(base, new n3.a_2(1.0f, 1.0f, 1.0f, 0.45f));
        a0_2.a_2 style = new a0_2.a_2();
        style.a = base;
        style.b = disabled;
        style.e = over;
        style.p = this.buttonFont;
        style.q = (n3.a_2) this.registry.o(n3.a_2.class, "fontColorButton");
        n3.a_2 disabledFontColor = new n3.a_2(style.q);
        disabledFontColor.d = 0.45f;
        style.r = disabledFontColor;
        return style;
    }

    /**
     * Looks up the drawable named by primaryButtonStyle ("btn-blue" unless changed), applies
     * defaultButtonTint through v_2.v, and passes the result to buildButtonStyle.
     */
    public final a0_2.a_2 defaultButtonStyle() {
        String styleName = this.primaryButtonStyle;
        final n3.a_2 tint = (n3.a_2) this.registry.o(n3.a_2.class, "defaultButtonTint");
        return this.buildButtonStyle(v_2.v(this.registry.p(styleName), tint));
    }

    /**
     * The dialog is pushed on dialogStack before restoreScreen is called, so the stack's last
     * element and the front dialog agree; dismissDialog depends on finding the dialog in that
     * stack.
     */
    public final void showDialog(DialogWindow dialogActor) {
        final l4.a_2 stageSize = this.currentStage.a;
        dialogActor.Q(0, 0, stageSize.b, stageSize.c);
        // start fully transparent and fade in
        dialogActor.R(1, 1, 1, 0);
        dialogActor.y(o3.i.s(
                o3.i.r(0, 0, 0.4f, b4.e_2.f),
                o3.i.k(0.1f)));
        this.showScreen(dialogActor);
        this.dialogStack.add(dialogActor);
        this.restoreScreen(dialogActor);
        this.currentStage.s(dialogActor);
        c7.g_2.c.d();
    }

    public final h4.g_2 getDrawable(String name) {
        try {
            // Any i4.i lookup failure calls handleError and then rethrows the same exception;
            // getRegion and getRegions below follow the same pattern.
            return this.registry.p(name);
        } catch (i4.i all) {
            this.handleError();
            throw all;
        }
    }

    public final b0_2 getRegion(String regionName) {
        try {
            return this.registry.s(regionName);
        } catch (i4.i all) {
            this.handleError();
            throw all;
        }
    }

    public final i4.a_2<b0_2> getRegions(String regionSet) {
        try {
            return (i4.a_2) this.registry.o(RegionList.class, regionSet);
        } catch (i4.i all) {
            this.handleError();
            throw all;
        }
    }

    /**
     * @return the window host
     */
    public abstract e4.b_2 getWindowHost();

    /**
     * Plays the sound unless it was played less than 50 ms ago.
     *
     * @param name sound name
     */
    public final void playSound(String name, float volume) {
        // With sound off, nothing plays and no timestamp is recorded.
        if (this.soundEnabled) {
            final HashMap volumes = this.volumes;
            final Long timestamp = (Long) volumes.get(name);
            // The timestamp is stored only when the sound actually plays. For example, calls 30 ms
            // apart at 0, 30, 60 and 90 ms play at 0 and 60 and skip 30 and 90.
            if (timestamp != null && System.currentTimeMillis() - timestamp < 50L) {
                return;
            }
            ((j3.b_2) assets.p(j3.b_2.class, name)).f(volume);
            volumes.put(name, System.currentTimeMillis());
        }
    }

    public final void playSoundEvent(SoundEvent event) {
        this.playSound(event.soundName, event.volume);
    }

    /**
     * Sets soundEnabled from the parameter. When analytics is non-null, it also passes the
     * opposite value to the Mobile Ads singleton as the app mute state, while holding that
     * singleton's lock. The check requires MobileAds to be initialized first. A RemoteException is
     * logged and not rethrown.
     */
    public final void setSoundEnabled(boolean asynchronous) {
        this.soundEnabled = asynchronous;
        AnalyticsSink analytics = this.analytics;
        if (analytics != null) {
            boolean muted = !asynchronous;
            u2_2 mobileAds = u2_2.b();
            synchronized (mobileAds.e) {
                com.google.android.gms.common.internal.o.j(
                        "MobileAds.initialize() must be called prior to setting app muted state.",
                        mobileAds.f != null);
                try {
                    mobileAds.f.zzp(muted);
                } catch (RemoteException e) {
                    zzcho.zzh("Unable to set app mute state.", e);
                }
            }
        }
    }

    /**
     * The toast is added straight to the stage root, not to dialogStack, so dismissDialog never
     * tracks it.
     */
    public final void showToast(String message) {
        final e4.h_2 stage = this.currentStage;
        final DrawableActor toast = new DrawableActor(this,
                message);
        stage.d.h0(toast);
        c7.g_2.c.d();
    }

    /**
     * The pack atlas is queued first, while holding the lock on the assets host. The other names
     * are then queued by suffix. Suffix matching is case-sensitive, so for example "logo.PNG" is
     * ignored, as is any name with another suffix.
     */
    public final void loadAssetList(List assetList, androidx.lifecycle.s_2 owner) {
        this.lifecycleOwner = owner;
        final h3.h_2.a_2 atlasParams;
        final g3.c_2 assetHost = this.assets;
        synchronized (assetHost) {
            final String fileName = "packed/pack.atlas";
            assetHost.z(fileName, o3.m_2.class, null);
        }
        atlasParams = new h3.h_2.a_2();
        atlasParams.k = "packed/pack.atlas";
        Iterator assetNamesIterator = assetList.iterator();
        while (assetNamesIterator.hasNext()) {
            String assetName = (String) assetNamesIterator.next();
            if (assetName.endsWith(".png") || assetName.endsWith(".jpg")) {
                assetHost.z(assetName, n3.j_2.class, this.fc);
            } else if (assetName.endsWith(".ogg") || assetName.endsWith(".mp3")) {
                assetHost.y(j3.b_2.class, assetName);
            } else if (assetName.endsWith(".p")) {
                // .p files are loaded with parameters that point at the same pack atlas queued
                // above.
                assetHost.z(assetName, o3.f_2.class, atlasParams);
            }
        }
    }

    /**
     * Atlas regions with a "split" value throw. Rotated or trimmed atlas regions become an h4.l_2
     * wrapping an o3.m_2.b_2. All other regions, including those that are not atlas regions,
     * become an h4.m_2.
     */
    public static h4.c_2 toDrawable(b0_2 region) {
        if (region instanceof o3.m_2.a_2) {
            o3.m_2.a_2 srcRegion = (o3.m_2.a_2) region;
            if (srcRegion.f("split") != null) {
                throw new IllegalStateException(
                        "Not yet implemented for 9-patches");
            }
            // rotated or trimmed regions need a sprite
            if (srcRegion.p || srcRegion.l != srcRegion.n || srcRegion.m != srcRegion.o) {
                return new h4.l_2(new o3.m_2.b_2(
                        srcRegion));
            }
        }
        return new h4.m_2(region);
    }

    public abstract void loadAssets(androidx.lifecycle.s_2 owner);

    /**
     * The named drawable goes through buildButtonStyle; an unknown name calls handleError and
     * rethrows.
     */
    public final a0_2.a_2 loadButtonStyle(String name) {
        return this.buildButtonStyle(this.getDrawable(name));
    }
}
