/*
 * Menu entry for an item that is either given directly or, when its code is -1, looked up from a
 * shared id array at this entry's index. paint and showInfo resolve the item the same way, and
 * both do nothing if the resolved item's code is still -1.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class ItemInfoEntry extends MenuItem
{
    private final int index;
    private final short[] itemIds;
    private final ItemData item;
    private final int mode;

    ItemInfoEntry(final Game game, final String label, final Action action, final ItemData item, final short[] itemIds, final int index, final int mode) {
        super(label, action);
        this.item = item;
        this.itemIds = itemIds;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public final void paint(final Graphics g, final int n, final int n2) {
        ItemData item = this.item;
        // A stored code of -1 sends the lookup to itemIds[index], so the item shown follows
        // whatever that array holds at paint time.
        if (this.item.code == -1) {
            item = Items.get(itemIds[index]);
        }
        // The looked-up item can itself have code -1, in which case nothing is drawn.
        if (item.code != -1) {
            item.draw(g, n + Tooltip.iconSize / 2, n2 + Tooltip.iconSize / 2, 3);
        }
    }

    @Override
    public final void showInfo() {
        if (Tooltip.visible && index == Tooltip.index) {
            ItemData item = this.item;
            if (this.item.code == -1) {
                item = Items.get(itemIds[index]);
            }
            if (item.code != -1) {
                Tooltip.clear();
                Tooltip.addLine(item.label);
                // Only mode -1 adds the stat line, built from the first two stats.
                if (mode == -1) {
                    Tooltip.addLine(main.instance.formatStat(item.stats[0], item.stats[1], false));
                }
                // Tool items add their level after the first detail label.
                if (item instanceof ToolData) {
                    Tooltip.addLine(String.valueOf(Strings.detailLabels[0]) + ((ToolData)item).level);
                }
                // The last line shows the player's first money value rather than anything about
                // the item.
                Tooltip.addLine(String.valueOf(Strings.gold) + main.game.player.money[0]);
            }
        }
    }

    static {
        MultiME.classLoaded("va");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("va");
    }
}
