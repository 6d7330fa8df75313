/*
 * Click handler for one project row. It logs a switch request with the adapter's screen name,
 * moves the adapter's selection from the previously selected project to the clicked one, and asks
 * the adapter to redraw both rows.
 */
package app.norritia;

import Tc.m_2;

import android.view.View;

import java.util.Iterator;

public final class ProjectItemClickListener implements View.OnClickListener {
    public final NorriTiaAdapter norriTiaAdapter;
    public final NorriTiaAdapter.ProjectItem projectItem;

    public ProjectItemClickListener(NorriTiaAdapter norriTiaAdapter, NorriTiaAdapter.ProjectItem projectItem) {
        this.norriTiaAdapter = norriTiaAdapter;
        this.projectItem = projectItem;
    }

    @Override
    public final void onClick(View view) {
        NorriTiaAdapter norriTiaAdapter = this.norriTiaAdapter;
        NorriTiaAdapter.ProjectItem projectItem = this.projectItem;
        norriTiaAdapter.analytics.track(new NorriTiaAdapter.ProjectSwitchRequest(projectItem, norriTiaAdapter.screenName));
        String selectedId = norriTiaAdapter.state.selectedId;
        int i = 0;
        // Find the position of the previously selected project.
        Iterator it = norriTiaAdapter.state.items().iterator();
        while (true) {
            if (!it.hasNext()) {
                // When no project entry's id equals the previous selection, i ends as -1.
                i = -1;
                break;
            }
            NorriTiaAdapter.ListEntry listEntry = (NorriTiaAdapter.ListEntry) it.next();
            NorriTiaAdapter.ProjectItem entryItem = listEntry instanceof NorriTiaAdapter.ProjectItem ? (NorriTiaAdapter.ProjectItem) listEntry : null;
            if (m_2.a(selectedId, entryItem == null ? null : entryItem.id)) {
                break;
            }
            i++;
        }
        // Notifications only schedule rebinds, so both rows bind after selectedId is updated. The
        // old row gets the clicked item as payload and the new row gets none.
        norriTiaAdapter.notifyItemRangeChanged(i, 1, projectItem);
        // indexOf compares entries with equals and gives -1 if the clicked item is no longer in
        // the list.
        int indexOf = norriTiaAdapter.state.items().indexOf(projectItem);
        norriTiaAdapter.state.selectedId = projectItem.id;
        norriTiaAdapter.notifyItemRangeChanged(indexOf, 1, null);
    }
}
