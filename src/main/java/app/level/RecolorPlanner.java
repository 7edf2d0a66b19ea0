/*
 * Changes the colours of a few balls so that a ball and two of its neighbouring balls share one
 * colour, with colour -1 counted as a joker that fits any colour. applyRecolor collects the grid
 * points of the changed cells, widens them by their ball neighbours to get starting points, and
 * asks findBestRecolor for the best option that repaints only changed points. If there is none and
 * useAllCells is set, it retries with every ball on the board. Start cells, directions and
 * candidates are all shuffled with the shared Random, so equal candidates are picked in an order
 * set by it, and each call leaves the directions list in a new order.
 */
package app.level;

import android.annotation.SuppressLint;

import app.core.GridLayout;
import app.core2.Log2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

@SuppressLint("UseSparseArrays")
public final class RecolorPlanner {
    public final Random random;
    /**
     * A list of its own because findBestRecolor reorders it in place.
     */
    public final ArrayList<GridLayout.GridPosition> directions;
    public final CellGrid grid;
    public final Board board;

    public RecolorPlanner(Board board, CellGrid grid, Random random) {
        this.board = board;
        this.grid = grid;
        directions = new ArrayList<>();
        for (GridLayout.GridPosition direction : GridLayout.OUTER_POSITIONS) {
            directions.add(direction);
        }
        this.random = random;
    }

    /**
     * Ball-holding neighbours of p in the current directions order; off-grid positions come back
     * null and are dropped.
     */
    public ArrayList<Point2> neighborsOf(Point2 p) {
        ArrayList<Point2> result = new ArrayList<>();
        for (GridLayout.GridPosition direction : directions) {
            Point2 neighbor = grid.cellAtOrNull(p.x + direction.columnOffset, p.y + direction.rowOffset);
            if (neighbor != null && board.isBallAt(neighbor.x, neighbor.y)) {
                result.add(neighbor);
            }
        }
        return result;
    }

    /**
     * Grid points for the given cells; duplicates collapse in the set.
     */
    public HashSet<Point2> collectPoints(List<Board.Cell> cells) {
        HashSet<Point2> result = new HashSet<>();
        for (Board.Cell cell : cells) {
            result.add(grid.cellAt(cell.getColumn(), cell.getRow()));
        }
        return result;
    }

    /**
     * A set of points to repaint and the colour to give them; two options are equal when both the
     * colour and the point set are equal.
     */
    public static final class RecolorOption {
        public final Set<Point2> points;
        public final int color;

        public RecolorOption(HashSet<Point2> points, int color) {
            this.points = points;
            this.color = color;
        }

        @Override
        public String toString() {
            return String.format("RecolorOption [points=%s, color=%s]",
                    points, color);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj == null) {
                return false;
            } else if (getClass() != obj.getClass()) {
                return false;
            } else {
                RecolorOption other = (RecolorOption) obj;
                if (color != other.color) {
                    return false;
                } else if (points == null) {
                    return other.points == null;
                } else {
                    return points.equals(other.points);
                }
            }
        }

