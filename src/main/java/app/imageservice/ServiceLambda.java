/*
 * Lets one class serve as two different string-taking callbacks. The target is cast anew on each
 * call according to kind, so a target of the wrong type fails only when invoked, and the string
 * argument is null-checked only on the kind-0 path.
 */
package app.imageservice;

import inbox.ui.InboxFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceLambda implements Function1 {
    public final Object target;
    public final int kind; // 0 = isImageKnown(ImageService), otherwise openNotificationById(InboxFragment)

    public ServiceLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((String) p, "it");
                return ((ImageService) this.target).isImageKnown((String) p);
            }
            default: {
                InboxFragment target = (InboxFragment) this.target;
                return InboxFragment.openNotificationById(target, (String) p);
            }
        }
    }
}
