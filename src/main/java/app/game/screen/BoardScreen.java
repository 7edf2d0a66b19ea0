/*
 * Board view for a match level, holding a header group, a cell group, an objective panel and a
 * sound toggle. The cell group turns touches into selection calls on BoardTouchListener, and
 * cellRenderer's background is drawn before the children. refreshRewards later shows a level's
 * hint in three steps. It moves the actors at levelData's points from the controller's field into
 * cellGroup, animates the finger icon across those cells using rowY and the layout's cell sizes,
 * and rebuilds the objective panel's speech label from the level's text resource.
 */
package app.game.screen;

import app.core2.Log2;
import app.level.IndexedItems;
import app.level.Point2;
import com.zalnonex.match.MatchGame;
import game.levels.TutorialMonsterView;

public final class BoardScreen extends e4.e_2 {
	public final MatchGame game;
	/** Receives board touches and holds the highlighted actors. */
	public final e4.e_2 cellGroup = new e4.e_2();
	public final e4.e_2 headerGroup = new e4.e_2();
	public final BoardLayout layout;
	public final BoardTouchListener selectionHandler;
	public final TutorialMonsterView objectivePanel;

	/** Draws the board background. */
	public final h4.l_2 cellRenderer;
	public final g4.f_2 boosterIcon;
	public IndexedItems levelData;
	public SlimeLayer overlay;

	/**
	 * selectionHandler is checked first because the touch listener below forwards every event to
	 * it; the objective panel starts with its g flag false, and refreshRewards sets that flag
	 * later.
	 */
	public BoardScreen(final MatchGame game, final int rowCount, final int colCount,
			BoardTouchListener selectionHandler, final SettingsMenu settingsMenu) {
		Log2.checkFatal("selectionHandler must not be null", selectionHandler != null);
		this.game = game;
		final BaseLevelScreen scene = game.scene;
		layout = new BoardLayout(rowCount, colCount);
		this.selectionHandler = selectionHandler;

		// Create the objective panel.
		objectivePanel = new TutorialMonsterView(scene.uiContext);
		objectivePanel.g = false;
		h0(this.headerGroup);
		h0(this.cellGroup);
		h0(this.objectivePanel);

		// Add a sound toggle to the board.
		settingsMenu.soundToggle.g = false;
		final e4.b_2 soundIcon = SettingsMenu.createSoundToggle(game);
		SettingsMenu.Insets2 tileSet = scene.iconSet.toolbarParams;
		// sz uses integer arithmetic: top 15 and right 10 give 2 + (15 + 7) + 20 = 44, so the
		// second value passed to W is 10 + 44 = 54.
		int sz = 2 + (tileSet.top + tileSet.top / 2) + 2 * tileSet.right;
		soundIcon.Z(tileSet.left, tileSet.left);
		soundIcon.W(tileSet.right, tileSet.right + sz);
		h0(soundIcon);

		// Initialize the cell renderer.
		final n3.a_2 BG = new n3.a_2(n3.a_2.f);
		BG.d = 0.75f;
		o3.k_2 patch = new o3.k_2(scene.getUiContext().region);
		patch.p(BG);
		this.cellRenderer = new h4.l_2(patch);
		// Each handler forwards the local x and y to selectionHandler. g calls s0 on boosterIcon,
		// starts a selection and returns true every time, h passes drags, and i finishes the
		// selection.
		this.cellGroup.z(new e4.g_2() {
			@Override
			public boolean g(final e4.f_2 actor, final float x, final float y, int pointer,
					final int button) {
				s0(boosterIcon, true);
				selectionHandler.startSelection(x, y);
				return true;
			}

			@Override
			public void h(e4.f_2 actor, float x, float y, int pointer) {
				selectionHandler.selectDragged(x, y);
			}

			@Override
			public void i(e4.f_2 actor, float x, float y, int pointer, int button) {
				selectionHandler.finishSelection(x, y);
			}
		});
		this.boosterIcon = new g4.f_2(game.getRegion(scene.iconSet.tutorialFinger));
		// The second size is 256 * l / k of the icon: for example, l 128 and k 64 give 512.
		this.boosterIcon.Z(256, (256 * this.boosterIcon.l / this.boosterIcon.k));
		this.boosterIcon.f = 2;
	}

	@Override public final void D(o3.l_2 g, float p) {
		// cellRenderer is drawn at this group's i_2, j, k and l before super.D runs, so it comes
		// first in the draw order, ahead of every child.
		this.cellRenderer.f(g, i_2, j, k, l);
		super.D(g, p);
	}

