/*
 * A no-argument action whose behavior is fixed by the constructor that built it. The
 * FilterChip.Flag constructor sets kind 0, which toggles the flag and reports its selected state
 * to the callback. The OnTap constructor sets kind 1, which hands the OnTap target to the
 * callback. Both kinds return D_2.a.
 */
package app.ui.widgets;

import Fc.D_2;

import Sc.a_2;
import Sc.l_2;

import com.allevan.interfacekit.filtering.filteringbar.ui.FilterChip;
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBar;
import com.allevan.interfacekit.widgets.initializer.FullWidthImageCarouselWidgetParameters;

public final class ToggleOrTapAction implements a_2 {
    public final l_2 callback;
    public final Object target;

    public final int kind;

    public ToggleOrTapAction(l_2 callback, FullWidthImageCarouselWidgetParameters.OnTap target) {
        this.kind=1;
        this.callback=callback;
        this.target=target;
    }

    public ToggleOrTapAction(FilterChip.Flag target, l_2 callback) {
        this.kind=0;
        this.target=target;
        this.callback=callback;
    }

    @Override
    public final Object a() {
        Object target = this.target;
        l_2 callback = this.callback;
        switch (this.kind){
            case 0:
            {
                int stability = FilteringBar.$stable;

                FilterChip filterBar = (FilterChip.Flag)(target);

                // Toggling comes before selected is read, so the callback gets the state after the
                // toggle.
                filterBar.toggle();
                callback.f(filterBar.selected);


                return D_2.a;
            }
            default:
            {
                // Only kind 1 reaches this branch, and only the OnTap constructor sets kind 1, so
                // this cast matches the stored target.
                callback.f((FullWidthImageCarouselWidgetParameters.OnTap) target);
                return D_2.a;
            }
        }
    }
}
