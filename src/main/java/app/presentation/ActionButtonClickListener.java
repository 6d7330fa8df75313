/*
 * Click handler for an action card's main button: it reads the owning fragment's current card data
 * and passes the main button's action to the fragment. Kind 0 of ActionCardListener does the same
 * for the skip button.
 */
package app.presentation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

import android.view.View;

import collect.Intrinsics;

import com.allevan.interfacekit.onboarding.maincard.MainActionCardDataActionButton;
import com.allevan.interfacekit.onboarding.maincard.MainActionCardLayoutData;

public final class ActionButtonClickListener implements Function1 {
    public final ActionCardFragment owner;

    public ActionButtonClickListener(ActionCardFragment actionCardFragment) {
        this.owner = actionCardFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkParameter(view, "it");
        ActionCardFragment actionCardFragment = this.owner;
        MainActionCardLayoutData mainActionCardLayoutData = (MainActionCardLayoutData) actionCardFragment.getData2();
        MainActionCardDataActionButton mainActionCardDataActionButton = mainActionCardLayoutData.mainButton;
        // With no main button configured, handleAction receives null instead of the click being
        // ignored.
        actionCardFragment.handleAction(mainActionCardDataActionButton != null ? mainActionCardDataActionButton.action : null);
        return Unit.INSTANCE;
    }
}
