/*
 * Builds the home screen scene in initStage. It creates glow, hills, two clouds, a swaying and
 * hopping tile, trees, grass, two flashing level icons and a title, and passes each one to h0.
 * Each cloud gets an o3.i.E chain that joins an o3.i.r step to an f4.a_2 whose d is a
 * CloudSlideLeft or CloudSlideRight. makeSway builds the same two-step SpriteMoveAction pair for
 * the tile, both trees and the grass, each with a different amount. createButtonBar and
 * createHomeButton assemble the button row and the start button.
 */
package app.game.screen;

import app.core.SpriteActor;
import app.core.SpriteMoveAction;
import app.map.HomeScreen;
import app.map.StartButtonAction;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;
import app.game.screen.TileRenderer.TileState;

/**
 * Home screen of the match game.
 */
public final class HomeScene extends HomeScreen {
	public HomeScene(MatchGame game) {
		super(game);
	}

	@Override
	public final void initStage() {
		MatchGame game = this.game;
		e4.b_2 background;

		g4.f_2 flares = new g4.f_2(game.getRegion("flares-and-glow"));
		flares.Q(0, 80, 768, 502);
		h0(flares);

		// Background hills
		background = new g4.f_2(game.getRegion("hill"));
		background.Q(0, 0, 768, 320);
		h0(background);

		// Clouds
		f4.g_2 cloudMove;
		f4.a_2 cloudAction;

		g4.f_2 cloud1 = new g4.f_2(game.getRegion("cloud-home"));
		cloud1.Z(478, 278);
		cloud1.W(-350, 950);
		cloudMove = o3.i.r(1050, 950, 100, null);
		cloudAction = o3.i.d(f4.a_2.class);
		cloudAction.d = new CloudSlideLeft(cloud1);
		cloud1.y(o3.i.m(o3.i.E(cloudMove, cloudAction)));

		g4.f_2 cloud2 = new g4.f_2(game.getRegion("cloud-home"));
		cloud2.Z(638, 371);
		cloud2.W(400, 700);
		cloudMove = o3.i.r(1000, 700, 80, null);
		cloudAction = o3.i.d(f4.a_2.class);
		// CloudSlideRight passes -638 and 700, keeping the 700 used above. Its o3.i.r target is
		// 1000 with a third argument of 80, against 1050 and 100 for cloud1.
		cloudAction.d = new CloudSlideRight(cloud2);
		cloud2.y(o3.i.m(o3.i.E(cloudMove, cloudAction)));

		h0(cloud1);
		h0(cloud2);

		// Swaying and hopping tile
		e4.b_2 bird = new SpriteActor(game.scene.getBoard().getTile(2, TileState.SELECTED));
		bird.Z(135, 135);
		bird.U();
		bird.O(40);

		// 0.1 is the largest sway amount in this scene; the trees use 0.02 and 0.01 and the grass
		// uses 0.04.
		f4.q swing = makeSway(0.1f);
		bird.y(o3.i.m(swing));

		// Hop up and down now and then
		bird.y(o3.i.m(o3.i.H(o3.i.h(2),
			o3.i.q(0, 40, 0.3f, null),
			o3.i.h(1),
			o3.i.q(0, -40, 0.3f, null),
			o3.i.h(5))));
		// The hop chain above uses o3.i.q with 40 and then -40, each with a third argument of 0.3,
		// separated by o3.i.h values of 2, 1 and 5.
		bird.W(60, 590);
		h0(bird);

		// Animated tree
		e4.b_2 tree = new SpriteActor(game.getRegion("tree"));
		swing = makeSway(0.02f);
		tree.y(o3.i.m(swing));
		tree.Z(409, 661);
		tree.W(-160, 60);
		h0(tree);

		// Tile icons at the bottom edge
		final float LEVEL_BUTTON_1X = 115;
		final float LEVEL_BUTTON_1Y = -35;
		final float LEVEL_BUTTON_2X = 580;
		final float LEVEL_BUTTON_2Y = -75;

		// createLevelIcon already passes its layout to h0, so the icon is not passed to h0 again
		// here. The first argument, 7, is the idle wait and the second, 2, is the tile level.
		e4.b_2 flame = createLevelIcon(7, 2);
		flame.y(o3.i.m(o3.i.G(o3.i.h(5.0f),
			o3.i.r(LEVEL_BUTTON_1X, -100, 0.5f, null),
			o3.i.h(1.0f),
			o3.i.r(LEVEL_BUTTON_1X, LEVEL_BUTTON_1Y, 0.2f, null))));
		flame.P(0.5f);
		flame.O(-15);
		flame.W(LEVEL_BUTTON_1X, LEVEL_BUTTON_1Y);

		// The second icon waits 12 instead of 5 before its chain, goes to 650, -120 first, and
		// uses idle wait 5 with tile level 1.
		flame = createLevelIcon(5, 1);
		flame.y(o3.i.m(o3.i.G(o3.i.h(12.0f),
			o3.i.r(650, -120, 0.2f, null),
			o3.i.h(0.8f),
			o3.i.r(LEVEL_BUTTON_2X, LEVEL_BUTTON_2Y, 0.3f, null))));
		flame.P(0.4f);
		flame.O(20);
		flame.W(LEVEL_BUTTON_2X, LEVEL_BUTTON_2Y);

		// Animated background trees
		tree = new SpriteActor(game.getRegion("tree"));
		swing = makeSway(0.01f);
		tree.y(o3.i.m(swing));
		tree.Z(540, 874);
		tree.W(400, 0);
		h0(tree);

		// Grassy slope foreground
		tree = new SpriteActor(game.getRegion("grass-home"));
		swing = makeSway(0.04f);
		tree.y(o3.i.m(swing));
		tree.Z(768, 212);
		tree.W(0, 0);
		h0(tree);

		// Title banner
		tree = new g4.f_2(game.getRegion("title"));
		tree.Z(500, 270);
		tree.W(133, 750);
		h0(tree);
	}

