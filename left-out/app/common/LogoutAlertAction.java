/*
 * Case 0 resolves a ContentSource from the store's bindings and returns the content's version as
 * decimal text, or "unavailable" when there is no content. Any other classId shows a logout
 * confirmation alert through the fragment's route navigator and returns Fc.D_2.a.
 */
package app.common;

import app.files.ContentSource;
import app.inject.BindingResolver;
import app.interop.Localization;
import com.allevan.core.content.manager.Content;
import com.allevan.interfacekit.navigation.route.RouteNavigator;
import drareno.DrareNoFragment;

/* Several actions in one class; classId selects which one runs. */
public final class LogoutAlertAction implements Sc.a_2 {
    public final int classId;
    public final Object target;

    @Override
    public final Object a() {
        // classId 0 casts target to RemoteStateStore. Any other value casts it to
        // DrareNoFragment.
        switch (this.classId) {
            case 0:
                RemoteStateStore remoteStateStore = (RemoteStateStore) this.target;
                // An empty argument array goes to the resolver, and the result is cast straight to
                // ContentSource, so a binding of any other type fails here with a
                // ClassCastException.
                Content content = ((ContentSource) BindingResolver.resolve(remoteStateStore.bindings, new Object[0])).getContent();
                if (content != null) {
                    String version = Integer.valueOf(content.version).toString();
                    if (version != null) {
                        return version;
                    }
                }
                // Reached when getContent returns null, so callers always get a non-null string.
                return "unavailable";
            default:
                DrareNoFragment drareNoFragment = (DrareNoFragment) this.target;
                ad.k_2<Object>[] delegatedProperties = DrareNoFragment.properties;
                // The title, message, confirm and cancel labels are each looked up by key against
                // the fragment's context; the callback object wraps the fragment itself.
                RouteNavigator.Companion.showAlert((RouteNavigator) drareNoFragment.routeNavigator.getValue(), Localization.get(drareNoFragment.getContext(), "ticketing.tickets_scan.logout.alert.title"), Localization.get(drareNoFragment.getContext(), "ticketing.tickets_scan.logout.alert.message"), Localization.get(drareNoFragment.getContext(), "common.logout"), Localization.get(drareNoFragment.getContext(), "common.cancel"), new De.m0_2(drareNoFragment, 2), 224);
                return Fc.D_2.a;
        }
    }

    /**
     * The target comes first and the selector second, so call sites pass the object before the
     * case number.
     */
    public LogoutAlertAction(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
