/*
 * Coroutine body that takes a FilterSelector and its latest FilterSelectorData, turns the selected
 * filters into list rows and shows them. create copies the two captured values into a fresh
 * instance, and invoke makes one and runs invokeSuspend at once. The body reads the selector's ids
 * and gathers the filter items for those ids in order. It maps titles to HeaderItem and options to
 * OptionItem, submits the rows to the selector's adapter, then copies onClearTap onto the
 * selector.
 */
package app.ui2;

import kotlin.Unit;
import Gc.s_2;
import Gc.v_2;
import kotlin.jvm.functions.Function2;
import Tc.m_2;
import app.filters.FilterSelectorData;
import androidx.recyclerview.widget.ListAdapter;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.interfacekit.filtering.filterselector.ui.FilterSelector$onStart$1$1$1", f = "FilterSelector.kt", l = {}, m = "invokeSuspend")
public final class FilterSelectionLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterSelector selector;
    public final FilterSelectorData filterState;

    public FilterSelectionLoader(FilterSelector selector, FilterSelectorData filterState, kotlin.coroutines.Continuation<? super FilterSelectionLoader> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.selector = selector;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        return ((FilterSelectionLoader) create(scope, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation completion) {
        return new FilterSelectionLoader(this.selector, this.filterState, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Fc.p_2.b(o);
        FilterSelector selector = this.selector;
        List<String> list = selector.ids;
        // ids must be set on the selector before this runs. Otherwise nothing is submitted and the
        // method ends at the throw below.
        if (list != null) {
            FilterSelectorData filterData = this.filterState;
            LinkedHashMap filtersById = filterData.filters;
            ListAdapter listAdapter = selector.adapter;
            listAdapter.getClass();
            Iterable<String> iterable = (Iterable) list;
            ArrayList list1 = new ArrayList();
            for (String id : iterable) {
                // An id with no entry in filters falls back to Gc.B_2.r instead of failing.
                List list2 = (List) filtersById.get(id);
                if (list2 == null) {
                    list2 = Gc.B_2.r;
                }
                v_2.F((Iterable) list2, list1);
            }
            // Items keep the order gathered above. For example, a FilterOption labelled Rock with
            // isActive true becomes an OptionItem titled Rock, checked, with the same onTap.
            ArrayList list2 = new ArrayList(s_2.B(list1, 10));
            for (FilterSelectorData.FilterItem item : (ArrayList<FilterSelectorData.FilterItem>) list1) {
                FilterListItem listItem;
                if (item instanceof FilterSelectorData.FilterItem.FilterTitle) {
                    listItem = new FilterListItem.HeaderItem(((FilterSelectorData.FilterItem.FilterTitle) item).title);
                } else {
                    if (!(item instanceof FilterSelectorData.FilterItem.FilterOption)) {
                        // Any FilterItem that is neither a title nor an option aborts the whole
                        // load, so nothing is submitted.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    FilterSelectorData.FilterItem.FilterOption option;
                    listItem = new FilterListItem.OptionItem((option = (FilterSelectorData.FilterItem.FilterOption) item).label, option.isActive, option.onTap);
                }
                list2.add(listItem);
            }
            listAdapter.submitList(list2);
            // Set after submitList, so the new rows and the clear handler both come from the same
            // FilterSelectorData.
            selector.onClearTap = filterData.onClearTap;
            return Unit.INSTANCE;
        }
        m_2.i("ids");
        throw null;
    }
}
