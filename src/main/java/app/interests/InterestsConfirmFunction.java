/*
 * Callable reference run when the interests screen is confirmed. It first sends InterestsClosed to
 * the fragment's view model, then looks for a page host. With no host it closes the screen through
 * the activity's back press. With a host it hands the page id to applyState.
 */
package app.interests;

import app.pageid.PageIdProvider;

import androidx.fragment.app.FragmentActivity;

import com.allevan.interfacekit.interests.InterestsLayoutData;
import com.allevan.interfacekit.interests.viewmodel.InterestsAction;
import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KProperty;

public final class InterestsConfirmFunction extends FunctionReferenceImpl implements Function0 {
    public InterestsConfirmFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        String pageId;
        PageIdProvider.PageHost host;
        InterestsFragment interestsFragment = (InterestsFragment) this.receiver;
        interestsFragment.getViewModel().actions.send(InterestsAction.InterestsClosed.INSTANCE);
        host = PageIdProvider.PageIdUtils.getHost(interestsFragment);
        // The closed action has already been sent in both branches.
        if (host == null) {
            // Without an onboarding host the screen is simply closed.
            FragmentActivity hostActivity = interestsFragment.getActivity();
            // A fragment with no activity leaves nothing more to do here.
            if (hostActivity != null) {
                hostActivity.onBackPressed();
            }
            return Unit.INSTANCE;
        }
        // The fragment data must be InterestsLayoutData, or this cast throws.
        OnboardingPageLayoutData onboardingPageLayoutData = ((InterestsLayoutData) interestsFragment.getData()).onboardingPageLayoutData;
        pageId = onboardingPageLayoutData != null ? onboardingPageLayoutData.pageId : null;
        // A missing onboarding layout or page id becomes the empty string, so applyState always
        // receives a non-null id.
        if (pageId == null) {
            pageId = "";
        }
        host.applyState(pageId, true);
        return Unit.INSTANCE;
    }
}
