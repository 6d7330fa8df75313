package app.badges3;

import ad.k_2;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        k_2<Object>[] properties = BadgeCollectionFragment.delegatedProperties;
        dialogInterface.dismiss();
    }
}
