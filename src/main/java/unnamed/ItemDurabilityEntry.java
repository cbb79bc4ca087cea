/*
 * Menu entry showing an item icon with a wear bar beneath it, and filling the tooltip with
 * durability, name, an optional note and a detail line when it is selected. Remaining durability
 * is 100 minus the task's progress; this drives both the bar width and the percentage text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ItemDurabilityEntry extends MenuItem
{
    private final int slotIndex;
    private final ItemData item;
    private final Task status;
    private final int mode;

    ItemDurabilityEntry(final Game game, final String label, final Action action, final ItemData item, final Task status, final int slotIndex, final int mode) {
        super(label, action);
        this.item = item;
        this.status = status;
        this.slotIndex = slotIndex;
        this.mode = mode;
    }

    @Override
    public final void paint(final Graphics g, final int n, final int n2) {
        item.draw(g, n + Tooltip.iconSize / 2, n2 + Tooltip.iconSize / 2, 3);
        // A full-width bar with colour 1 is drawn first; the bar on the next line then covers it
        // from the left.
        Bars.drawBar(n + 3, n2 + Tooltip.iconSize - 3 * Metrics.scale, Tooltip.iconSize - 5, 2 * Metrics.scale, 1, g);
        // The width shrinks with progress: with an iconSize of 24 the full width is 19, and
        // progress 40 gives 19 - 40*19/100 = 19 - 7 = 12 pixels.
        Bars.drawBar(n + 3, n2 + Tooltip.iconSize - 3 * Metrics.scale, Tooltip.iconSize - 5 - status.progress * (Tooltip.iconSize - 5) / 100, 2 * Metrics.scale, 11907085, g);
    }

    @Override
    public final void showInfo() {
        if (Tooltip.visible && slotIndex == Tooltip.index) {
            Tooltip.clear();
            // With progress 30, this line reads the durability label followed by 70%.
            Tooltip.addLine(Strings.durabilityLabel + (100 - status.progress) + "%");
            Tooltip.addLine(item.label);
            // Empty notes are skipped as well as null ones, so no blank line is added.
            if (status.note != null && !status.note.equals("")) {
                Tooltip.addLine(status.note);
            }
            // Mode 0 describes the item through Items.describe; any other mode shows a level,
            // unless linkIndex is -2, in which case no detail line is added.
            if (mode == 0) {
                Tooltip.addLine(Strings.detailLabels[2] + ": " + Items.describe(item));
            }
            else if (item.linkIndex != -2) {
                byte b = 0;
                // A non-negative linkIndex takes the level from the linked item; any other
                // negative value takes it from this item, which is then cast to ToolData.
                if (item.linkIndex >= 0) {
                    b = ((ToolData)Items.get(item.linkIndex)).level;
                }
                else {
                    b = ((ToolData)item).level;
                }
                Tooltip.addLine(Strings.detailLabels[2] + ": " + b);
            }
        }
    }

    static {
        MultiME.classLoaded("ug");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ug");
    }
}
