/*
 * Receives each new rollouts state through onStateChanged.
 */
package app.rollouts;

public interface RolloutsStateListener {
    void onStateChanged(RolloutsState rolloutsState);
}
