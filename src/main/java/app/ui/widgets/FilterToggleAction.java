/*
 * A no-argument action that toggles a filter chip option, passes its selected state to the
 * callback and returns D_2.a.
 */
package app.ui.widgets;

import Fc.D_2;

import Sc.a_2;
import Sc.l_2;

import com.allevan.interfacekit.filtering.filteringbar.ui.FilterChip;
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBar;

public final class FilterToggleAction implements a_2 {
    public final FilterChip.Option filterBar;
    public final l_2 callback;

    public FilterToggleAction(FilterChip.Option filterBar, l_2 callback) {
        this.filterBar=filterBar;
        this.callback=callback;
    }

    @Override
    public final Object a() {
        int stability = FilteringBar.$stable;

        FilterChip.Option filterBar = (FilterChip.Option)(this.filterBar);

        // Toggling happens before selected is read, so the callback receives the value as it
        // stands after toggle.
        filterBar.toggle();
        Boolean selected = filterBar.selected;
        callback.f(selected);

        return D_2.a;
    }
}
