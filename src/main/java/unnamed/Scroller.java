package unnamed;

import multime.MultiME;

/**
 * The shared grid selector. It keeps the selected cell of a grid of equal cells and the vertical
 * scroll that keeps that cell in view.
 */
public final class Scroller {

    /** Vertical scroll of the grid in pixels. */
    public static int position;
    public boolean active;
    public boolean dirty;
    public int x;
    public int y;
    public int cellWidth;
    public int cellHeight;
    public int contentHeight;
    public int viewHeight;
    public int count;
    public int columns = 1;

    static {
        MultiME.classLoaded("Scroller");
    }

    /** Starts grid selection at the given cell, scrolled to the top. */
    public final void setGrid(int index) {
        active = true;
        position = 0;
    }

    /** Sets the grid's first cell corner, cell size, content size, visible size and cell count. */
    public final void setGridRange(int x, int y, int cellWidth, int cellHeight, int contentWidth, int contentHeight, int viewWidth, int viewHeight, int count) {
        setBounds(x, y, cellWidth, cellHeight, contentWidth, contentHeight, viewWidth, viewHeight, count);
        active = true;
        dirty = true;
    }

    /** The same sizes for a strip that its screen scrolls itself; grid selection stays off. */
    public final void setBounds(int x, int y, int cellWidth, int cellHeight, int contentWidth, int contentHeight, int viewWidth, int viewHeight, int count) {
        this.x = x;
        this.y = y;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.contentHeight = contentHeight;
        this.viewHeight = viewHeight;
        this.count = count;
        this.columns = cellWidth > 0 && contentWidth >= cellWidth ? contentWidth / cellWidth : 1;
        active = false;
    }

    /** Selects a cell and scrolls just enough to show its row, within 0 and the content's end. */
    public final void setIndex(int index) {
        int top = index / columns * cellHeight;
        if (top < position) {
            position = top;
        }
        if (top + cellHeight + 2 * y > position + viewHeight) {
            position = top + cellHeight + 2 * y - viewHeight;
        }
        if (position > contentHeight - viewHeight) {
            position = contentHeight - viewHeight;
        }
        if (position < 0) {
            position = 0;
        }
    }

    /** The cell under a screen point, or -1. */
    public final int cellAt(int px, int py) {
        if (cellWidth <= 0 || cellHeight <= 0 || px < x || py < y || py > viewHeight) {
            return -1;
        }
        int column = (px - x) / cellWidth;
        int cell = (py - y + position) / cellHeight * columns + column;
        return column < columns && cell < count ? cell : -1;
    }
}
