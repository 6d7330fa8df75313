/*
 * Composable body for the interests screen. It reads the view model state through b_2.a and
 * remembers the fragment's position in the onboarding sequence. When the state holds a value, it
 * draws InterestsContent.Content with remembered tap and confirm callbacks. The sequence position
 * is computed only when its remembered slot is empty, and is reused on later recompositions. Both
 * callbacks are references bound to the fragment and are rebuilt only when composer.changed
 * reports a different fragment. Nothing is drawn while the state value is null.
 */
package app.interests;

import C1.j_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import N.x1_2;

import S1.b_2;

import app.onboarding4.OnboardingRecipe;
import app.onboarding4.OnboardingSequence;
import app.onboarding4.OnboardingSequenceViewData;
import app.pageid.PageIdProvider;

import com.allevan.interfacekit.interests.InterestsLayoutData;
import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;

import interest.InterestsState;

public final class InterestsScreenContent implements Function2 {
    public final InterestsFragment fragment;

    public InterestsScreenContent(InterestsFragment interestsFragment) {
        this.fragment = interestsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer2 = (Composer) obj;
        // Skips the content when the composer reports nothing to recompose.
        if ((((Number) flags).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            InterestsFragment interestsFragment = this.fragment;
            State interestsState = b_2.a(interestsFragment.getViewModel().state, composer2);
            // Each startReplaceableGroup is closed by endReplaceableGroup before the next one
            // opens; the numeric keys tell the composer's groups apart.
            composer2.startReplaceableGroup(550861611);
            Object obj3 = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // An empty slot means this group has not stored a value yet. The host lookup and
            // findPosition then run once, and their result is kept even if the host later changes.
            if (obj3 == empty) {
                PageIdProvider.PageHost page2 = PageIdProvider.PageIdUtils.getHost(interestsFragment);
                OnboardingRecipe onboardingLayout;
                OnboardingSequence sequence;
                OnboardingSequenceViewData position;
                // If the host, its layout or its sequence is missing, the position is null, and
                // Content receives null page data.
                if (page2 != null && (onboardingLayout = page2.getLayout()) != null && (sequence = onboardingLayout.getSequence()) != null) {
                    OnboardingPageLayoutData onboardingPageLayout = ((InterestsLayoutData) interestsFragment.getData()).onboardingPageLayoutData;
                    String str;
                    // Missing onboarding data or page id is looked up as the empty string.
                    if (onboardingPageLayout == null || (str = onboardingPageLayout.pageId) == null) {
                        str = "";
                    }
                    position = sequence.findPosition(str);
                } else {
                    position = null;
                }
                // The position is wrapped by j_2.s with x1_2.a, and the result is used below as a
                // MutableState.
                obj3 = j_2.s(position, x1_2.a);
                composer2.updateRememberedValue(obj3);
            }
            State sequenceState = (MutableState) obj3;
            composer2.endReplaceableGroup();
            InterestsState value2 = (InterestsState) interestsState.getValue();
            // A null state value skips the whole drawing branch.
            if (value2 != null) {
                composer2.startReplaceableGroup(1558569246);
                InterestsFragment receiver = this.fragment;
                // When the fragment is the same instance as in the last composition, the reference
                // built earlier is reused instead of a new object.
                boolean changed = composer2.changed(receiver);
                Object obj2 = composer2.rememberedValue();
                if (changed || obj2 == empty) {
                    // Arity 2, matching onInterestClick(String, boolean); calling it sends
                    // InterestTapped.
                    obj2 = new InterestToggleFunction(2, receiver, InterestsFragment.class, "onInterestClick", "onInterestClick(Ljava/lang/String;Z)V", 0);
                    composer2.updateRememberedValue(obj2);
                }
                KFunction onInterestClick = (KFunction) obj2;
                composer2.endReplaceableGroup();
                Function2 function2 = (Function2) onInterestClick;
                composer2.startReplaceableGroup(1558570749);
                boolean changed1 = composer2.changed(receiver);
                Object obj4 = composer2.rememberedValue();
                if (changed1 || obj4 == empty) {
                    // Arity 0, matching onConfirmClick(); calling it runs the close-or-advance
                    // logic.
                    InterestsConfirmFunction confirmFunction = new InterestsConfirmFunction(0, receiver, InterestsFragment.class, "onConfirmClick", "onConfirmClick()V", 0);
                    composer2.updateRememberedValue(confirmFunction);
                    obj4 = confirmFunction;
                }
                KFunction onConfirmClick = (KFunction) obj4;
                composer2.endReplaceableGroup();
                // The page data is whatever the remembered state currently holds, possibly null.
                InterestsContent.Content(value2, function2, (Function0) onConfirmClick, (OnboardingSequenceViewData) sequenceState.getValue(), composer2, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
