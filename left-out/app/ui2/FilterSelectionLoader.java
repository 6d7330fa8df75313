package app.ui2;

import Fc.D_2;
import Gc.s_2;
import Gc.v_2;
import Sc.p_2;
import Tc.m_2;
import app.filters.FilterSelectorData;
import androidx.recyclerview.widget.t_2;
import oe.B_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

@Lc.e_2(c = "com.allevan.interfacekit.filtering.filterselector.ui.FilterSelector$onStart$1$1$1", f = "FilterSelector.kt", l = {}, m = "invokeSuspend")
public final class FilterSelectionLoader extends Lc.i implements p_2 {
    public final FilterSelector selector;
    public final FilterSelectorData filterState;

    public FilterSelectionLoader(FilterSelector selector, FilterSelectorData filterState, Jc.d_2<? super FilterSelectionLoader> completion) {
        super(2, (Jc.d_2) completion);
        this.selector = selector;
        this.filterState = filterState;
    }

    @Override
    public final Object n(Object o, Object o1) {
        B_2 scope = (B_2) o;
        // Builds a fresh copy bound to the given completion and runs it.
        return ((FilterSelectionLoader) o((Jc.d_2) o1, scope)).q(D_2.a);
    }

    @Override
    public final Jc.d_2 o(Jc.d_2 completion, Object o) {
        return new FilterSelectionLoader(this.selector, this.filterState, completion);
    }

    @Override
    public final Object q(Object o) {
        Kc.a_2 suspended = Kc.a_2.COROUTINE_SUSPENDED;
        // If a failure result is passed in, it is rethrown before any work.
        Fc.p_2.b(o);
        FilterSelector selector = this.selector;
        List<String> list = selector.ids;
        // ids must be set by now. Otherwise this fails through m_2.i("ids").
        if (list != null) {
            FilterSelectorData filterData = this.filterState;
            LinkedHashMap filtersById = filterData.filters;
            t_2 listAdapter = selector.adapter;
            listAdapter.getClass();
            Iterable<String> iterable = (Iterable) list;
            ArrayList list1 = new ArrayList();
            // Items are concatenated in ids order. An unknown id adds nothing, and a repeated id
            // repeats its items.
            for (String id : iterable) {
                List list2 = (List) filtersById.get(id);
                if (list2 == null) {
                    list2 = Gc.B_2.r;
                }
                v_2.F((Iterable) list2, list1);
            }
            ArrayList list2 = new ArrayList(s_2.B(list1, 10));
            for (FilterSelectorData.FilterItem item : (ArrayList<FilterSelectorData.FilterItem>) list1) {
                FilterListItem listItem;
                if (item instanceof FilterSelectorData.FilterItem.FilterTitle) {
                    listItem = new FilterListItem.HeaderItem(((FilterSelectorData.FilterItem.FilterTitle) item).title);
                } else {
                    // Only titles and options are expected; any other item throws.
                    if (!(item instanceof FilterSelectorData.FilterItem.FilterOption)) {
                        throw new C0.c_2();
                    }
                    FilterSelectorData.FilterItem.FilterOption option;
                    listItem = new FilterListItem.OptionItem((option = (FilterSelectorData.FilterItem.FilterOption) item).label, option.isActive, option.onTap);
                }
                list2.add(listItem);
            }
            // The list is submitted before onClearTap is updated.
            listAdapter.n(list2);
            selector.onClearTap = filterData.onClearTap;
            return D_2.a;
        }
        m_2.i("ids");
        throw null;
    }
}
