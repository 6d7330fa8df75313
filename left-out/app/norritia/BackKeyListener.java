package app.norritia;

import ad.k_2;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    // Consumes presses of the back key.
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        k_2<Object>[] properties = ProjectSwitchingFragment.delegatedProperties;
        // Only the down event of the back key returns true. The up event and all other keys are
        // not consumed.
        return keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK;
    }
}
