/*
 * Serves two separate roles, chosen by the constructor. Built with a RefillDialog and an
 * AbstractGame, it holds a sprite from the "corner-monster" drawable for that dialog's panel.
 * Built with a CustomEventAdapter and a callback, it forwards banner load, failure and click
 * events to the callback. Both fields are typed Object and every method casts them, so each method
 * only works on an instance made by the matching constructor.
 */
package game.levels;

import android.view.View;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import com.google.android.gms.internal.ads.zzcho;

import app.game.screen.RefillDialog;

import app.screens.AbstractGame;

/**
 * Relays custom event banner callbacks to the mediation listener. Also places the corner
 * monster on a RefillDialog.
 */
public final class AdEventRelay implements z5.b_2 {
	public final Object adapter;
	public final Object listener;

	/**
	 * Fills the shared fields with the dialog and a new sprite; layoutSprite and attachSprite cast
	 * them back.
	 */
	public AdEventRelay(AbstractGame context, RefillDialog refillDialog) {
		adapter = refillDialog;

		listener = new g4.f_2(context.getDrawable("corner-monster"));
	}

	public final void layoutSprite() {
		e4.b_2 livesController = ((RefillDialog) adapter).panel;
		g4.f_2 sprite = (g4.f_2) listener;
		// The second argument puts the sprite 12 units past the panel's l edge. For example, a
		// panel l of 300 and a sprite l of 100 give 212.
		sprite.W(-12.0f, livesController.l - sprite.l + 12.0f);
	}

	public final void attachSprite() {
		((RefillDialog) adapter).panel.h0((g4.f_2) listener);
	}

	public AdEventRelay(CustomEventAdapter customEventAdapter, y5.m_2 callback) {
		adapter = customEventAdapter;
		listener = callback;
	}

	@Override
	public final void d(View view) {
		zzcho.zze("Custom event adapter called onAdLoaded.");
		((CustomEventAdapter) adapter).a = view;
		((y5.m_2) listener).onAdLoaded((CustomEventAdapter) adapter);
	}

	@Override
	public final void b(int errorCode) {
		zzcho.zze("Custom event adapter called onAdFailedToLoad.");
		((y5.m_2) listener).onAdFailedToLoad((CustomEventAdapter) adapter, errorCode);
	}

	@Override
	public final void onAdClicked() {
		zzcho.zze("Custom event adapter called onAdClicked.");
		((y5.m_2) listener).onAdClicked((CustomEventAdapter) adapter);
	}
}
