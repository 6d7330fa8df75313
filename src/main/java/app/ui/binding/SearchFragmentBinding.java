/*
 * Inflates search_fragment with no parent; the constructor then finds the back button, search
 * field and entries list under the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.allevan.app.R;
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateBackButton;

/**
 * The views of the search screen: its back button, the search field and the list of entries under it.
 */
public final class SearchFragmentBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final NavigateBackButton backButton;
    public final EditText searchField;
    public final RecyclerView contentView;

    private SearchFragmentBinding(LinearLayout root) {
        this.root = root;
        // requireViewById throws when an id is absent, so these fields are never null; the call
        // needs API 28 or later.
        this.backButton = root.requireViewById(R.id.back_button);
        this.searchField = root.requireViewById(R.id.search_field);
        this.contentView = root.requireViewById(R.id.content_view);
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater) {
        // The inflated root must be a LinearLayout or the cast throws before any lookup runs.
        return new SearchFragmentBinding((LinearLayout) inflater.inflate(R.layout.search_fragment, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
