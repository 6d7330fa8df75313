/*
 * Immutable value describing one rollout assignment: bucket, rollout id, status, timestamp and
 * variant id, with AutoValue expected to generate the implementation and builder. On class load, a
 * static block registers one adapter for this type and for the type-adapter class in an encoder
 * registry.
 */
package app.rollouts;

import com.google.auto.value.AutoValue;

import encoders.EncoderRegistry;

@AutoValue
public abstract class RolloutAssignment {
    public static final int DEFAULT_VERSION = 0;

    public abstract String getBucket();

    public abstract String getRolloutId();

    public abstract String getStatus();

    public abstract long getTimestamp();

    public abstract String getVariantId();

    @AutoValue.Builder
    public static abstract class Builder {
    }

    static {
        EncoderRegistry encoderRegistry = new EncoderRegistry();
        encoderRegistry.register(RolloutAssignment.class, RolloutAssignmentAdapter.INSTANCE);
        encoderRegistry.register(RolloutAssignmentTypeAdapter.class, RolloutAssignmentAdapter.INSTANCE);
    }
}
