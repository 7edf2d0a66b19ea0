/*
 * Describes the nine places of a 3x3 neighbourhood around a center cell and the four corners built
 * from them. Each GridPosition has an index 0 to 8 in row-major order and column and row offsets
 * from -1 to 1 relative to the center. Each Corner names its diagonal position and the two edge
 * positions next to it, and xSide and ySide are 0 for left or top and 1 for right or bottom.
 * OUTER_POSITIONS and CORNERS are read-only collections for iterating over these.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public final class GridLayout {
    /**
     * complementOf removes CENTER and leaves the eight surrounding positions, which an EnumSet
     * iterates in declaration order.
     */
    public static final Set<GridPosition> OUTER_POSITIONS = Collections.unmodifiableSet(
            EnumSet.complementOf(EnumSet.of(GridPosition.CENTER)));
    /**
     * The list keeps the declaration order TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT.
     */
    public static final List<Corner> CORNERS = Collections.unmodifiableList(Arrays.asList(Corner.values()));

    static {
        Collections.unmodifiableSet(
                EnumSet.of(GridPosition.TOP, GridPosition.BOTTOM, GridPosition.LEFT, GridPosition.RIGHT));
    }

    /**
     * Enumeration for different positions relative to some fixed grid rectangle.
     *
     * <p> Each position of the 3x3 grid has an index and column and row offsets from the center.
     */
    public enum GridPosition {
        /**
         * index equals (rowOffset + 1) * 3 + (columnOffset + 1); for example, BOTTOM_LEFT gives (1
         * + 1) * 3 + 0 = 6.
         */
        TOP_LEFT(0, -1, -1),
        TOP(1, 0, -1),
        TOP_RIGHT(2, 1, -1),
        LEFT(3, -1, 0),
        CENTER(4, 0, 0),
        RIGHT(5, 1, 0),
        BOTTOM_LEFT(6, -1, 1),
        BOTTOM(7, 0, 1),
        BOTTOM_RIGHT(8, 1, 1);

        public final int index;
        public final int columnOffset;
        public final int rowOffset;

        GridPosition(int index, int columnOffset, int rowOffset) {
            this.index = index;
            this.columnOffset = columnOffset;
            this.rowOffset = rowOffset;
        }
    }

    /**
     * Enumeration for different corners of some grid.
     */
    public enum Corner {
        /**
         * The constructor takes horizontal neighbour, corner and vertical neighbour in that order,
         * which is not the field order. For example, TOP_RIGHT is built from RIGHT, TOP_RIGHT and
         * TOP.
         */
        TOP_LEFT(GridPosition.LEFT, GridPosition.TOP_LEFT, GridPosition.TOP, 0, 0),
        TOP_RIGHT(GridPosition.RIGHT, GridPosition.TOP_RIGHT, GridPosition.TOP, 1, 0),
        BOTTOM_LEFT(GridPosition.LEFT, GridPosition.BOTTOM_LEFT, GridPosition.BOTTOM, 0, 1),
        BOTTOM_RIGHT(GridPosition.RIGHT, GridPosition.BOTTOM_RIGHT, GridPosition.BOTTOM, 1, 1);

        public final GridPosition corner;
        public final GridPosition horizontalNeighbor;
        public final GridPosition verticalNeighbor;
        public final int xSide;
        public final int ySide;

        Corner(
                GridPosition horizontalNeighbor,
                GridPosition corner,
                GridPosition verticalNeighbor,
                int xSide,
                int ySide) {
            this.horizontalNeighbor = horizontalNeighbor;
            this.corner = corner;
            this.verticalNeighbor = verticalNeighbor;
            this.xSide = xSide;
            this.ySide = ySide;
        }
    }
}
