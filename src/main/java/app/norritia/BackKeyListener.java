/*
 * Key listener that returns true only for the down action of the back key. Back-key up events and
 * every other key return false and go on to other handlers.
 */
package app.norritia;

import kotlin.reflect.KProperty;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    // Consumes presses of the back key.
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK;
    }
}
