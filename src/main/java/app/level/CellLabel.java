/*
 * Two constructors fill the Object fields label and owner with different types, and each method
 * casts them back. The numeric form holds a 100 by 100 table showing a number over the
 * "purple-circle-2" drawable, owned by a DialogWindow, and is used by showLabel and positionLabel.
 * The other form holds a Board and a CellGrid, used by findLargeGroups. Calling a method on the
 * wrong form throws ClassCastException.
 */
package app.level;

import app.game.screen.BaseLevelScreen;
import app.screens.DialogWindow;
import app.screens.AbstractGame;
import e4.b_2;

import java.util.HashSet;
import java.util.List;

public final class CellLabel {
  public final Object label;
  public final Object owner;
  public CellLabel(BaseLevelScreen gameContext, DialogWindow dialog, int number) {
    this.owner = dialog;
    String text = String.valueOf(number);
    AbstractGame assets = gameContext.uiContext;
    g4.i textLabel = new g4.i(text, assets.labelStyle);
    g4.z_2 table = new g4.z_2();
    table.L0(assets.getDrawable("purple-circle-2"));
    table.y0(textLabel).i(9.0F);
    this.label = table;
    ((b_2)label).Z(100.0F, 100.0F);
  }

  public CellLabel(Board board, CellGrid grid) {
    super();
    this.label = board;
    this.owner = grid;
  }

  public final void showLabel() {
    ((DialogWindow)owner).h0(((b_2)label));
  }
  public final void positionLabel() {
        ((b_2)label).W(
                ((DialogWindow)owner).panel.i_2 - 30,
                ((DialogWindow)owner).panel.j + ((DialogWindow)owner).panel.l - 80);
  }

  // collects every ball with more than one matching neighbour
  public final HashSet findLargeGroups(boolean oneMoreOnly) {
    // A HashSet, so cells shared by overlapping groups appear once.
    HashSet output = new HashSet();
    int y = 0;

    while (y < ((Board)label).height) {
      int x = 0;

      while (x < ((Board)label).width) {
        if (((Board)label).ballColorAt(x, y) != null) {
          Point2 point2 = ((CellGrid)owner).cellAt(x, y);
          final List groups = ((Board)label).getMatchingNeighbors((CellGrid)owner, point2);

          // A list with two or more entries qualifies; the cell itself is added along with its
          // list. With oneMoreOnly, the scan stops at the first such cell in row-then-column
          // order.
          if (groups.size() > 1) {
            output.addAll(groups);
            output.add(point2);
            if (oneMoreOnly) {
              return output;
            }
          }
        }
        x += 1;
      }
      y += 1;
    }

    return output;
  }
}
