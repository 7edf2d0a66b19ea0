// Stand-in for libGDX scene2d.ui Table: cells laid out in rows and columns from preferred sizes, pads, expand and fill (y0 = add, K0 = row, L0 = setBackground, G = cell defaults, J = sizeInvalid, W..Z = pad top/left/bottom/right).
package g4;

import java.util.ArrayList;

public class z_2 extends h0_2 {
    public final ArrayList<c_2<?>> cells = new ArrayList<c_2<?>>();
    public final c_2<?> G = new c_2<e4.b_2>();
    private c_2<?> rowDefaults;
    public boolean J = true;
    public f0_2 W, X, Y, Z;
    public int align = 1;
    public h4.g_2 background;
    public int debugMode;
    private int columns, rows;
    private float[] columnWidth = new float[0], rowHeight = new float[0];
    private float tablePrefWidth, tablePrefHeight;

    public z_2() {
        f = 3;
    }

    /** add(actor) */
    public <T extends e4.b_2> c_2<T> y0(T actor) {
        c_2<T> cell = new c_2<T>();
        cell.B = this;
        cell.set(G);
        if (rowDefaults != null) {
            cell.set(rowDefaults);
        }
        cell.w = actor;
        if (!cells.isEmpty()) {
            c_2<?> last = cells.get(cells.size() - 1);
            if (!last.endRow) {
                cell.column = last.column + last.colspan();
                cell.row = last.row;
            } else {
                cell.column = 0;
                cell.row = last.row + 1;
            }
        }
        cells.add(cell);
        if (actor != null) {
            h0(actor);
        }
        J = true;
        j0();
        return cell;
    }

    /** row(): ends the current row; the returned cell holds defaults for the next one. */
    public c_2<?> K0() {
        if (!cells.isEmpty()) {
            cells.get(cells.size() - 1).endRow = true;
            J = true;
            j0();
        }
        rowDefaults = new c_2<e4.b_2>();
        rowDefaults.B = this;
        return rowDefaults;
    }

    /** setBackground */
    public void L0(h4.g_2 drawable) {
        if (background == drawable) {
            return;
        }
        background = drawable;
        J = true;
        j0();
    }

    /** pad(all) */
    public z_2 I0(float pad) {
        f0_2 value = f0_2.g_2.b(pad);
        W = value;
        X = value;
        Y = value;
        Z = value;
        J = true;
        return this;
    }

    /** padTop */
    public z_2 J0(float pad) {
        W = f0_2.g_2.b(pad);
        J = true;
        return this;
    }

    /** debug(mode) */
    public z_2 B0(int mode) {
        debugMode = mode;
        return this;
    }

    @Override
    public boolean s0(e4.b_2 actor, boolean unfocus) {
        if (!super.s0(actor, unfocus)) {
            return false;
        }
        for (c_2<?> cell : cells) {
            if (cell.w == actor) {
                cell.w = null;
            }
        }
        return true;
    }

    @Override
    public void v0() {
        J = true;
        super.v0();
    }

    private float padTop() {
        return W != null ? W.a(this) : background != null ? background.g() : 0;
    }

    private float padLeft() {
        return X != null ? X.a(this) : background != null ? background.h() : 0;
    }

    private float padBottom() {
        return Y != null ? Y.a(this) : background != null ? background.d() : 0;
    }

    private float padRight() {
        return Z != null ? Z.a(this) : background != null ? background.c() : 0;
    }

    private static float value(f0_2 v, e4.b_2 actor) {
        return v == null ? 0 : v.a(actor);
    }

    private void computeSize() {
        J = false;
        columns = 0;
        rows = 0;
        for (c_2<?> cell : cells) {
            columns = Math.max(columns, cell.column + cell.colspan());
            rows = Math.max(rows, cell.row + 1);
        }
        columnWidth = new float[columns];
        rowHeight = new float[rows];
        for (c_2<?> cell : cells) {
            cell.computedPadTop = value(cell.k, cell.w);
            cell.computedPadLeft = value(cell.l, cell.w);
            cell.computedPadBottom = value(cell.m, cell.w);
            cell.computedPadRight = value(cell.n, cell.w);
            float w = Math.max(cell.prefWidth(), cell.minWidth());
            float h = Math.max(cell.prefHeight(), cell.minHeight());
            if (cell.maxWidth() > 0) {
                w = Math.min(w, cell.maxWidth());
            }
            if (cell.maxHeight() > 0) {
                h = Math.min(h, cell.maxHeight());
            }
            // No cell spacing enters the row heights or column widths, unlike libGDX Table, which
            // adds space values between cells.
            rowHeight[cell.row] = Math.max(rowHeight[cell.row], h + cell.computedPadTop + cell.computedPadBottom);
            if (cell.colspan() == 1) {
                columnWidth[cell.column] = Math.max(columnWidth[cell.column],
                        w + cell.computedPadLeft + cell.computedPadRight);
            }
        }
        // Spanning cells widen their columns evenly where the columns are too narrow.
        for (c_2<?> cell : cells) {
            int span = cell.colspan();
            if (span == 1) {
                continue;
            }
            float w = Math.max(cell.prefWidth(), cell.minWidth()) + cell.computedPadLeft + cell.computedPadRight;
            float have = 0;
            for (int i = cell.column; i < cell.column + span; i++) {
                have += columnWidth[i];
            }
            if (w > have) {
                float extra = (w - have) / span;
                for (int i = cell.column; i < cell.column + span; i++) {
                    columnWidth[i] += extra;
                }
            }
        }
        tablePrefWidth = padLeft() + padRight();
        for (float w : columnWidth) {
            tablePrefWidth += w;
        }
        tablePrefHeight = padTop() + padBottom();
        for (float h : rowHeight) {
            tablePrefHeight += h;
        }
        if (background != null) {
            tablePrefWidth = Math.max(tablePrefWidth, background.a());
            tablePrefHeight = Math.max(tablePrefHeight, background.b());
        }
    }

