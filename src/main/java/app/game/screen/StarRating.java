/*
 * Row of three star slots built from the stars-empty and stars-full region lists, with a
 * ParticleStage passed to h0 before the slots. The filled stars are created but not placed into
 * any slot here. The constructor also prepares one PlaySoundAction from the scene's starImpact
 * sound, stored in labelStyle.
 */
package app.game.screen;

import app.effects.ParticleStage;
import app.screens.AbstractGame;
import com.zalnonex.match.MatchGame;

/**
 * A row of three empty stars; the filled stars are kept aside to be
 * stacked onto the empty ones.
 */
public final class StarRating extends g4.z_2 {

	public static final b4.e_2.h_2 starAnim;

	static {
		starAnim = new b4.e_2.h_2(3.0f, 2.2f, 2);
	}

	public final MatchGame context;
	public final g4.y_2[] emptyStars;
	public final g4.f_2[] filledStars;
	public final AbstractGame.PlaySoundAction labelStyle;
	public final ParticleStage scoreBar;

	public StarRating(final MatchGame context) {
		this.emptyStars = new g4.y_2[3];
		this.filledStars = new g4.f_2[3];
		this.context = context;
		final AbstractGame ui = context.scene.getUiContext();
		this.scoreBar = new ParticleStage(ui.assetLoader);

		h0(this.scoreBar);

		final BaseLevelScreen scene = context.scene;

		// Sound played for each earned star
		AbstractGame.SoundEvent sndEvent = scene.iconSet.sounds.starImpact;
		// The action copies the sound name and volume from the starImpact event and holds the UI
		// context needed to play it.
		AbstractGame.PlaySoundAction sound = o3.i.d(AbstractGame.PlaySoundAction.class);
		sound.game = ui;
		sound.soundName = sndEvent.soundName;
		sound.volume = sndEvent.volume;
		this.labelStyle = sound;

		// Slot i reads the i-th entry of each region list, so both lists need at least three
		// entries, each castable to o3.b0_2. The slots are passed to y0 in the order 0, 1, 2.
		for (int i = 0; i < emptyStars.length; i++) {
			g4.f_2 emptyStar = new g4.f_2((o3.b0_2) scene.uiContext.getRegions("stars-empty").get(i));

			this.emptyStars[i] = new g4.y_2();

			this.emptyStars[i].h0(emptyStar);

			this.filledStars[i] = new g4.f_2((o3.b0_2) scene.uiContext.getRegions("stars-full").get(i));

			y0(emptyStars[i]);
		}
	}
}
