/*
 * Holds a spring's two immutable motion constants; the constructor takes tension first even though
 * friction is declared first, so arguments must follow the constructor's order.
 */
package app.spring;

/**
 * Tension and friction of a spring.
 */
public final class SpringConfig {
    /** The config every new spring starts with. */
    public static final SpringConfig defaultConfig = new SpringConfig(230.2, 22.0);

    public final double friction;
    public final double tension;

    public SpringConfig(double tension, double friction) {
        this.tension = tension;
        this.friction = friction;
    }
}
