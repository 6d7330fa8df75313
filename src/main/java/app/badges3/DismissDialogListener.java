/*
 * Dialog click listener that dismisses the dialog whichever button was pressed, ignoring the
 * button index it receives.
 */
package app.badges3;

import kotlin.reflect.KProperty;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty<Object>[] properties = BadgeCollectionFragment.delegatedProperties;
        dialogInterface.dismiss();
    }
}
