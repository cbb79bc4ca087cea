/*
 * Short-lived animated effect held in one of four World lists chosen by kind. update advances one
 * frame per call and removes the effect once the frame reaches the animation's length or the
 * animation is missing. paint draws the current frame's parts, and kind 0 effects follow an entity
 * found by target id, removing themselves if it is gone.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class SpriteEffect extends GamePiece
{
	public short spriteId;
	public short offsetX;
	public short offsetY = 0;
	public int target;
	public byte kind;
	private byte frame;

	static {
		MultiME.classLoaded("sm");
	}

	public SpriteEffect() {
		this.offsetX = 0;
		this.category = 6;
		this.frame = 0;
	}

	@Override
	public final void update() {
		final Animation animation = ItemData.getAnimation(this.spriteId);
		if (animation != null) {
			++this.frame;
			// E.g. with 5 frames the counter steps 1 to 4 and the effect is removed on reaching 5,
			// keeping the frame a valid index for paint.
			if (this.frame < animation.frames.length) {
				return;
			}
		}
		this.removeFromList();
	}

	@Override
	public final void paint(final Graphics graphics) {
		final Animation animation = ItemData.getAnimation(this.spriteId);
		if (animation != null) {
			if (this.kind == 0) {
				final BaseWidget entity = World.findEntity(this.target);
				if (entity == null) {
					this.removeFromList();
					return;
				}
				// Kind 0 copies entity.width and entity.height plus the offsets into posX and posY
				// on every paint, so the effect tracks the entity.
				this.posX = entity.width + this.offsetX;
				this.posY = entity.height + this.offsetY;
			}
			final int x = this.posX;
			final int y = this.posY;
			final FrameLayout layout = animation.layouts[animation.frames[this.frame]];
			for (int i = 0; i < layout.offsetsX.length; ++i) {
				final byte partId = layout.partIds[i];
				// find the image part with this id
				ImagePart part = null;
				// Linear search matches the layout's part id against each ImagePart's id, taking
				// the first match.
				for (int j = 0; j < animation.parts.length; ++j) {
					if (animation.parts[j].id == partId) {
						part = animation.parts[j];
						break;
					}
				}
				// Source rectangle and layout offsets are unscaled units, each multiplied by
				// ScreenInfo.scale before drawing.
				graphics.drawRegion(animation.image, part.srcX * ScreenInfo.scale, part.srcY * ScreenInfo.scale, part.width * ScreenInfo.scale, part.height * ScreenInfo.scale, 0, x * ScreenInfo.scale + layout.offsetsX[i] * ScreenInfo.scale, y * ScreenInfo.scale + layout.offsetsY[i] * ScreenInfo.scale, 0);
			}
		}
	}

	private void removeFromList() {
		// Kind selects the list: 0 attached, 1 effects, 2 upper, 3 screen; any other kind removes
		// nothing.
		switch (this.kind) {
			case 0: {
				World.attachedEffects.removeElement(this);
				return;
			}
			case 1: {
				World.effects.removeElement(this);
				return;
			}
			case 2: {
				World.upperEffects.removeElement(this);
				return;
			}
			case 3: {
				World.screenEffects.removeElement(this);
				break;
			}
			default:
				break;
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("sm");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
