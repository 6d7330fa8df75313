/*
 * Computes five UI values on demand, selected by kind from a single captured owner. These are a
 * pixel difference between two dimensions, the search layout content passed through q_2.n, the
 * filtering mode with its mode filters, a timeline dimension, and a back-press on the project
 * switching screen. Each branch casts owner to the type it needs.
 */
package app.ui;

import Fc.D_2;

import Gc.q_2;
import Gc.r_2;

import ad.k_2;

import android.content.Context;

import app.fragment.BaseFragment2;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import com.allevan.interfacekit.filtering.FilteringHandler;
import com.allevan.interfacekit.lists.ListViewModel;
import com.allevan.interfacekit.search.SearchLayoutData;

import app.lists.BaseListFragment;

import app.widgets2.PerformersListFragment;

import app.norritia.ProjectSwitchingFragment;

import search.ui.SearchFragment;

import Sc.a_2;

public final class ResourceSupplier implements a_2 {
    public final int kind;
    public final Object owner;

    public ResourceSupplier(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // Sc.a_2
    public final Object a() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                // The result is the first dimension minus the second, so it is negative whenever
                // the second resource is larger.
                return Integer.valueOf(context.getResources().getDimensionPixelSize(2131099828) - context.getResources().getDimensionPixelSize(2131100474));
            case 1:
                BaseFragment2 searchFragment = (SearchFragment) obj;
                // Static read that makes sure the fragment class is initialized
                k_2[] kPropertyArr = SearchFragment.$$delegatedProperties;
                return q_2.n(((SearchLayoutData) searchFragment.getLayoutData()).content);
            case 2:
                // Static read that makes sure the fragment class is initialized
                int i2 = PerformersListFragment.DEFAULT_INDEX;
                BaseListFragment baseListFragment = (PerformersListFragment) obj;
                ListViewModel.SavedFiltering savedFiltering = baseListFragment.savedFiltering;
                // With no saved filtering, or a saved one lacking a mode, the default mode is
                // used, so the array's first element is never null.
                FilteringHandler.Mode mode = savedFiltering != null ? savedFiltering.mode : null;
                if (mode == null) {
                    mode = FilteringHandler.Mode.DEFAULT;
                }
                return r_2.v(new Object[]{mode, baseListFragment.getModeFilters()});
            case 3:
                return Integer.valueOf(((TimelineAdapter) obj).host.D().getDimensionPixelSize(2131100478));
            default:
                ((ProjectSwitchingFragment) obj).d0().onBackPressed();
                return D_2.a;
        }
    }
}
