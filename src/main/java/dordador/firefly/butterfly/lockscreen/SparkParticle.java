package dordador.firefly.butterfly.lockscreen;

/**
 * A firefly spark: each update it rises by a share of its speed, grows and fades; it is dead once
 * fully faded.
 */
class SparkParticle {

    double x;
    double y;
    int radius;
    int alpha = 255;
    int color;

    private final float speed;

    SparkParticle(int x, int y, float speed, int color, int radius) {
        this.x = x;
        this.y = y;
        this.speed = speed;
        this.color = color;
        this.radius = radius;
    }

    void update() {
        y -= speed / 20;
        radius++;
        alpha = Math.max(0, alpha - 6);
    }

    boolean isDead() {
        return alpha == 0;
    }
}
