/*
 * Routes a view click by kind. Kind 0 treats target as a SearchFragment and forwards the click to
 * its back dispatcher, and any other kind calls perform on target as an ActionHandler.
 */
package search.ui;

import app.ui.startendicon.ActionHandler;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.reflect.KProperty;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Navigates back from the search screen
                KProperty<Object>[] properties = SearchFragment.delegatedProperties;
                FragmentActivity backDispatcher = ((SearchFragment) this.target).getBackDispatcher();
                // With no back dispatcher available, the click is dropped silently.
                if (backDispatcher != null) {
                    backDispatcher.onBackPressed();
                    return;
                }
                return;
            default:
                ((ActionHandler) this.target).perform();
                return;
        }
    }
}
