/*
 * Visits the cells of a spread selection and removes or hits each one, with a score built from
 * tutorial, barrier-line and blocker bonuses. It then pushes the owner's search-state total
 * forward to the latest time any effect lands. barrierMap supplies the per-cell line node, and
 * barrierList is handed on to the owner's removeCell.
 */
package app.level;

import app.telemetry.Direction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BarrierMarker implements app.level.SelectionSpreader.CellVisitor {
    public final app.level.BannerLoader owner;
    public final Map<Point2, app.level.SelectionSpreader.SelectionNode> barrierMap;
    public final List<GameAction> barrierList;

    public BarrierMarker(app.level.BannerLoader owner, HashMap<Point2, app.level.SelectionSpreader.SelectionNode> barrierMap,
                  ArrayList<GameAction> barrierList) {
        this.owner = owner;
        this.barrierMap = barrierMap;
        this.barrierList = barrierList;
    }

    @Override
    public void visit(int x, int y, Integer removed, boolean empty, float time) {
        // The barrier bonus is 2000 during a tutorial step. Otherwise it is 1500 for a wide
        // BOTH-direction line, 1000 for a narrow BOTH line and 500 for other line kinds. It stays
        // 0 when no node maps to this cell.
        int barrierScore = 0;
        app.level.SelectionSpreader.SelectionNode tilePosition = this.barrierMap.get(this.owner.cellGrid.cellAt(x, y));
        if (tilePosition != null) {
            if (this.owner.levelState.hasTutorialStep())
                barrierScore = 2000;
            else
                barrierScore = tilePosition.lineKind == Direction.BOTH ? tilePosition.wide
                                                                       ? 1500
                                                                       : 1000 : 500;
        }
        // Cells whose state count is above zero earn an extra 500.
        int blockerScore = (this.owner.board.getCellState(x, y).count > 0) ? 500 : 0;

        float relevantTime;
        if (removed != null) {

            // Integer division by 3: removed 7 gives pairCount 2, so count is 200 + 100 = 300
            // before the bonuses are added.
            int pairCount = ((removed) / 3);
            int count = 2 * 100 + pairCount * 50;
            // Captured before the cell is consumed and removed, so the four neighbor hits depend
            // on the cell as it was.
            boolean hasBall = this.owner.board.isBallAt(x, y);
            BannerLoader.consumeCellCount(this.owner, x, y);
            this.owner.removeCell(this.barrierList, x, y, tilePosition,
                                  count + barrierScore + blockerScore, time);
            if (hasBall) {
                BannerLoader.recordHit(this.owner, x - 1, y, time);
                BannerLoader.recordHit(this.owner, x + 1, y, time);
                BannerLoader.recordHit(this.owner, x, y - 1, time);
                BannerLoader.recordHit(this.owner, x, y + 1, time);
            }
            // Any effect at this cell lands 0.14 after the visit time.
            relevantTime = time + 0.14f;
        } else {
            // With no removed count, only a ball cell is removed, at a base of 100. Blocker or
            // brick cells are hit in place, and either case delays relevantTime by 0.14.
            relevantTime = time;
            boolean hasBall = this.owner.board.isBallAt(x, y);
            if (hasBall) {
                BannerLoader.consumeCellCount(this.owner, x, y);
                this.owner.removeCell(this.barrierList, x, y, tilePosition, 100 + barrierScore + blockerScore, time);
                relevantTime = time + 0.14f;
            }
            if (this.owner.board.hasTypeAt(x, y, Board.blockerOrBrickTypes)) {
                BannerLoader.recordHit(this.owner, x, y, time);
                relevantTime = time + 0.14f;
            }
        }
        // totalScore is used here as the latest effect time and is only ever raised, never
        // lowered.
        this.owner.searchState.totalScore = Math.max(this.owner.searchState.totalScore, Math.max(relevantTime, time));
    }
}
