/*
 * Overlay around the game board: four translucent panels frame the BoardLayout rectangle, and a
 * footer label shows the booster's info text. An empty actor covering the board forwards touches
 * to the BoardTouchListener through a TouchForwarder. e0 recomputes every rectangle from the
 * layout and from this actor's k and l.
 */
package app.map;

import app.level.Boosters;
import app.game.screen.BoardLayout;
import app.game.screen.BoardTouchListener;
import app.screens.AbstractGame;

public final class PlayfieldScreen extends e4.e_2 {
  public boolean enabled;
  public final Boosters.InfoBooster level;
  public final BoardLayout viewport;
  public final g4.i footer;
  public final g4.f_2 topPanel;
  public final g4.f_2 bottomPanel;
  public final g4.f_2 leftPanel;
  public final g4.f_2 rightPanel;
  public final e4.b_2 background;

  public PlayfieldScreen(AbstractGame screen, int totalRows, int totalCols, BoardTouchListener touchHandler, Boosters.InfoBooster data) {
    this.enabled = true;
    this.level = data;
    // totalRows and totalCols are used only to build the BoardLayout.
    this.viewport = new BoardLayout(totalRows, totalCols);
    String labelText = screen.getString(data.infoRes);
    g4.i labelActor = screen.createImage(labelText);
    labelActor.p0();
    this.footer = labelActor;

    n3.a_2 defaultColor = n3.a_2.i;
    defaultColor.getClass();
    n3.a_2 col = new n3.a_2(defaultColor);
    // The default colour is copied before its fourth component is set to 0.8, and one region
    // tinted with it is shared by all four panels.
    col.d = 0.8F;

    o3.k_2 p = new o3.k_2(screen.region);
    p.p(col);
    h4.l_2 reg = new h4.l_2(p);
    
    this.topPanel = new g4.f_2(reg);
    this.bottomPanel = new g4.f_2(reg);
    this.leftPanel = new g4.f_2(reg);
    this.rightPanel = new g4.f_2(reg);

    h0(topPanel);
    h0(bottomPanel);
    h0(leftPanel);
    h0(rightPanel);
    h0(footer);

    this.background = new e4.b_2();
    h0(background);
    background.z(new TouchForwarder(touchHandler));
  }

  @Override
  public final void e0() {
    BoardLayout grid = this.viewport;
    float vx = grid.originX;
    float vy = grid.originY;
    float vw = grid.width;
    float vh = grid.height;
    
    background.Q(vx, vy, vw, vh); // touch area covers the board

    float stageWidth = k;
    float stageHeight = l;
    float bannerHeight = 130.0F;
    float gridTopY = grid.getTop();
    
    // The panels tile everything outside the board, with the side panels spanning only the board's
    // height so the corners are not covered twice; for example, a board from x 50 to 718 on a
    // width of 768 gives side panels 50 wide.
    topPanel.Q(0.0F, gridTopY, stageWidth, stageHeight - grid.getTop());
    bottomPanel.Q(0.0F, 0.0F, stageWidth, vy);
    leftPanel.Q(0.0F, vy, vx, gridTopY - vy);
    rightPanel.Q(vx + vw, vy, stageWidth - (vx + vw), gridTopY - vy);
    // The footer takes the last 130 units of height across the full width.
    footer.Q(0.0F, stageHeight - bannerHeight, stageWidth, bannerHeight);
  }
}
