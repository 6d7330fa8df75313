/*
 * Holds the suspended state of RegistrationFragment.startRegistration, namely the saved fragment,
 * the value it resumes with and the step reached in label, so that one call can be continued
 * later.
 */
package app.registration2;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

@DebugMetadata(c = "com.allevan.pelvalia.registration.ui.RegistrationFragment", f = "RegistrationFragment.kt", l = {169, 170}, m = "startRegistration")
public final class StartRegistrationContinuation extends ContinuationImpl {
    public RegistrationFragment savedFragment;
    public Object result;
    public int label;
    public final RegistrationFragment fragment;

    public StartRegistrationContinuation(RegistrationFragment fragment, ContinuationImpl completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering startRegistration with this same object, so
        // that call can pick up its saved fields.
        label |= 0x80000000;
        return RegistrationFragment.startRegistration(fragment, this);
    }
}
