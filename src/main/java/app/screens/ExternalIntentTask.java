/*
 * Task whose j() starts an empty Intent through IntentLauncher with a null first argument; an
 * ActivityNotFoundException propagates to the caller.
 */
package app.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.intents.IntentLauncher;

public final class ExternalIntentTask extends h4.e_2 {

    @Override
    public final void j() {
        try {
            IntentLauncher.start(null, new Intent());
            return;
        } catch (ActivityNotFoundException e) {
            throw e;
        }
    }
}
