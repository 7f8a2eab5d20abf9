package dordador.firefly.butterfly.lockscreen;

import java.util.Random;

/**
 * A butterfly: a position that drifts by its own speed each move, and the colour code ("W", "Y",
 * "R" or "B") of the frames it is drawn with.
 */
class Particle {

    private static final Random random = new Random();

    float x;
    float y;
    String colorCode;

    private float speedX;
    private float speedY;

    Particle(int x, int y, String colorCode) {
        this.colorCode = colorCode;
        respawn(x, y);
    }

    void move() {
        x += speedX;
        y += speedY;
    }

    /** Puts the butterfly at x, y with a new random heading. */
    void respawn(int x, int y) {
        this.x = x;
        this.y = y;
        speedX = (1 + random.nextFloat() * 3) * (random.nextBoolean() ? 1 : -1);
        speedY = (1 + random.nextFloat() * 3) * (random.nextBoolean() ? 1 : -1);
    }
}
