package app.presentation;

import lang.Unit;

import functions.Function1;

import reflect.KProperty;

import android.view.View;

import collect.Intrinsics;

import com.allevan.interfacekit.onboarding.maincard.MainActionCardDataActionButton;
import com.allevan.interfacekit.onboarding.maincard.MainActionCardLayoutData;

/**
 * Click handler for the action card's main button. The view is only checked for null.
 */
public final class ActionButtonClickListener implements Function1 {
    public final ActionCardFragment owner;

    public ActionButtonClickListener(ActionCardFragment actionCardFragment) {
        this.owner = actionCardFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        KProperty[] kPropertyArr = ActionCardFragment.propertyDelegates;
        Intrinsics.checkParameter(view, "it");
        ActionCardFragment actionCardFragment = this.owner;
        MainActionCardLayoutData mainActionCardLayoutData = (MainActionCardLayoutData) actionCardFragment.getData2();
        MainActionCardDataActionButton mainActionCardDataActionButton = mainActionCardLayoutData.mainButton;
        // A card without a main button still calls handleAction, passing null, so handleAction has
        // to accept a null action.
        actionCardFragment.handleAction(mainActionCardDataActionButton != null ? mainActionCardDataActionButton.action : null);
        return Unit.INSTANCE;
    }
}
