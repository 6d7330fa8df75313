/*
 * Defers a kind 1 FragmentTask for the search fragment by posting it to the binding's content
 * view, so it runs on a later pass of the UI thread's queue.
 */
package search.ui;

import app.ui.binding.SearchFragmentBinding;

import tasks.FragmentTask;

public final class PostRunnable implements Runnable {
    public final SearchFragment fragment;

    public PostRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SearchFragment fragment = this.fragment;
        SearchFragmentBinding binding = fragment.getBinding();
        FragmentTask task = new FragmentTask(fragment, 1);
        binding.contentView.post(task);
    }
}
