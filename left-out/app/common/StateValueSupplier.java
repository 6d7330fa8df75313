/*
 * Returns one of four values chosen by classId. Case 0 yields the current content's key, or
 * "unavailable" when no content is loaded. Case 1 yields the value of the tab bar's selected text
 * style. Case 2 passes the fragment's filtering mode and its mode filters to Gc.r_2.v. Any other
 * classId builds a polymorphic descriptor for the target's base class. Each case casts target to a
 * different type, so the classId must match the object passed to the constructor.
 */
package app.common;

import app.activities.ActivitiesListFragment;
import app.files.ContentSource;
import app.inject.BindingResolver;
import app.tabbar2.TabBarFragment;
import app.ui.detail.DetailImageAdjuster;
import com.allevan.core.content.manager.Content;
import com.allevan.interfacekit.filtering.FilteringHandler;
import com.allevan.interfacekit.lists.ListViewModel;
import com.allevan.interfacekit.textstyle.subsystem.TextStyle;
import kotlinx.serialization.descriptors.SerialDescriptor;

/* Several value suppliers in one class; classId selects which one runs. */
public final class StateValueSupplier implements Sc.a_2 {
    public final int classId;
    public final Object target;

    @Override
    public final Object a() {
        switch (this.classId) {
            case 0:
                RemoteStateStore remoteStateStore = (RemoteStateStore) this.target;
                Content content = ((ContentSource) BindingResolver.resolve(remoteStateStore.bindings, new Object[0])).getContent();
                if (content != null) {
                    // With schema 2, version 5 and project "x", this returns "s2v5_x".
                    String key = ContentKeyFormatter.formatKey(content);
                    if (key != null) {
                        return key;
                    }
                }
                // Reached when there is no content; returned as a plain string rather than null.
                return "unavailable";
            case 1:
                TabBarFragment tabBarFragment = (TabBarFragment) this.target;
                ad.k_2<Object>[] delegatedProperties = TabBarFragment.delegates;
                return ((TextStyle) tabBarFragment.textStyleSelected.getValue()).value;
            case 2:
                ActivitiesListFragment activitiesListFragment = (ActivitiesListFragment) this.target;
                int initialIndex = ActivitiesListFragment.INITIAL_INDEX;
                ListViewModel.SavedFiltering savedFiltering = activitiesListFragment.savedFiltering;
                FilteringHandler.Mode mode;
                // The mode falls back to DEFAULT in two cases: when nothing was saved, or when the
                // saved filtering holds a null mode. For example, a saved filtering with mode null
                // still yields DEFAULT.
                if (savedFiltering == null || (mode = savedFiltering.mode) == null) {
                    mode = FilteringHandler.Mode.DEFAULT;
                }
                // The resolved mode goes first and the fragment's current mode filters go second
                // in the two-element array.
                return Gc.r_2.v(new Object[]{mode, activitiesListFragment.getModeFilters()});
            default:
                ze.c_2 polymorphicInfo = (ze.c_2) this.target;
                // The descriptor is named "kotlinx.serialization.Polymorphic" and has no
                // type-parameter descriptors; its elements are filled in by DetailImageAdjuster
                // built from the same target.
                Be.h_2 descriptor = Be.l_2.c("kotlinx.serialization.Polymorphic", Be.d_2.a_2.a, new SerialDescriptor[0], new DetailImageAdjuster(polymorphicInfo, 1));
                ad.c_2 baseClass = polymorphicInfo.a;
                Tc.m_2.e(baseClass, "context");
                // The result pairs the descriptor with the base class taken from the target.
                return new Be.c_2(descriptor, baseClass);
        }
    }

    public StateValueSupplier(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
