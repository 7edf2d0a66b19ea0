/*
 * Builds the highlight for a selection and lists the cells to draw. computeSelection records the
 * picked cells with increasing distance values. When some picked cells are not on the FIELD layer,
 * an anchor node at the last picked cell sweeps whole rows and columns, and every non-FIELD ball
 * met on the way becomes an extra node that sweeps in turn. reportCells then visits each picked
 * cell and each cell on a swept row or column. board and distances must be set beforehand, with
 * distances sized [board.height][board.width].
 */
package app.level;

import app.telemetry.Direction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class SelectionSpreader {
    /**
     * Receives a cell, its pick order or null, whether it lies on a swept line, and its distance.
     */
    public interface CellVisitor {
        void visit(int x, int y, Integer index, boolean extra, float distance);
    }

    /**
     * Distance added per pick and per cell of offset along a swept line.
     */
    private static final float DIST_FACTOR = 0.05f;

    public Board board;

    // временные данные
    public float[][] distances;

    /**
     * A cell whose lines are swept: lineKind VERTICAL skips the rows, HORIZONTAL skips the
     * columns, and wide sweeps the neighbouring lines too.
     */
    public static final class SelectionNode {

        public final Board.Cell cell;
        public final Direction lineKind;
        public final boolean wide;

        public SelectionNode() {
            throw null;
        }

        public SelectionNode(Board.Cell cell, Direction lineKind, boolean wide) {
            this.cell = cell;
            this.lineKind = lineKind;
            this.wide = wide;
        }

        public List<Integer> horizontalLine(int maxX) {
            if (lineKind == Direction.HORIZONTAL) {
                return Collections.emptyList();
            } else {
                return neighborIndices(cell.getColumn(), maxX - 1);
            }
        }

        public List<Integer> verticalLine(int maxY) {
            if (lineKind == Direction.VERTICAL) {
                return Collections.emptyList();
            } else {
                return neighborIndices(cell.getRow(), maxY - 1);
            }
        }

        /**
         * The centre index plus, when wide, the indices on each side that stay within 0..maxPos;
         * for example, centre 0 gives [0, 1] when wide and [0] when not.
         */
        public ArrayList<Integer> neighborIndices(int centerPos, int maxPos) {
            ArrayList<Integer> result = new ArrayList<>(wide ? 3 : 1);
            result.add(centerPos);
            if (wide && centerPos > 0) {
                result.add(centerPos - 1);
            }
            if (wide && centerPos < maxPos) {
                result.add(centerPos + 1);
            }
            return result;
        }
    }

    /**
     * Data for a selection highlight
     */
    public static final class SelectionInfo {
        // выбранные ячейки
        public final ArrayList<Board.Cell> cells = new ArrayList<>();
        // ячейки доп. выделения
        public final ArrayList<SelectionNode> extras = new ArrayList<>();

        // основная ячейка выделения
        public SelectionNode anchor;
        // временные данные
        public float[][] distances;

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder();
            b.append(" SelectionInfo " + cells.size());
            for (int i = 0; i < cells.size(); i++) {
                b.append(" (" + cells.get(i).getColumn() + ", " + cells.get(i).getRow() + ")");
            }
            return b.toString();
        }
    }

    /**
     * Only a ball off the FIELD layer that is new and is not the sweeping node's own cell becomes
     * an extra, tagged with the line kind that makes its own sweep run across the current one.
     */
    public void tryAddNeighbor(SelectionInfo selection, HashSet<Board.Cell> processed, SelectionNode node, int px, int py, Direction line) {
        Board.Cell cell = board.getCell(px, py);
        if (cell != node.cell
                && !processed.contains(cell)
                && board.isBallAt(px, py)
                && cell.getLayer() != Direction.FIELD) {
            selection.extras.add(new SelectionNode(cell, line, false));
            processed.add(cell);
        }
    }

    public SelectionInfo computeSelection(List<Point2> points, float distance) {
        SelectionInfo selection = new SelectionInfo();

        // Cleared to 0 because propagateDistances treats 0 as unset for cells that were not picked.
        for (int y = 0; y < board.height; ++y) {
            Arrays.fill(distances[y], 0f);
        }
        int i = 0;
        selection.distances = distances;
        Board.Cell begin = null;
        ArrayList<Board.Cell> containers = null;
        for (Point2 p : points) {
            int r = p.y;
            int c = p.x;
            begin = board.getCell(c, r);
            selection.cells.add(begin);
            // Picks get increasing distances; for example, a start of 0 gives 0, 0.05 and 0.10 for
            // three picks.
            selection.distances[r][c] = distance;
            distance += DIST_FACTOR;

            if (begin.getLayer() != Direction.FIELD) {
                if (containers == null) {
                    containers = new ArrayList<>();
                }
                containers.add(begin);
            }
        }

        if (containers != null && !containers.isEmpty()) {
            int count = containers.size();
            // The anchor sits on the last picked cell; one container gives it that container's
            // layer as line kind, two or more give BOTH, and three or more also make it wide.
            selection.anchor = count == 1 ?
                    new SelectionNode(begin, containers.get(0).getLayer(), false) :
                    new SelectionNode(begin, Direction.BOTH, containers.size() >= 3);
        }

        if (selection.anchor != null) {
            // Containers start as processed so that no picked container becomes an extra.
            HashSet<Board.Cell> processed = new HashSet<>(containers);

            propagateDistances(selection, processed, selection.anchor);
            // Extras appended during a sweep are swept in turn; the loop ends because processed
            // lets each cell be added only once.
            while (i < selection.extras.size()) {
                propagateDistances(selection, processed, selection.extras.get(i));
                i++;
            }
        }
        return selection;
    }

    /**
     * Spreads distance from the node's own cell along each swept line, growing by DIST_FACTOR per
     * cell of offset.
     */
    public void propagateDistances(SelectionInfo selection, HashSet<Board.Cell> processed, SelectionNode node) {
        float[][] distances = selection.distances;
        float d0 = distances[node.cell.getRow()][node.cell.getColumn()];

        for (int r : node.verticalLine(board.height)) {
            for (int c = 0; c < board.width; ++c) {
                float d = d0 + DIST_FACTOR * Math.abs(c - node.cell.getColumn());
                // A cell takes d if it is still unset and not picked, or if d is smaller; for
                // example, with d0 at 0.1, the cell three columns away gets 0.25.
                if ((distances[r][c] == 0f && !selection.cells.contains(board.getCell(c, r))) || d < distances[r][c]) {
                    distances[r][c] = d;
                }
                tryAddNeighbor(selection, processed, node, c, r, Direction.VERTICAL);
            }
        }

        for (int c : node.horizontalLine(board.width)) {
            for (int r = 0; r < board.height; ++r) {
                float d = d0 + DIST_FACTOR * Math.abs(r - node.cell.getRow());
                if ((distances[r][c] == 0f && !selection.cells.contains(board.getCell(c, r))) || d < distances[r][c]) {
                    distances[r][c] = d;
                }
                tryAddNeighbor(selection, processed, node, c, r, Direction.HORIZONTAL);
            }
        }
    }

    /**
     * Visits, in row-major order, every picked cell and every cell on a row or column swept by the
     * anchor or an extra.
     */
    public void reportCells(SelectionInfo selection, CellVisitor visitor) {
        HashMap<Board.Cell, Integer> selected = new HashMap<>();
        for (int i = 0; i < selection.cells.size(); ++i) {
            selected.put(selection.cells.get(i), i);
        }

        // verticalLine takes the row count, so the board height goes in here.
        int width = board.height;
        HashSet<Integer> horLines = new HashSet<>();

        if (selection.anchor != null) {
            horLines.addAll(selection.anchor.verticalLine(width));
        }
        for (SelectionNode node : selection.extras) {
            horLines.addAll(node.verticalLine(width));
        }

        int height = board.width;
        HashSet<Integer> vertLines = new HashSet<>();
        if (selection.anchor != null) {
            vertLines.addAll(selection.anchor.horizontalLine(height));
        }
        for (SelectionNode node : selection.extras) {
            vertLines.addAll(node.horizontalLine(height));
        }

        for (int r = 0; r < board.height; ++r) {
            for (int c = 0; c < board.width; ++c) {
                Integer sorder = selected.get(board.getCell(c, r));
                boolean extra = horLines.contains(r) || vertLines.contains(c);
                if (sorder != null || extra) {
                    // Selections built without distances, such as ClearNeighborsPower's, report a
                    // distance of 0.
                    visitor.visit(c, r, sorder, extra, selection.distances == null ? 0f : selection.distances[r][c]);
                }
            }
        }
    }
}
