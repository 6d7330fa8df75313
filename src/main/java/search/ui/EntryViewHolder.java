/*
 * Base for search result holders. The adapter calls bind with any ViewData, and
 * BaseEntryViewHolder narrows it to its own subtype D before passing it to bindData.
 */
package search.ui;

import android.view.View;

import com.allevan.interfacekit.search.logic.SearchEntry;

import viewholder.JobTrackingViewHolder;

public abstract class EntryViewHolder extends JobTrackingViewHolder {

    public EntryViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(SearchEntry.ViewData data);

    public abstract static class BaseEntryViewHolder<D extends SearchEntry.ViewData> extends EntryViewHolder {
        public BaseEntryViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void bind(SearchEntry.ViewData data) {
            //noinspection unchecked
            bindData((D) data);
        }

        abstract void bindData(D data);
    }
}
