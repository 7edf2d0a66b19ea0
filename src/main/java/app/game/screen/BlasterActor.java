/*
 * Draws one board cell (colored ball, joker, blocker, brick or another obstacle) and holds its
 * row, column, item and overlay direction for `Board.Cell`. `D` first draws the blaster tint when
 * a non-FIELD direction is active and tinting is on. It then picks a texture region from the tile
 * type, color and hit count, plus an optional highlight overlay, and draws the hit count over
 * bricks. `M` and `e0` copy the actor's position, size and origin into `tint` so the tint follows
 * the tile. `setLocked` adds or fades a trail actor in the shared `SlimeLayer`, keyed by this
 * cell's grid point.
 */
package app.game.screen;

import app.core2.Log2;
import app.level.Board;
import app.level.Point2;
import app.screens.AbstractGame;
import app.telemetry.CellProto;
import app.telemetry.Direction;
import app.telemetry.TileType;
import app.map.Blaster;
import game.levels.BlasterTrail;
import game.levels.LevelStage;
import java.util.HashMap;

public final class BlasterActor extends e4.b_2 implements Board.Cell {
    /**
     * A shared listener with a null context, built once in the static block.
     */
    public static final BlasterListener NO_LISTENER;
    public final BaseLevelScreen context;
    public final g4.i hitLabel;
    public final AbstractGame resources;
    public final Blaster tint;
    public CellProto block;
    public boolean tintEnabled, selected, tinted, destroying;
    /**
     * Assigned from outside; while it is null, `setLocked` does nothing.
     */
    public SlimeLayer slimeLayer;
    public float offsetX, offsetY;
    /**
     * A non-null `direction` overrides `defaultDirection`; every read in `D` falls back to the
     * default when `direction` is null.
     */
    public Direction defaultDirection, direction;
    /**
     * A positive value replaces the block's own hit count for obstacle tiles; zero or negative
     * values are ignored by `getHitCount`.
     */
    public int row, column, hitCountOverride;

    /**
     * Passing a null screen leaves `resources`, `tint` and `hitLabel` null.
     */
    public BlasterActor(final BaseLevelScreen screen) {
        this.direction = null;
        this.defaultDirection = Direction.FIELD;
        this.tintEnabled = true;
        this.context = screen;
        this.resources = ((screen == null) ? null : screen.getUiContext());
        this.tint = ((screen == null) ? null : new Blaster((LevelStage) screen) {
        });
        // The label starts with empty text; `D` sets its text only when the tile is a brick.
        this.hitLabel = ((this.resources == null) ? null : ((LevelStage) screen).uiContext.createImage(""));
    }

