/*
 * Hosts a full-screen ad screen in a translucent dialog fragment and passes the fragment's
 * lifecycle to a BaseScreen.ScreenHolder. onCreateView has the holder create the screen's view and
 * wraps it in a card. Resume, pause and destroy go to the holder, onStop reports the screen
 * dismissed, and state is saved into the outgoing Bundle. When the hosting activity is gone,
 * isFinishing relaunches the ad in its own activity with the same arguments.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appbrain.AppBrainActivity;
import app.core2.ThreadUtils;

/**
 * DialogFragment used for fullscreen interstitials.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class ModalAdDialogFragment extends DialogFragment
    implements BaseScreen.ScreenHost {
  public final BaseScreen.ScreenHolder state = new BaseScreen.ScreenHolder();

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Dialog dialog = getDialog();
    // The content is replaced only when both the dialog and the screen's overlay view exist.
    View view = state.screen == null ?  null : state.screen.getOverlayView();
    if (dialog != null && view != null) {
      // Re-set the content view so that it is laid out for the new configuration.
      dialog.setContentView(BaseScreen.wrapInCard(view));
    }
  }

  @Override
  public boolean isClosed() {
    // We are closed when we are no longer added to the activity
    return !isAdded();
  }

  @Override
  public Context getContext() {
    return getActivity();
  }

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public boolean isFinishing() {
    // When the activity is gone, the ad restarts in its own activity with this fragment's
    // arguments and true is returned; otherwise false.
    if (ThreadUtils.isActivityGone(getActivity())) {
      AppBrainActivity.start(getActivity(), getArguments());
      return true;
    }
    return false;
  }

  @Override
  public void close() {
    // dismissAllowingStateLoss lets the dialog close even after the activity has saved its state,
    // where a plain dismiss would throw.
    dismissAllowingStateLoss();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(getActivity(),
        android.R.style.Theme_Translucent_NoTitleBar) {
      @Override
      public void onBackPressed() {
        // Back closes the dialog only once the holder no longer reports the screen alive; until
        // then the press is swallowed.
        if (!state.isAlive()) {
          super.onBackPressed();
        }
      }
    };
    LayoutFactory.prepareDialog(dialog);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = state.create(this, savedInstanceState);
    return BaseScreen.wrapInCard(view);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Save state to restore
    outState.putLong("StartTime", state.startTime);
    // The screen adds its own state to the same outState before the fragment saves its state.
    if (state.screen != null) {
      state.screen.onRestoreState(outState);
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStop() {
    if (state.screen != null) {
      BaseScreen.reportDismissed(state.screen);
    }
    super.onStop();
  }

  @Override
  public void onResume() {
    // super runs before the holder resumes, while on pause the holder pauses before super, so the
    // screen is active only within the fragment's resumed period.
    super.onResume();
    state.resume();
  }

  @Override
  public void onPause() {
    state.pause();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    state.destroy();
    super.onDestroy();
  }
}
