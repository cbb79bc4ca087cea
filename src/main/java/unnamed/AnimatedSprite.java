package unnamed;

public class AnimatedSprite {
}
