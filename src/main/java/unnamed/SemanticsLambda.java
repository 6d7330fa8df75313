/*
 * Three lambdas in one class, chosen by `kind`. Kind 0 passes a label to `y_2.d` on a semantics
 * receiver. Kind 1 runs a stored action when a view is clicked. Any other kind turns a boolean
 * into a filtering mode on a list fragment's view model.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import E0.y_2;

import Fc.D_2;

import Tc.m_2;

import android.view.View;

import com.allevan.interfacekit.filtering.FilteringHandler;
import com.allevan.interfacekit.lists.ListViewModel;
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar;

import app.lists.BaseListFragment;

public final class SemanticsLambda implements Sc.l_2 {
    public final int kind;
    public final Object payload;

    public SemanticsLambda(Object factory, int i) {
        this.kind = i;
        this.payload = factory;
    }

    @Override // Sc.l_2
    public final Object f(Object obj) {
        switch(kind) {
            case 0:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                m_2.e(semanticsPropertyReceiver, "$this$semantics");
                String str = (String) payload;
                // A null label becomes an empty string, so `y_2.d` is never called with null.
                if (str == null) {
                    str = "";
                }
                y_2.d(semanticsPropertyReceiver, str);
                return D_2.a;
            case 1:
                View view = (View) obj;
                int toolbarStyle = KibaToolbar.DEFAULT_STYLE;
                m_2.e(view, "it");
                ((Sc.a_2) payload).a();
                return D_2.a;
            default:
                // True selects `MY_FAVORITES` and false selects `DEFAULT`. The mode is set on the
                // fragment's current view model each time this runs.
                boolean isFavoriteMode = ((Boolean) obj).booleanValue();
                BaseListFragment fragment = (BaseListFragment) payload;
                FilteringHandler.Mode mode = isFavoriteMode ? FilteringHandler.Mode.MY_FAVORITES : FilteringHandler.Mode.DEFAULT;
                ListViewModel listViewModel = fragment.getViewModel();
                listViewModel.getClass();
                listViewModel.filteringHandler.setMode(mode);
                return D_2.a;
        }
    }
}
