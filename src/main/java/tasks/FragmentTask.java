package tasks;

import androidx.fragment.app.Fragment;

import search.ui.SearchFragment;

/**
 * A screen's task posted to its views, by kind: 1 brings the search's entries back to the first
 * one once a new list of them is shown (search.ui.PostRunnable posts it).
 */
public final class FragmentTask implements Runnable {
    public final Fragment fragment;
    public final int kind;

    public FragmentTask(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((SearchFragment) fragment).getBinding().contentView.scrollToPosition(0);
                return;
        }
    }
}
