/*
 * A condition that holds when a DraftContentManager has a passcode. matchesEmpty answers once from
 * getPasscode, while observeEmpty maps each emitted passcode to whether it is non-null. Instances
 * come from FeatureFactory, and DraftContentBindings registers them under IS_ENABLED_KEY.
 */
package app.draftcontent;

import collect.Intrinsics;

import com.allevan.core.conditions.ConditionInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.conditions.JsonConditionNode;

public final class PasscodeEnabledCondition extends JsonConditionNode {

    public static final Companion Companion;
    public static final ConditionInfo.Key IS_ENABLED_KEY;
    public final DraftContentManager manager;

    /**
     * Emits whether a passcode is set, now and after each change of the passcode.
     */
    @Override
    public final Flow<Boolean> observeEmpty() {
        return FlowKt.map(this.manager.observePasscode(), (Function2<String, Continuation<? super Boolean>, Object>) (passcode, continuation) -> passcode != null);
    }

    @Override
    public final boolean matchesEmpty() {
        // Reads the current passcode once. A null passcode means none is set and gives false.
        return this.manager.getPasscode() != null;
    }

    static {
        IS_ENABLED_KEY = new ConditionInfo.Key("Core.DraftContent.IsEnabled");
        Companion = new Companion();
    }

    public PasscodeEnabledCondition(DraftContentManager draftContentManager) {
        super(1);
        // A null manager fails here, at construction, rather than on the first query.
        Intrinsics.checkNotNullParameter(draftContentManager, "draftContentManager");
        this.manager = draftContentManager;
    }

    public static final class Companion {
    }
}
