/*
 * Holds the state of one spring stepped by a SpringSystem. Construction gives it the id "spring:N"
 * from a counter shared by all springs, the default config, and an entry in the owner's
 * springsById; setEndValue then moves the target, activates the spring in its owner and tells each
 * listener.
 */
package app.spring;

import java.util.concurrent.CopyOnWriteArraySet;

public final class Spring {

    public static int nextId;

    public final PhysicsState currentState = new PhysicsState();
    public final PhysicsState previousState = new PhysicsState();
    public final PhysicsState intermediateState = new PhysicsState();
    /**
     * Starts true so the first step after activation reports onSpringActivate.
     */
    public boolean resting = true;
    /**
     * Seconds of frame time not yet consumed by the stepper's 1 ms substeps.
     */
    public double timeAccumulator = 0;

    public SpringConfig config;

    public final CopyOnWriteArraySet<SpringListener> listeners = new CopyOnWriteArraySet<>();

    public final SpringSystem owner;
    public final String id;

    public double endValue;

    public final boolean isAtRest() {
        // At rest means speed and distance to the end are both at most 0.005. A zero tension
        // drops the distance test.
        return (Math.abs(currentState.velocity) <= 0.005) &&
                (Math.abs(endValue - currentState.position) <= 0.005 ||
                        config.tension == 0);
    }

    public Spring(SpringSystem springSystem) {
        owner = springSystem;
        id = "spring:" + nextId++;
        SpringConfig springConfig = SpringConfig.defaultConfig;
        if (springConfig == null)
            throw new IllegalArgumentException("springConfig is required");
        config = springConfig;
        owner.springsById.put(id, this);
    }

    public final void setEndValue(double endValue) {
        // Setting the same end value on a resting spring does nothing; a moving spring is
        // reactivated even then.
        if (this.endValue == endValue && isAtRest()) {
            return;
        }
        this.endValue = endValue;
        owner.activateSpring(this.id);
        for (SpringListener listener : listeners) {
            listener.onSpringEndStateChange();
        }
    }

    public static final class PhysicsState {
        public double position;
        public double velocity;
    }

}
