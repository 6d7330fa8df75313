package app.draftcontent;

import collect.Intrinsics;

import com.allevan.core.conditions.ConditionInfo;

import results.BooleanConditionResult;
import kotlinx.coroutines.flow.Flow;

import app.conditions.JsonConditionNode;

public final class PasscodeEnabledCondition extends JsonConditionNode {

    public static final Companion Companion;
    public static final ConditionInfo.Key IS_ENABLED_KEY;
    public final DraftContentManager manager;

    /**
     * Emits one value taken when this is called, so later passcode changes are not reflected in
     * this flow.
     */
    @Override
    public final Flow<Boolean> observeEmpty() {
        return (Flow<Boolean>) (Flow) new BooleanConditionResult(this.manager.getPasscode() != null);
    }

    @Override
    public final boolean matchesEmpty() {
        // Enabled exactly when a passcode is set. The manager is read again on every call, so
        // there is no caching.
        return this.manager.getPasscode() != null;
    }

    static {
        IS_ENABLED_KEY = new ConditionInfo.Key("Core.DraftContent.IsEnabled");
        Companion = new Companion();
    }

    public PasscodeEnabledCondition(DraftContentManager draftContentManager) {
        super(1);
        Intrinsics.checkNotNullParameter(draftContentManager, "draftContentManager");
        this.manager = draftContentManager;
    }

    public static final class Companion {
    }
}
