/*
 * Inflates fragment_project_switching with no parent and keeps its root, progress bar and text,
 * which are found by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allevan.app.R;

/**
 * The project switching dialog's views: the loading indicator and the text under it.
 */
public final class FragmentProjectSwitchingBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final TextView text;

    private FragmentProjectSwitchingBinding(LinearLayout root, ProgressBar progressBar, TextView text) {
        this.root = root;
        this.progressBar = progressBar;
        this.text = text;
    }

    public static FragmentProjectSwitchingBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not applied until it is
        // attached somewhere.
        View view = inflater.inflate(R.layout.fragment_project_switching, null, false);
        // The root must be a LinearLayout or the cast throws; a missing id leaves that field null.
        return new FragmentProjectSwitchingBinding((LinearLayout) view, view.findViewById(R.id.progressBar), view.findViewById(R.id.text));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
