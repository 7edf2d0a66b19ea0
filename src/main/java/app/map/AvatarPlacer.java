/*
 * Receives an avatar texture and places it, inside a 95 by 95 frame group, beside the level button
 * picked by the slot's score. Up to 12 candidate spots are tested against the map's horizontal
 * bounds, the level buttons and the existing decorations. The group then joins the map group and
 * the decorations list, so later placements avoid it.
 */
package app.map;

import games.GameTypes;

public final class AvatarPlacer implements y1.y_2 {
  public final MapScreen screen;
  public final GameTypes.Score slot;

  @Override
  public final void accept(Object obj) {
    n3.j_2 avatarTexture = (n3.j_2) obj;
    MapScreen ms = this.screen;
    ms.getClass();
    // Scores count from 1, so score 1 maps to button index 0; a null texture or an index outside
    // levelButtons skips placement entirely.
    int index = (int) (this.slot.score - 1L);

    if (avatarTexture != null && index >= 0 && index < ms.levelButtons.size()) {
      final e4.b_2 targetButton = (e4.b_2) ms.levelButtons.get(index);

      e4.e_2 group = new e4.e_2();
      e4.b_2 icon = new g4.f_2(avatarTexture);
      e4.b_2 frame = new g4.f_2(ms.game.getRegion("profile-frame"));

      icon.Z(80.0F, 80.0F);
      icon.W(10.0F, 10.0F);
      frame.Z(95.0F, 95.0F);
      group.h0(icon);
      group.h0(frame);
      group.Z(95.0F, 95.0F);

      b4.l_2 position = new b4.l_2();
      float centerX = targetButton.i_2 + targetButton.k / 2.0F;
      float centerY = targetButton.j + targetButton.l / 2.0F;
      // Base ring distance is the button width, at least 95, plus 5; for example, a width of 120
      // gives 125.
      float radius = Math.max(targetButton.k, 95.0F) + 5.0F;

      // Search rings around the button for a free spot; if none is free,
      // the last candidate position is used.
      search:
      for (int ring = 0; ring < 3; ring++) {
        for (int angle = 0; angle < 360; angle += 90) {
          position.a = 0.0F;
          // Each candidate starts at (0, ring * 98 + radius), so rings are 98 apart, and is
          // rotated by 0, 90, 180 and 270 degrees.
          position.b = (float) ring * 98.0F + radius;

          float rad = (float) angle * 0.017453292F;
          float c = (float) Math.cos(rad);
          float s = (float) Math.sin(rad);

          float ox = position.a;
          float oy = position.b;
          // This rotates (0, r) and then shifts it by the centre minus radius/2; at 90 degrees cos
          // is 0 and sin is 1, so x = centerX - radius/2 - r and y = centerY - radius/2.
          position.a = ox * c - oy * s + (centerX - radius / 2.0F);
          position.b = ox * s + oy * c + (centerY - radius / 2.0F);

          // Check the candidate position doesn't overlap anything.
          boolean free;
          // Only x is bounds-checked: the 95-wide frame must fit in 0..768.
          if (position.a < 0.0F) {
            free = false;
          } else if (position.a + 95.0F > 768.0F) {
            free = false;
          } else {
            boolean overlap = false;
            for (e4.b_2 levelBtn : ms.levelButtons) {
              if (MapScreen.overlaps(levelBtn, position)) { overlap = true; break; }
            }
            if (overlap) {
              free = false;
            } else {
              boolean overlap2 = false;
              for (e4.b_2 deco : ms.decorations) {
                if (MapScreen.overlaps(deco, position)) { overlap2 = true; break; }
              }
              free = !overlap2;
            }
          }

          // The labelled break leaves both loops at the first free spot; after all 12 fail,
          // position holds ring 2 at 270 degrees.
          if (free) break search;
        }
      }

      group.W(position.a, position.b);
      group.f = 2;
      ms.mapGroup.h0(group);
      // Recording the group as a decoration makes the next avatar placement treat it as an
      // obstacle.
      ms.decorations.add(group);

      for (e4.b_2 deco : ms.clouds) {
        deco.g0();
      }
    }
  }

  public AvatarPlacer(MapScreen screen, GameTypes.Score slot) {
    this.screen = screen;
    this.slot = slot;
  }
}