	@Override
	public final e4.b_2 createOverlay() {
		throw new UnsupportedOperationException("Implement this method to support instant app");
	}

	@Override
	public final g4.z_2 createButtonBar(g4.b_2 shop, g4.b_2 start, g4.b_2 levels) {
		// The row is passed to h0 here as well as returned to the caller.
		g4.z_2 layout = new g4.z_2();
		layout.G.o = g4.c_2.L;
		layout.W(180, 220);
		layout.Z(400, 200);
		h0(layout);

		// The buttons go to y0 in the order levels, shop, start, which is not the parameter order.
		layout.y0(levels);
		layout.y0(shop);
		layout.y0(start);
		return layout;
	}

	/**
	 * Create the start button.
	 */
	@Override
	public final g4.a0_2 createHomeButton(StartButtonAction startAction) {
		MatchGame game = this.game;
		g4.a0_2.a_2 buttonStyle = game.screen.defaultButtonStyle();
		buttonStyle.p = assets.buttonFont;
		g4.a0_2 start = new g4.a0_2(game.getString(R.string.start), buttonStyle);
		start.c0(350);
		// The x argument is (768 - start.k) / 2; for example, a k of 350 gives 209.
		start.W((768.0f - start.k) / 2.0f, 500);
		start.z(startAction);
		return start;
	}

	/**
	 * Returns an o3.i.E pair of SpriteMoveAction steps with d of 2, f of b4.e_2.c and deltaY of 0.
	 * The deltaX values are r and then -r, so across the pair they sum to zero; with r = 0.1 that
	 * is +0.1 followed by -0.1.
	 */
	public static f4.q makeSway(float r) {
		SpriteMoveAction action1 = o3.i.d(SpriteMoveAction.class);
		action1.d = 2;
		action1.f = b4.e_2.c;
		action1.deltaX = r;
		action1.deltaY = 0;

		SpriteMoveAction action2 = o3.i.d(SpriteMoveAction.class);
		action2.d = 2;
		action2.f = b4.e_2.c;
		action2.deltaX = -r;
		action2.deltaY = 0;

		return o3.i.E(action1, action2);
	}

	/**
	 * Creates a tile icon from its selected and idle images, with the idle
	 * image flashing now and then, and adds it to this screen.
	 */
	public final g4.y_2 createLevelIcon(float idleDuration, int level) {
		MatchGame game = this.game;
		g4.y_2 layout = new g4.y_2();

		layout.w = true;

		g4.f_2 staticFrame = new g4.f_2(game.scene.getBoard().getTile(level, TileState.SELECTED));
		e4.b_2 bulb = new g4.f_2(game.scene.getBoard().getTile(level, TileState.IDLE));

		// Wait, then briefly flash the idle image
		f4.h_2 idle = o3.i.G(
			o3.i.h(idleDuration),
			o3.i.k(0.01f),
			o3.i.h(0.2f),
			o3.i.l(0.01f));
		// Each cycle is o3.i.h(idleDuration), o3.i.k(0.01), o3.i.h(0.2) and o3.i.l(0.01). With an
		// idleDuration of 7, the arguments add up to 7.22.
		bulb.y(o3.i.m(idle));
		bulb.R(1, 1, 1, 0);
		layout.h0(staticFrame);
		layout.h0(bulb);
		h0(layout);
		return layout;
	}
}