    @Override
    public final void D(final o3.l_2 batch, final float parentAlpha) {
        Direction direction = this.direction;
        if (direction == null) {
            direction = this.defaultDirection;
        }
        if (this.tintEnabled && direction != null && direction != Direction.FIELD) {
            // Every tinted draw asserts that the block carries a color before the tint is drawn.
            Log2.checkFatal("No color to set blaster-animation tint", this.block.hasColor());
            final int tileColor = this.block.color;
            final Blaster tint = this.tint;
            final n3.a_2 batchColor = batch.r;
            final n3.a_2 white = n3.a_2.e;
            batchColor.f(white);
            batch.s = white.g();
            // With BOTH, the tint is drawn twice: rotated 90 for the horizontal pass and 0 for the
            // vertical pass.
            if (direction == Direction.HORIZONTAL || direction == Direction.BOTH) {
                tint.draw(batch, 90);
            }
            if (direction == Direction.VERTICAL || direction == Direction.BOTH) {
                tint.draw(batch, 0);
            }
            batch.r.f(batchColor);
            batch.s = batchColor.g();
        }
        int color;
        // Only balls read a color from the block; every other type uses 0, which keeps it out of
        // the ball branch below.
        if (this.getType() == TileType.BALL) {
            color = this.block.color;
        } else {
            color = 0;
        }
        final g4.i hitLabel = this.hitLabel;
        o3.b0_2 region;
        o3.b0_2 overlay;
        // A color of at least 0 is a normal ball color; -1 selects the joker image in the next
        // branch.
        if (this.getType() == TileType.BALL && color >= 0) {
            // The state is chosen by priority: destroying, then horizontal or both, then vertical,
            // then selected, then idle. For example, a ball marked destroying that still has a
            // HORIZONTAL overlay is drawn in DESTROYING.
            TileRenderer.TileState state = TileRenderer.TileState.IDLE;
            Direction current = this.direction;
            if (current == null) {
                current = this.defaultDirection;
            }
            if (this.destroying) {
                state = TileRenderer.TileState.DESTROYING;
            }
            else if (this.tintEnabled && (current == Direction.HORIZONTAL || current == Direction.BOTH)) {
                state = TileRenderer.TileState.HORIZONTAL;
            }
            else if (this.tintEnabled && current == Direction.VERTICAL) {
                state = TileRenderer.TileState.VERTICAL;
            }
            else if (this.selected) {
                state = TileRenderer.TileState.SELECTED;
            }
            region = this.context.getBoard().getTile(color, state);
            final boolean directed = this.tintEnabled && current != Direction.FIELD;
            final TileRenderer items = this.context.getBoard();
            final boolean tinted = this.tinted;
            // The overlay is row 0 of `highlightTiles` for this color, and it is used only when
            // the tile is tinted or has an active direction.
            overlay = !tinted && !directed ? null : items.highlightTiles[0][color];
        }
        else {
            if (this.getType() == TileType.BALL && color == -1) {
                region = this.resources.getRegion(this.context.iconSet.boardPieceJoker);
            }
            else if (this.getType() == TileType.BLOCKER) {
                final TileRenderer items = this.context.getBoard();
                final int hitCount = this.getHitCount();
                // Blockers accept hit counts 1 and 2 only. A count of 1 maps to "blocker" and 2
                // maps to "blocker-hard"; any other value reaches the default case and throws.
                Log2.checkFatal("bad blocker hit count %s, " + hitCount, hitCount >= 1 && hitCount <= 2);
                String s;
                switch (hitCount) {
                    case 1: {
                        s = "blocker";
                        break;
                    }
                    case 2: {
                        s = "blocker-hard";
                        break;
                    }
                    default: {
                        throw new IllegalStateException("No blocker image for hitCount: " + hitCount);
                    }
                }
                region = items.game.getRegion(s);
            }
            else if (this.getType() == TileType.BRICK) {
                final TileRenderer items = this.context.getBoard();
                final int hitCount = this.getHitCount();
                final AbstractGame resources = items.game;
                String s2;
                // The brick image is chosen by hit count: 1–3 gives brick01, 4–6 gives brick02,
                // and 7 or more gives brick03. For example, a count of 5 draws brick02.
                if (hitCount <= 3) {
                    s2 = "brick01";
                }
                else if (hitCount <= 6) {
                    s2 = "brick02";
                }
                else {
                    s2 = "brick03";
                }
                region = resources.getRegion(s2);
                hitLabel.o0(String.valueOf(this.getHitCount()));
            }
            else {
                final TileRenderer items = this.context.getBoard();
                final TileType type = this.getType();
                // Any other type is chosen by enum ordinal: 1 gives "blocker", 2 gives
                // "drop-object", 3 gives "brick03", and every other ordinal leaves `region` null.
                switch (type.ordinal()) {
                    case 1: {
                        region = items.game.getRegion("blocker");
                        break;
                    }
                    case 2: {
                        region = items.game.getRegion("drop-object");
                        break;
                    }
                    case 3: {
                        region = items.game.getRegion("brick03");
                        break;
                    }
                    default: {
                        region = null;
                        break;
                    }
                }
            }
            // Only balls with a color of 0 or more can get an overlay.
            overlay = null;
        }
        // The draw position is the actor position minus its origin, the same offset `M` and `e0`
        // give the tint.
        final float drawX = super.i_2 - super.m;
        final float drawY = super.j - super.n;
        // The batch is white, with the actor alpha multiplied by the parent alpha.
        batch.v(1.0f, 1.0f, 1.0f, super.r.d * parentAlpha);
        if (overlay != null) {
            // The overlay is drawn before the tile region, so the tile sits on top of it.
            batch.r(overlay, drawX, drawY, super.m, super.n, super.k, super.l, super.o_2, super.p, super.q_2);
        }
        batch.r(region, drawX, drawY, super.m, super.n, super.k, super.l, super.o_2, super.p, super.q_2);
        // The hit count is drawn on top of bricks only
        if (this.getType() == TileType.BRICK) {
            // The label's flag `g` is turned on and the label is placed over the tile bounds on
            // every brick draw, and turned off for every other type.
            hitLabel.g = true;
            hitLabel.Q(drawX, drawY, this.k, this.l);
            hitLabel.D(batch, parentAlpha);
        }
        else {
            hitLabel.g = false;
        }
    }

