/*
 * Panels report a PanelMode, a bundle of presentation flags. Each preset starts from the field
 * defaults (header, buttons and label shown, not modal, not full screen) and the static block
 * switches only what differs.
 */
package app.game.screen;

/** A panel that tells how it is to be presented. */
public interface Panel extends hud.ModalScreen {

  PanelMode getMode();

  final class PanelMode {
    public static final PanelMode DEFAULT = new PanelMode();
    public static final PanelMode NO_HEADER = new PanelMode();
    public static final PanelMode BARE = new PanelMode();
    public static final PanelMode NO_BUTTONS = new PanelMode();
    public static final PanelMode MODAL = new PanelMode();
    public static final PanelMode FULLSCREEN = new PanelMode();

    public boolean showHeader = true;
    public boolean showButtons = true;
    public boolean showLabel = true;
    public boolean modal = false;
    public boolean fullScreen = false;

    static {
      NO_HEADER.showHeader = false;

      BARE.showLabel = false;
      BARE.showButtons = false;

      NO_BUTTONS.showButtons = false;

      // FULLSCREEN is modal as well.
      FULLSCREEN.fullScreen = true;
      FULLSCREEN.modal = true;

      MODAL.modal = true;
    }
  }
}