        @Override
        public int hashCode() {
            // For example, colour 2 with an empty set hashes to (2 + 31) × 31 + 0 = 1023.
            int result = color + 31;
            result = result * 31 + (points == null ? 0 : points.hashCode());
            return result;
        }
    }

    /**
     * A recolour option with its score (the count of its three points outside the repaintable set)
     * and whether it relies on a joker ball.
     */
    public static final class RecolorCandidate {
        public final RecolorOption option;
        public final int score;
        public final boolean usesJoker;

        public RecolorCandidate(RecolorOption option, int score, boolean usesJoker) {
            this.option = option;
            this.score = score;
            this.usesJoker = usesJoker;
        }

        /**
         * Repeated points collapse into one.
         */
        public static RecolorCandidate of(int color, int score, boolean usesJoker, Point2... points) {
            HashSet<Point2> pointSet = new HashSet<>(Arrays.asList(points));
            return new RecolorCandidate(new RecolorOption(pointSet, color), score, usesJoker);
        }
    }

    // ищет шар для перекрашивания, начиная от указанных клеток
    // в соответствии с набором доступных перекрашиваний
    public RecolorOption findBestRecolor(HashSet<Point2> startCells, HashSet<Point2> allPoints) {
        // Every start cell p0 is paired with each unordered pair of its ball neighbours p1 and p2,
        // and each pair yields candidates that make the three match, a joker counting as any
        // colour, by repainting only points in allPoints. Returns null when no pair yields a
        // candidate, including when startCells is empty.
        ArrayList<Point2> shuffledStartCells = new ArrayList<>(startCells);
        Collections.shuffle(shuffledStartCells, random);

        RecolorCandidate best = null;
        for (Point2 p0 : shuffledStartCells) {
            // Reshuffling before each start cell varies the neighbour order, and so the pair
            // order, from cell to cell.
            Collections.shuffle(directions, random);
            ArrayList<Point2> neighbors = neighborsOf(p0);
            for (int i = 0; i < neighbors.size(); ++i) {
                Point2 p1 = neighbors.get(i);
                for (int j = i + 1; j < neighbors.size(); ++j) {
                    Point2 p2 = neighbors.get(j);
                    // p0 must hold a coloured ball and at least one of p1 and p2 must be
                    // non-joker, or the checks fail.
                    int color0 = board.ballColorAt(p0.x, p0.y);
                    int color1 = board.ballColorAt(p1.x, p1.y);
                    int color2 = board.ballColorAt(p2.x, p2.y);
                    Log2.checkFatal("No recoloring needed", color0 != -1);
                    Log2.checkFatal("No recoloring needed", color1 != -1 || color2 != -1);

                    // The score counts how many of the three points lie outside allPoints, so
                    // triples that reach unchanged balls rank higher; for example, p0 changed with
                    // p1 and p2 untouched scores 2.
                    int connectionCount = 0;
                    ArrayList<RecolorCandidate> candidates = new ArrayList<>();
                    for (Point2 p : new Point2[]{p0, p1, p2}) {
                        if (!allPoints.contains(p)) {
                            ++connectionCount;
                        }
                    }

                    // With p1 a joker, either p0 takes p2's colour or p2 takes p0's, one repaint
                    // each.
                    if (color1 == -1) {
                        if (allPoints.contains(p0)) {
                            candidates.add(RecolorCandidate.of(color2, connectionCount, true, p0));
                        }
                        if (allPoints.contains(p2)) {
                            candidates.add(RecolorCandidate.of(color0, connectionCount, true, p2));
                        }
                    }
                    if (color2 == -1) {
                        if (allPoints.contains(p0)) {
                            candidates.add(RecolorCandidate.of(color1, connectionCount, true, p0));
                        }
                        if (allPoints.contains(p1)) {
                            candidates.add(RecolorCandidate.of(color0, connectionCount, true, p1));
                        }
                    }
                    // With no joker and p0 repaintable, p0 can take the shared colour of p1 and
                    // p2; p1 or p2 can be repainted to the other's colour, with p0 repainted too
                    // unless it already has that colour; or p1 and p2 can both take p0's colour.
                    if (color1 != -1 && color2 != -1) {
                        Log2.checkFatal("unexpected joker color", color1 != -1 && color2 != -1 && color0 != -1);
                        if (allPoints.contains(p0)) {
                            if (color1 == color2) {
                                candidates.add(RecolorCandidate.of(color1, connectionCount, false, p0));
                            }
                            if (allPoints.contains(p1)) {
                                // When p0 already has p2's colour, only p1 needs repainting; for
                                // example, colours 3, 5, 3 repaint just p1 to 3.
                                candidates.add(color2 != color0 ?
                                        RecolorCandidate.of(color2, connectionCount, false, p0, p1) :
                                        RecolorCandidate.of(color2, connectionCount, false, p1));
                            }
                            if (allPoints.contains(p2)) {
                                candidates.add(color1 != color0 ?
                                        RecolorCandidate.of(color1, connectionCount, false, p0, p2) :
                                        RecolorCandidate.of(color1, connectionCount, false, p2));
                            }
                            if (allPoints.contains(p1) && allPoints.contains(p2)) {
                                candidates.add(RecolorCandidate.of(color0, connectionCount, false, p1, p2));
                            }
                        } else {
                            // If p0 cannot be repainted, p1 or p2 alone is repainted to p0's
                            // colour only when the other already matches it; both together can
                            // always take it.
                            if (allPoints.contains(p1) && color0 == color2) {
                                candidates.add(RecolorCandidate.of(color0, connectionCount, false, p1));
                            }
                            if (allPoints.contains(p2) && color0 == color1) {
                                candidates.add(RecolorCandidate.of(color0, connectionCount, false, p2));
                            }
                            if (allPoints.contains(p1) && allPoints.contains(p2)) {
                                candidates.add(RecolorCandidate.of(color0, connectionCount, false, p1, p2));
                            }
                        }
                    }

                    ArrayList<RecolorCandidate> shuffledCandidates = new ArrayList<>(candidates);
                    Collections.shuffle(shuffledCandidates, random);
                    for (RecolorCandidate candidate : shuffledCandidates) {
                        // A candidate wins on a higher score, then on fewer repainted points, then
                        // by avoiding a joker when the best uses one; full ties keep the earlier
                        // best.
                        boolean newBest = best == null ||
                                (candidate.score != best.score ? candidate.score > best.score :
                                        (candidate.option.points.size() != best.option.points.size() ? candidate.option.points.size() < best.option.points.size() :
                                                candidate.usesJoker != best.usesJoker && !candidate.usesJoker
                                        )
                                );
                        if (newBest) {
                            best = candidate;
                        }
                    }
                }
            }
        }
        return best == null ? null : best.option;
    }

    // выполняет перекрашивание в указанной области
    public boolean applyRecolor(List<Board.Cell> changedCells, boolean useAllCells) {
        k3.b_2 logger = c7.g_2.b;
        Objects.toString(board);
        logger.m();
        // The changed points themselves, the only points findBestRecolor may repaint on the first
        // try.
        HashSet<Point2> allPoints = collectPoints(changedCells);
        HashSet<Point2> startCells = new HashSet<>();
        // Neighbours are added as start cells so that a triple centred next to a changed ball is
        // also tried.
        for (Point2 point : allPoints) {
            startCells.add(point);
            startCells.addAll(neighborsOf(point));
        }

        RecolorOption best = findBestRecolor(startCells, allPoints);
        // The fallback makes every ball both a start cell and repaintable.
        if (best == null && useAllCells) {
            allPoints = collectPoints(board.getBalls());
            best = findBestRecolor(allPoints, allPoints);
        }

        // Every point of the chosen option takes its colour; false means nothing was repainted.
        if (best != null) {
            for (Point2 point : best.points) {
                board.setBallColor(point, best.color);
            }
            return true;
        } else {
            return false;
        }
    }
}
