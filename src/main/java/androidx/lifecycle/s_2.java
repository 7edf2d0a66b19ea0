package androidx.lifecycle;

import com.zalnonex.match.MatchGame;

import app.effects.BoneLink;
import app.game.screen.GameView;
import app.game.screen.TileRenderer;

/**
 * The game's post-load hook: BaseScreen runs it once the atlas, fonts and styles are in (kind 1,
 * target the MatchGame). It builds what needs the atlas: the ball tile sets, the label background,
 * the booster-slot shader and the star regions of the level buttons.
 */
public class s_2 implements Runnable {
    public final Object target;
    public final int kind;

    public s_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        MatchGame game = (MatchGame) target;
        GameView scene = game.scene;
        scene.board = new TileRenderer(scene);
        scene.skin = scene.uiContext.getDrawable(scene.iconSet.specialLabelBackground);
        scene.camera = new z3.k_2();
        game.saveSlot = new BoneLink((o3.b0_2) game.screen.getRegions("stars-full").get(0),
                (o3.b0_2) game.screen.getRegions("stars-empty").get(0));
        game.sessionState = new app.feedback.FeedbackPrompter(game, game.activity);
        // The store's billing: connect and list the coin packs (InitAction hands over to the UI thread).
        app.billing.BillingManager.enqueue(game.iapClient, new app.billing.InitAction(game.iapClient));
    }
}
