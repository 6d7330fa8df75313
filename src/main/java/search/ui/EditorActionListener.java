/*
 * Submits the search fragment's query when the keyboard's search action fires.
 */
package search.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.reflect.KProperty;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;

    public EditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        SearchFragment fragment = this.fragment;
        KProperty<Object>[] properties = SearchFragment.delegatedProperties;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (i != 3) {
            return true;
        }
        fragment.submitSearch();
        return true;
    }
}
