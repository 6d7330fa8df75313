/*
 * Zero-argument function that reads a value from the object it was built with. The kind decides
 * both the type the source is cast to and what is read: a text style, an onboarding title, a
 * provider list, loaded items, or filtering state. A source of the wrong type for its kind fails
 * with ClassCastException only when invoked, not at construction.
 */
package app.tabbar2;

import app.activities.ActivitiesListFragment;
import app.fragment.BaseFragment2;
import app.list.favorites.ItemsLoadCoroutine;
import app.lists.BaseListFragment;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.filtering.FilteringHandler;
import com.allevan.interfacekit.list.viewmodel.ListViewModel2;
import com.allevan.interfacekit.lists.ListViewModel;
import com.allevan.interfacekit.textstyle.subsystem.TextStyles;
import com.allevan.ticketing.providers.showclix.login.ShowclixLoginOnboardingLayoutData;
import com.allevan.ticketing.drareno.DrareNoLayoutData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import showclix.ShowclixLoginOnboardingFragment;

import drareno.DrareNoFragment;

/** Supplies a value read from the source object, chosen by kind. */
public final class StateSupplier implements Function0 {
    public final int kind;
    public final Object source;

    /** Construct a supplier of a value. */
    public StateSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                KProperty<Object>[] delegates = TabBarFragment.delegates;
                TabBarFragment target = (TabBarFragment) this.source;
                return ((TextStyles) target.textStyleRegular
                    .getValue()).itemStyle;
            }
            case 1: {
                BaseFragment2 fragment = (ShowclixLoginOnboardingFragment) this.source;
                ShowclixLoginOnboardingFragment.Companion companion = ShowclixLoginOnboardingFragment.Companion;
                // The fragment's data is cast to the onboarding layout data to reach its title
                // text; any other data type fails the cast.
                return ((ShowclixLoginOnboardingLayoutData) fragment.getData2()).title.text;
            }
            case 2: {
                BaseFragment2 fragment = (DrareNoFragment) this.source;
                KProperty<Object>[] delegates = DrareNoFragment.delegates;
                // Wraps the single provider in a list, so this kind always yields a one-element
                // list.
                return CollectionsKt.listOf(((DrareNoLayoutData) fragment.getData2())
                    .provider);
            }
            case 3: {
                ListViewModel2 viewModel = (ListViewModel2) this.source;
                // The result of j0_2.H, run with the view model's context and a new
                // ItemsLoadCoroutine for it, is cast to List.
                return (List) j0_2.H(viewModel.context, new ItemsLoadCoroutine(viewModel, null));
            }
            default: {
                int typeCode = ActivitiesListFragment.typeCode;
                BaseListFragment fragment = (ActivitiesListFragment) this.source;
                ListViewModel.SavedFiltering filtering = fragment.savedFiltering;
                FilteringHandler.Mode mode;
                // A missing saved filtering and a saved filtering without a mode both fall back to
                // the DEFAULT mode.
                if (filtering == null || (mode = filtering.mode) == null) {
                    mode = FilteringHandler.Mode.DEFAULT;
                }
                // Returns a two-element list with the mode first and the fragment's current
                // filters second.
                return CollectionsKt.listOf(new Object[]{mode, fragment.currentFilters()});
            }
        }
    }
}
