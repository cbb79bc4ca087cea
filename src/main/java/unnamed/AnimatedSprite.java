package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A sprite sheet's frames played in a loop at a map position (unscaled pixels), four ticks a frame.
 */
public final class AnimatedSprite {

    private final SpriteSheet sheet;
    private final int x;
    private final int y;
    private int tick;

    static {
        MultiME.classLoaded("AnimatedSprite");
    }

    public AnimatedSprite(SpriteSheet sheet, int x, int y) {
        this.sheet = sheet;
        this.x = x;
        this.y = y;
    }

    public final void update() {
        if (++tick >= sheet.frameCount * 4) {
            tick = 0;
        }
    }

    public final void paint(Graphics g) {
        sheet.drawFrameChecked(tick / 4, x * Metrics.scale, y * Metrics.scale, 0, Graphics.HCENTER | Graphics.VCENTER, g);
    }
}