    @Override
    public final void M() {
        // Copies geometry into the tint the same way `e0` does, so either call keeps the tint
        // aligned with the tile.
        final Blaster tint = this.tint;
        final float originX = super.m;
        final float originY = super.n;
        tint.posX = super.i_2 - originX;
        tint.posY = super.j - originY;
        tint.width = super.k;
        tint.height = super.l;
        tint.originX = originX;
        tint.originY = originY;
    }

    @Override
    public final void setOverlay(final Direction direction) {
        // Acts only on a change of direction. A non-null, non-FIELD direction calls `g0`; null or
        // FIELD calls `d0(0)`.
        if (this.direction != direction) {
            this.direction = direction;
            if (direction != null && direction != Direction.FIELD) {
                this.g0();
                return;
            }
            this.d0(0);
        }
    }

    @Override
    public final void e0() {
        final Blaster tint = this.tint;
        final float originX = super.m;
        final float originY = super.n;
        tint.posX = super.i_2 - originX;
        tint.posY = super.j - originY;
        tint.width = super.k;
        tint.height = super.l;
        tint.originX = originX;
        tint.originY = originY;
    }

    /**
     * Returns 0 for non-obstacles. Otherwise it returns a positive override if set, then the
     * block's `hitCount` if present, and else 1. For example, an obstacle with no override and no
     * stored count reports 1.
     */
    public final int getHitCount() {
        if (!Board.obstacleTypes.contains(this.block.getType())) {
            return 0;
        }
        if (this.hitCountOverride > 0) {
            return this.hitCountOverride;
        }
        return this.block.hasHitCount() ? this.block.hitCount : 1;
    }

    @Override
    public final void setLocked(final boolean locked) {
        final SlimeLayer layer = this.slimeLayer;
        if (layer != null) {
            final int column = this.column;
            final int row = this.row;
            final Point2 point = layer.grid.cellAt(column, row);
            final HashMap pending = layer.animations;
            final SlimeLayer.SlimeAnimation animation = (SlimeLayer.SlimeAnimation) pending.get(point);
            // A cell that is locked and has no trail yet gets one centred in its cell: x = (column
            // + 0.5) × cellWidth, since `originX` cancels, and y = height − (row + 0.5) ×
            // cellHeight. For example, row 0 with height 400 and cellHeight 50 gives y = 375.
            // Locking again while a trail exists does nothing.
            if (locked && animation == null) {
                final BoardLayout layout = layer.layout;
                final float originX = layout.originX;
                final float cellWidth = layout.cellWidth;
                final float originY = layout.originY;
                final float top = layout.height + originY;
                final float cellHeight = layout.cellHeight;
                final BlasterTrail trail = layer.screen.createActor(layer.particles, cellWidth, cellHeight, (column + 0.5f) * cellWidth + originX - originX, top - (row - 0.5f) * cellHeight - cellHeight - originY);
                layer.h0(trail);
                pending.put(point, trail);
            } else if (!locked && animation != null) {
                animation.provide().A();
                animation.provide().y(o3.i.E(o3.i.l(1.0f), o3.i.y()));
                pending.remove(point);
            }
        }
    }

    @Override
    public final int getColumn() {
        return this.column;
    }

    @Override
    public final TileType getType() {
        return this.block.getType();
    }

    /**
     * Returns the default direction, not the override held in `direction`.
     */
    @Override
    public final Direction getLayer() {
        return this.defaultDirection;
    }

    @Override
    public final void setItem(final CellProto block) {
        this.block = block;
    }

    @Override
    public final void setLayer(final Direction defaultDirection) {
        this.defaultDirection = defaultDirection;
    }

    @Override
    public final int getRow() {
        return this.row;
    }

    /**
     * Nothing in this class clears the destroying flag once it is set.
     */
    @Override
    public final void markDestroying() {
        this.destroying = true;
    }

    @Override
    public final CellProto getItem() {
        return this.block;
    }

    @Override
    public final void setRow(final int row) {
        this.row = row;
    }

    @Override
    public final void setColumn(final int column) {
        this.column = column;
    }

    static {
        NO_LISTENER = new BlasterListener(null);
    }

    public static final class BlasterListener implements Board.BoardListener {

        public final BaseLevelScreen context;

        /**
         * Takes a `GameView` but stores it in a `BaseLevelScreen` field.
         */
        public BlasterListener(final GameView context) {
            this.context = context;
        }
    }
}
