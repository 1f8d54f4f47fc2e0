package app.spring;

/**
 * Tension and friction of a spring.
 */
public final class SpringConfig {
    /** The config every new spring starts with. */
    public static final SpringConfig c = new SpringConfig(230.2, 22.0);

    public final double a;
    public final double b;

    public SpringConfig(double tension, double friction) {
        b = tension;
        a = friction;
    }
}