    @Override
    public float r() {
        if (J) {
            computeSize();
        }
        return tablePrefWidth;
    }

    @Override
    public float c() {
        if (J) {
            computeSize();
        }
        return tablePrefHeight;
    }

    @Override
    public void w0() {
        computeSize();
        float padLeft = padLeft(), padTop = padTop();
        float layoutWidth = k - padLeft - padRight();
        float layoutHeight = l - padTop - padBottom();
        // When the table is smaller than its preferred size, columns and rows keep their preferred
        // sizes and overflow, whereas libGDX Table shrinks them toward their minimum sizes.
        float[] widths = columnWidth.clone();
        float[] heights = rowHeight.clone();
        // Extra room goes to the columns and rows that have an expanding cell.
        boolean[] expandColumn = new boolean[columns];
        boolean[] expandRow = new boolean[rows];
        int expandColumns = 0, expandRows = 0;
        for (c_2<?> cell : cells) {
            if (cell.r != null && cell.r > 0 && !expandColumn[cell.column]) {
                expandColumn[cell.column] = true;
                expandColumns++;
            }
            if (cell.s != null && cell.s > 0 && !expandRow[cell.row]) {
                expandRow[cell.row] = true;
                expandRows++;
            }
        }
        float totalWidth = 0, totalHeight = 0;
        for (float w : widths) {
            totalWidth += w;
        }
        for (float h : heights) {
            totalHeight += h;
        }
        if (expandColumns > 0 && layoutWidth > totalWidth) {
            // Every expanding column or row gets an equal share of the extra room whatever its
            // expand value, unlike libGDX Table, which shares it by expand weight.
            float extra = (layoutWidth - totalWidth) / expandColumns;
            for (int i = 0; i < columns; i++) {
                if (expandColumn[i]) {
                    widths[i] += extra;
                }
            }
            totalWidth = layoutWidth;
        }
        if (expandRows > 0 && layoutHeight > totalHeight) {
            float extra = (layoutHeight - totalHeight) / expandRows;
            for (int i = 0; i < rows; i++) {
                if (expandRow[i]) {
                    heights[i] += extra;
                }
            }
            totalHeight = layoutHeight;
        }
        // The content block sits in the table by the table's alignment.
        float x = padLeft, y = l - padTop;
        if ((align & 16) != 0) {
            x += layoutWidth - totalWidth;
        } else if ((align & 8) == 0) {
            x += (layoutWidth - totalWidth) / 2;
        }
        if ((align & 4) != 0) {
            y -= layoutHeight - totalHeight;
        } else if ((align & 2) == 0) {
            y -= (layoutHeight - totalHeight) / 2;
        }
        float[] columnX = new float[columns];
        float[] rowTop = new float[rows];
        for (int i = 0; i < columns; i++) {
            columnX[i] = x;
            x += widths[i];
        }
        for (int i = 0; i < rows; i++) {
            rowTop[i] = y;
            y -= heights[i];
        }
        for (c_2<?> cell : cells) {
            float spaceWidth = -cell.computedPadLeft - cell.computedPadRight;
            for (int i = cell.column; i < cell.column + cell.colspan(); i++) {
                spaceWidth += widths[i];
            }
            float spaceHeight = heights[cell.row] - cell.computedPadTop - cell.computedPadBottom;
            float prefW = cell.prefWidth(), prefH = cell.prefHeight();
            float w = cell.o != null && cell.o > 0 ? spaceWidth * cell.o : Math.min(prefW, spaceWidth);
            float h = cell.p != null && cell.p > 0 ? spaceHeight * cell.p : Math.min(prefH, spaceHeight);
            w = Math.max(w, cell.minWidth());
            h = Math.max(h, cell.minHeight());
            if (cell.maxWidth() > 0) {
                w = Math.min(w, cell.maxWidth());
            }
            if (cell.maxHeight() > 0) {
                h = Math.min(h, cell.maxHeight());
            }
            int cellAlign = cell.q == null ? 1 : cell.q;
            float cellX = columnX[cell.column] + cell.computedPadLeft;
            if ((cellAlign & 16) != 0) {
                cellX += spaceWidth - w;
            } else if ((cellAlign & 8) == 0) {
                cellX += (spaceWidth - w) / 2;
            }
            float cellTop = rowTop[cell.row] - cell.computedPadTop;
            float cellY;
            if ((cellAlign & 2) != 0) {
                cellY = cellTop - h;
            } else if ((cellAlign & 4) != 0) {
                cellY = cellTop - spaceHeight;
            } else {
                cellY = cellTop - spaceHeight + (spaceHeight - h) / 2;
            }
            cell.actorX = cellX;
            cell.actorY = cellY;
            cell.actorWidth = w;
            cell.actorHeight = h;
            if (cell.w != null) {
                // Positions and sizes are not rounded to whole pixels, unlike libGDX Table, whose
                // round setting is on by default.
                cell.w.Q(cellX, cellY, w, h);
            }
        }
    }

    @Override
    public void D(o3.l_2 batch, float parentAlpha) {
        x0();
        if (background != null) {
            // The table's colour and parentAlpha are not applied to the background, unlike libGDX
            // Table, which sets the batch colour before drawing it.
            background.f(batch, i_2, j, k, l);
        }
        super.D(batch, parentAlpha);
    }
}
