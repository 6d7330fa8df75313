/*
 * Pairs a WidgetHost with the LeapButton it contains and returns the host as root; nothing is
 * inflated or checked here.
 */
package app.ui.binding;

import android.view.View;

import com.allevan.interfacekit.ui.views.LeapButton;

import app.buttonwidget.WidgetHost;

public final class LeapBinding implements androidx.viewbinding.ViewBinding {
    public final LeapButton button;
    public final WidgetHost root;

    public LeapBinding(WidgetHost widgetHost, LeapButton leapButton) {
        this.root = widgetHost;
        this.button = leapButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