	@Override public final void e0() {
		float cloudHeight = 300.0f;
		float cloudMargin = 10.0f;
		float cloudOverlap = 130.0f;
		// The panel overlaps the board top by 130: with getTop() 1000 it starts at y 830 and,
		// being 300 high, reaches 1130.
		float cloudY = this.layout.getTop() - cloudHeight + cloudOverlap;
		this.objectivePanel.Q(cloudMargin, cloudY, 748.0f,
				cloudHeight);
	}

	/**
	 * Rows count down from the top of the layout. For example, originY 100, height 800, cellHeight
	 * 100, row 2 and an icon l * p of 50 give 100 + 800 - 200 - 100 + 50 - 50 + 5 = 605.
	 */
	public final float rowY(int row) {
		BoardLayout layout = this.layout;
		float cellHeight = layout.cellHeight;
		e4.b_2 icon = boosterIcon;
		return (layout.originY + layout.height - (row * cellHeight)) - cellHeight
				+ cellHeight / 2 - icon.l * icon.p + 5;
	}

	public final void refreshRewards() {
		IndexedItems levelData1 = this.levelData;
		// Nothing runs without levelData; when it is set, items must hold at least one point
		// because the hint path reads items.get(0).
		if (levelData1 == null) {
			return;
		}

		final MatchGame game = this.game;

		for (Point2 p : levelData1.items) {
			// Every point must map to a BlasterActor in the controller's field, and N() is called
			// on each actor before it is passed to cellGroup.
			final BlasterActor actor = (BlasterActor) game.actionManager.flow.state.field
					.getCell(p.x, p.y);
			Log2.checkFormat(actor != null, "No actor at %s", p);
			actor.N();
			this.cellGroup.h0(actor);
		}

		// Animate the hint icon over the items.
		final e4.b_2 icon = this.boosterIcon;
		this.s0(icon, true);
		Point2 p = levelData1.items.get(0);
		// Each hint position is x * cellWidth + originX + 20 for x, and rowY of the item's y for
		// y; the icon is placed at item 0 before the sequence is built.
		icon.W(p.x * this.layout.cellWidth + this.layout.originX + 20,
				rowY(p.y));
		icon.A();
		f4.b_2 fadeIn = (f4.b_2) o3.i
				.d(f4.b_2.class);
		fadeIn.j = 0;
		fadeIn.d = 0;
		fadeIn.f = null;
		icon.y(fadeIn);

		f4.h_2 seq = (f4.q) o3.i
				.d(f4.q.class);
		p = levelData1.items.get(0);
		// The first step targets item 0 with 0 as its third argument, later items use 0.5, and the
		// path is bracketed by the 0.2 steps from k and l.
		seq.e(o3.i.r(p.x * this.layout.cellWidth
				+ this.layout.originX + 20, rowY(p.y), 0, null));
		seq.e(o3.i.k(0.2f));
		for (int i = 1; i < levelData1.items.size(); ++i) {
			final Point2 p2 = levelData1.items.get(i);
			seq.e(o3.i.r(p2.x * this.layout.cellWidth +
					this.layout.originX + 20, rowY(p2.y), 0.5f, null));
		}
		seq.e(o3.i.l(0.2f));
		icon.y(o3.i.m(seq));
		this.h0(icon);

		final Integer task = levelData1.count;
		// count holds a string resource id; null gives empty text and also sets the panel's g flag
		// to false below.
		final String taskText = task == null ? "" : game.getString(task.intValue());
		TutorialMonsterView panel = this.objectivePanel;
		if (panel.cloudLabel != null) {
			panel.cloudLabel.N();
		}
		final g4.i.a_2 cloudStyle = new g4.i.a_2(n3.a_2.e,
				panel.assets.bodyFont);
		cloudStyle.c = (panel.cloudImage);
		panel.cloudLabel = new g4.i(taskText, cloudStyle);
		panel.cloudLabel.m0(.8f);
		panel.cloudLabel.l0(1, 1);
		panel.cloudLabel.p0();
		/// bubble label
		int extraLines = (taskText.length() / 20) - 2;
		int fontMargin = 200;
		int height = 230;
		int yOffset = 70;
		if (extraLines > 0) {
			height += extraLines * 30;
			yOffset -= extraLines * 5;
		}
		panel.cloudLabel.Q(fontMargin, yOffset,
				548, height);

		panel.h0(panel.cloudLabel);
		panel.g = task != null;

		// overlay is optional; when it is set, g0 is called on it after the hint and label are
		// rebuilt.
		if (overlay != null) {
			overlay.g0();
		}
	}
}
