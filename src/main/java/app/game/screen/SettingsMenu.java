/*
 * A toolbar row holding a sound toggle and then one BoosterPanel per entry of
 * Boosters.extendedBoosters, all sized from the scene's toolbarParams. Each panel gets a
 * LevelSelectListener that forwards toggles to the level flow. Its showBoard is fixed at
 * construction from hasUnlockedItem for the current level limit. The menu adds itself to
 * app.services in the constructor and on each attach, and removes itself when detached. Every
 * status change refreshes all panels.
 */
package app.game.screen;

import app.level.Boosters;
import app.level.LevelController2;
import app.save.GameProgressManager;
import app.screens.AbstractGame;
import com.zalnonex.match.MatchGame;

import java.util.ArrayList;

public final class SettingsMenu extends g4.z_2 implements GameProgressManager.StatusListener {

    public static final int DEFAULT_LEVEL = 0;

    public final ArrayList<BoosterPanel> levelSlots;
    public final g4.b_2 soundToggle;
    public final MatchGame app;

    public SettingsMenu(MatchGame app) {
        this.app = app;
        app.services.addListener(this);

        soundToggle = createSoundToggle(app);

        Insets2 picker = app.scene.iconSet.toolbarParams;
        g4.c_2 cell = y0(soundToggle);
        // picker.left serves here as the sound cell's size in both p and f, not as an inset.
        cell.p(picker.left);
        cell.f(picker.left);
        cell.r = g4.c_2.N;
        cell.h(picker.right);
        cell.i(picker.bottom);
        cell.a(8);

        // Slots are picker.left divided by 0.825, and dx is half the extra width. With left = 66,
        // slotWidth is 80, dx is 7 and the bottom padding becomes picker.bottom - 7.
        final float SCALE = 0.825F;
        float slotWidth = picker.left / SCALE;
        float dx = (slotWidth - picker.left) / 2f;
        levelSlots = new ArrayList<>();
        for (Boosters.InfoBooster info : Boosters.extendedBoosters) {
            BoosterPanel i = new BoosterPanel(app, info);
            BoosterPanel.ToggleListener listener = new LevelSelectListener(app, i, info);
            i.listeners.add(listener);
            // Read once, so a later change of levelLimit_ does not update showBoard. refresh calls
            // do not set it either.
            i.showBoard = app.actionManager.hasUnlockedItem(
                    app.actionManager.flow.state.level.levelLimit_,
                    info.type);
            i.refresh();
            levelSlots.add(i);

            cell = y0(i);
            cell.p(slotWidth);
            cell.f(slotWidth);
            cell.h(picker.top);
            cell.i(picker.bottom - dx);
        }
        // Every panel is refreshed again once the whole list exists, in addition to the refresh
        // each got inside the loop.
        for (BoosterPanel slot : levelSlots) {
            slot.refresh();
        }
    }

    public static g4.g_2 createSoundToggle(MatchGame app) {
        AbstractGame game = app.scene.uiContext;
        g4.a0_2.a_2 toggleStyle = game.loadButtonStyle(app.scene.iconSet.soundButtonBg);
        g4.g_2.a_2 style = new g4.g_2.a_2(toggleStyle);
        style.b = style.a;
        style.p = game.getDrawable("sound-on");
        style.q = game.getDrawable("sound-off");
        g4.g_2 toggle = new g4.g_2(style);
        // The value passed to P0 is the negation of soundEnabled. SoundToggleHandler likewise
        // treats the negation of toggle.q0 as the next setting, so the two must stay inverted
        // together.
        toggle.P0(!app.screen.soundEnabled);
        toggle.z(new SoundToggleHandler(app, toggle));
        return toggle;
    }

    @Override
    public void a0(e4.h_2 parent) {
        super.a0(parent);
        if (parent == null)
            app.services.removeListener(this);
        else
            app.services.addListener(this);
    }

    @Override
    public void onStatusChanged(GameProgressManager.SaveStatus status) {
        for (BoosterPanel slot : levelSlots) {
            slot.refresh();
        }
    }

    public static final class LevelSelectListener implements BoosterPanel.ToggleListener {

        public final BoosterPanel slot;
        public final MatchGame app;
        public final Boosters.InfoBooster info;

        public LevelSelectListener(MatchGame app, BoosterPanel slot, Boosters.InfoBooster info) {
            this.app = app;
            this.slot = slot;
            this.info = info;
        }

        @Override
        public void onToggle(boolean v) {
            LevelController2 actions = app.actionManager.flow;
            // While input is blocked (paused or the level over) the toggle is refused: denied
            // feedback plays, the slot is set back to inactive and the booster state is left untouched.
            if (actions.inputBlocked) {
                c7.g_2.b.m();
                slot.setActive(false);
            } else {
                // When input is open, v goes to the flow unchanged, and the flow decides the
                // booster state.
                actions.setBoosterActive(info, v);
            }
        }
    }

    public static final class Insets2 {
        /**
         * Plain mutable ints that start at 0 until assigned.
         */
        public int left, top, right, bottom;
    }
}
