/*
 * Wraps a set of rollout assignments as a state value. It compares equal to any
 * RolloutsStateSource that holds an equal set, and its hash depends only on that set. The set is
 * held and returned as given, not copied.
 */
package app.rollouts;

import java.util.HashSet;
import java.util.Set;

public final class RolloutsState extends RolloutsStateSource {
    public final HashSet<RolloutAssignment> rolloutAssignments;

    public RolloutsState(HashSet<RolloutAssignment> rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final Set<RolloutAssignment> getRolloutAssignments() {
        return this.rolloutAssignments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any RolloutsStateSource, so states from different implementations compare by
        // their sets alone.
        if (!(obj instanceof RolloutsStateSource)) {
            return false;
        }
        return this.rolloutAssignments.equals(((RolloutsStateSource) obj).getRolloutAssignments());
    }

    @Override
    public final int hashCode() {
        // Derived only from the set, which keeps it consistent with equals.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
