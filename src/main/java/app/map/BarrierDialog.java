/*
 * Builds the barrier popup: a blurred backdrop, a boat image, a talking monster, a pulsing
 * continue button and a cloud holding a title and a description label. The continue button carries
 * a BarrierUnlockTask built from the callback and the barrier name. The back key gets a
 * PopupCloseTask, which does no unlock. All geometry is fixed in stage units.
 */
package app.map;

import b4.e_2;

import com.zalnonex.match.R;

import g4.a0_2;

import app.level.LevelController.BarrierCallback;
import app.game.screen.GameView;
import app.game.screen.SlimeSprite;
import app.screens.AbstractGame;
import app.screens.Dialogs;

public abstract class BarrierDialog extends g4.z_2 {
  public final AbstractGame assets;

  /**
   * The GameView supplies the UI context used for every string, drawable and button style lookup
   * below; the same callback reaches both the continue path and the back-key path.
   */
  public BarrierDialog(GameView onComplete, String barrierName, BarrierCallback callback) {
    this.assets = onComplete.getUiContext();
    h4.g_2 backgroundDrawable = onComplete.uiContext.getDrawable("blurry-bg");
    h0(new SlimeSprite(backgroundDrawable));
    BarrierUnlockTask unlockTask = new BarrierUnlockTask(this, callback, barrierName);
    Dialogs.addBackKeyListener(this, new PopupCloseTask(callback));
    String title = this.assets.getString(R.string.game_bonus_1);
    String description = this.assets.getString(R.string.game_bonus_2);
    h4.g_2 boat = this.assets.getDrawable("boat-big");

    e4.b_2 background = new g4.f_2(boat);
    background.Q(0.0F, 0.0F, 756.0F, 329.0F);
    h0(background);

    h4.g_2 monster = this.assets.getDrawable("talking-green-monster");
    e4.b_2 character = new g4.f_2(monster);
    character.Q(104.0F, 104.0F, 565.0F, 514.0F);
    h0(character);

    a0_2 closeBtn = new a0_2(this.assets.getString(R.string.barrier_continue), this.assets.loadButtonStyle("btn-purple"));
    closeBtn.w = true;
    closeBtn.U();
    b4.e_2.n_2 ease = b4.e_2.d;
    e_2 interpolation = b4.e_2.a;
    // The two D steps use mirrored scale pairs, 1.025 to 0.975 and then back, at 0.75 each with
    // the same interpolation.
    closeBtn.y(o3.i.m(o3.i.E(
      o3.i.D(1.025F, 0.975F, 0.75F, interpolation),
      o3.i.D(0.975F, 1.025F, 0.75F, interpolation))));
    // unlockTask is handed to the continue button here; its b method is where progress is saved
    // and the dialog's N is called.
    closeBtn.z(unlockTask);
    closeBtn.W(480.0F, 580.0F);
    h0(closeBtn);

    g4.z_2 cloud = new g4.z_2();
    cloud.I0(0.0F);
    cloud.J0(-90.0F);
    final h4.g_2 cloudDrawable = this.assets.getDrawable("cloudbonus");
    cloud.L0(cloudDrawable);

    o3.b_2 font = this.assets.bodyFont;
    g4.i.a_2 style = new g4.i.a_2(n3.a_2.e, font);
    g4.i titleLabel = new g4.i(title, style);
    titleLabel.p0();

    g4.i descriptionLabel = new g4.i(description, style);
    descriptionLabel.p0();

    // The title and description cells get identical settings (400, 20, 30, 1), with K0 called
    // between them, and one label style is shared by both.
    g4.c_2 titleCell = cloud.y0(titleLabel);
    titleCell.p(400.0F);
    titleCell.i(20.0F);
    titleCell.j(30.0F);
    titleCell.a(1);

    cloud.K0();
    g4.c_2 descriptionCell = cloud.y0(descriptionLabel);
    descriptionCell.p(400.0F);
    descriptionCell.i(20.0F);
    descriptionCell.j(30.0F);
    descriptionCell.a(1);

    cloud.Q(10.0F, 600.0F, 460.0F, 420.0F);
    h0(cloud);
  }

  public static interface Callback {}
}
