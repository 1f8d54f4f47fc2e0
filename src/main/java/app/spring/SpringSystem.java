/*
 * Keeps the registry of springs and the set of active ones, and advances them one frame per
 * stepSprings call. activateSpring puts a registered spring in the active set and starts the
 * looper when the system was idle. stepSprings tells system listeners before and after the frame,
 * integrates each moving spring in fixed 1 ms Runge-Kutta substeps, blends in leftover time, snaps
 * springs that settle, and reports activation, update and rest to each spring's listeners. Springs
 * already resting are dropped from the active set, and once it empties the system goes idle and
 * stops the looper.
 */
package app.spring;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class SpringSystem {

    public final SpringLooper looper;

    public final HashMap<String, Spring> springsById = new HashMap<>();
    /**
     * Copy-on-write sets let stepSprings remove or re-add springs while it iterates over a
     * snapshot.
     */
    public final CopyOnWriteArraySet<Spring> activeSprings = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<SpringSystemListener> listeners = new CopyOnWriteArraySet<>();

    public boolean isIdle = true;

    /**
     * Links the looper back to this system so each refers to the other.
     */
    public SpringSystem(SpringLooperHost looper) {
        this.looper = looper;
        looper.springSystem = this;
    }

    public final void activateSpring(String springId) {
        Spring spring = springsById.get(springId);
        if (spring == null) {
            throw new IllegalArgumentException(
                    "springId " + springId + " does not reference a registered spring");
        }
        activeSprings.add(spring);
        // looper.start() runs only on the move from idle to active, so repeated activations do not
        // call it again.
        if (isIdle) {
            isIdle = false;
            looper.start();
        }
    }

    public final void stepSprings(double frameTime) {
        for (SpringSystemListener listener : listeners) {
            listener.onBeforeStep();
        }

        for (Spring spring : activeSprings) {
            // A spring both at rest and marked resting is dropped in the else branch; any other is
            // stepped.
            if (!spring.isAtRest() || !spring.resting) {
                // frameTime is in milliseconds: 16 becomes 0.016 s.
                double timeDelta = frameTime / 1000.0;

                boolean isAtRest = spring.isAtRest();
                if (isAtRest && spring.resting) {
                    continue;
                }

                // Capping at 64 ms limits one frame to 64 substeps; a 200 ms frame advances only
                // 0.064 s.
                if (timeDelta > 0.064) {
                    timeDelta = 0.064;
                }

                spring.timeAccumulator += timeDelta;

                SpringConfig config = spring.config;
                double tension = config.tension;
                double friction = config.friction;

                // Works on local copies and writes them back after the loop.
                double position = spring.currentState.position;
                double velocity = spring.currentState.velocity;
                double tempPosition = spring.intermediateState.position;
                double tempVelocity = spring.intermediateState.velocity;

                // Fixed 1 ms RK4 steps; the state before the last step is kept for interpolating the remainder
                while (spring.timeAccumulator >= 0.001) {
                    spring.timeAccumulator -= 0.001;

                    // True only on the final substep of this frame, so previousState holds the
                    // state one substep before the end.
                    if (spring.timeAccumulator < 0.001) {
                        spring.previousState.position = position;
                        spring.previousState.velocity = velocity;
                    }
                    // Four-stage Runge-Kutta: accelerations from tension pulling toward endValue
                    // minus friction on velocity, sampled at the start, two half-step points and
                    // the full step.
                    double aVelocity = velocity;
                    double
                            aAcceleration = (tension * (spring.endValue - tempPosition)) - (friction * velocity);
                    double tempVelocity1 = velocity + aAcceleration * 0.001 * 0.5;
                    double dAcceleration = (tension * (spring.endValue - (position + aVelocity * 0.001 * 0.5))) - (friction * tempVelocity1);
                    double tempVelocity2 = velocity + dAcceleration * 0.001 * 0.5;
                    double cAcceleration = (tension * (spring.endValue - (position + tempVelocity1 * 0.001 * 0.5))) - (friction * tempVelocity2);
                    tempPosition = position + tempVelocity2 * 0.001;
                    tempVelocity = velocity + cAcceleration * 0.001;
                    // Weighted 1, 2, 2, 1 and divided by 6 to give the step's mean velocity and
                    // acceleration.
                    double dxdt = (2.0 * (tempVelocity1 + tempVelocity2) + velocity + tempVelocity) * 0.16666666666666666;
                    double dvdt = (aAcceleration + 2 * (dAcceleration + cAcceleration) + ((tension * (spring.endValue - tempPosition) - friction * tempVelocity))) * 0.16666666666666666;
                    position += dxdt * 0.001;
                    velocity += dvdt * 0.001;
                }

                spring.intermediateState.position = tempPosition;
                spring.intermediateState.velocity = tempVelocity;
                spring.currentState.position = position;
                spring.currentState.velocity = velocity;

                // Leftover time under 1 ms blends the last two substep states: 0.0004 s left gives
                // alpha 0.4, so position is 0.4 of the newest plus 0.6 of the one before.
                if (spring.timeAccumulator > 0) {
                    double alpha = spring.timeAccumulator / 0.001;
                    spring.currentState.position = position * alpha + spring.previousState.position * (1 - alpha);
                    spring.currentState.velocity = velocity * alpha + spring.previousState.velocity * (1 - alpha);
                }

                // With a positive value read from config.tension the spring snaps to its end value. With
                // zero, the end value moves to wherever the spring stopped.
                if (spring.isAtRest()) {
                    if (tension > 0) {
                        spring.currentState.position = spring.endValue;
                    } else {
                        spring.endValue = spring.currentState.position;
                    }
                    // A spring snapped while moving gets zero velocity and is re-activated; the
                    // set ignores the duplicate and the looper starts only if the system is idle.
                    if (spring.currentState.velocity != 0) {
                        spring.currentState.velocity = 0;
                        spring.owner.activateSpring(spring.id);
                    }
                    isAtRest = true;
                }
                boolean justStarted = false;
                boolean justRested = false;
                // One frame can both start and rest a spring. Listeners are then told of the
                // activation, the update and the rest, in that order.
                if (spring.resting) {
                    spring.resting = false;
                    justStarted = true;
                }
                // Covers both a spring found at rest before integrating and one that settled just
                // now.
                if (isAtRest) {
                    spring.resting = true;
                    justRested = true;
                }
                for (SpringListener listener : spring.listeners) {
                    if (justStarted) {
                        listener.onSpringActivate();
                    }
                    listener.onSpringUpdate(spring);
                    if (justRested) {
                        listener.onSpringAtRest();
                    }
                }
            } else {
                // Removed during iteration; the copy-on-write set keeps the loop on its snapshot.
                activeSprings.remove(spring);
            }
        }
        // The system goes idle only once no active springs remain, and looper.stop() runs only after
        // every listener's onAfterStep().
        if (activeSprings.isEmpty()) {
            isIdle = true;
        }
        for (SpringSystemListener listener : listeners) {
            listener.onAfterStep();
        }
        if (isIdle) {
            looper.stop();
        }
    }
}
