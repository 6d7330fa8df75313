/*
 * Dispatches on kind to one of four unrelated behaviours, casting the stored source and the
 * incoming argument to the types that branch expects. Kind 0 forwards a view click on an action
 * card to the card's skip action. Kind 1 clears a session's pending callback. Kind 2 tests a
 * result against a set of keys, and any other kind builds a styled empty view for a list screen.
 */
package app.presentation;

import lang.Unit;

import functions.Function1;

import reflect.KProperty;

import android.content.Context;
import android.view.View;

import app.list.ui.ListScreenState;
import app.session.SessionManager;

import results.Result;

import collect.Intrinsics;

import com.allevan.interfacekit.color.ColorPalette;
import com.allevan.interfacekit.empty.ui.EmptyView;
import com.allevan.interfacekit.onboarding.maincard.MainActionCardDataActionButton;
import com.allevan.interfacekit.onboarding.maincard.MainActionCardLayoutData;

import typography.TypographyTheme;

import java.util.Set;

public final class ActionCardListener implements Function1 {
    /**
     * Selects the branch in invoke; every value other than 0, 1 and 2 falls to the empty-view
     * branch.
     */
    public final int kind;
    public final Object source;

    public ActionCardListener(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Starting result for kind 2; no other branch reads it.
        boolean z = true;
        Object obj2 = this.source;
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                KProperty[] kPropertyArr = ActionCardFragment.propertyDelegates;
                Intrinsics.checkParameter(view, "it");
                ActionCardFragment actionCardFragment = (ActionCardFragment) obj2;
                MainActionCardLayoutData mainActionCardLayoutData = (MainActionCardLayoutData) actionCardFragment.getData2();
                MainActionCardDataActionButton mainActionCardDataActionButton = mainActionCardLayoutData.skipButton;
                // A card without a skip button still reaches handleAction, with a null action.
                actionCardFragment.handleAction(mainActionCardDataActionButton != null ? mainActionCardDataActionButton.action : null);
                return Unit.INSTANCE;
            case 1:
                Throwable th = (Throwable) obj;
                ((SessionManager) obj2).pendingCallback = null;
                return Unit.INSTANCE;
            case 2:
                Result result = (Result) obj;
                // Returns true only for a Success whose key is absent from the source set. With
                // the set {"a"}, Success("a") gives false, Success("b") gives true, and any
                // non-Success gives false.
                Result.Success success = result instanceof Result.Success ? (Result.Success) result : null;
                if (success != null) {
                    String str = success.key;
                    if (((Set) obj2).contains(str)) {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                Context context = (Context) obj;
                KProperty[] kPropertyArr2 = ListScreenState.propertyDelegates;
                Intrinsics.checkParameter(context, "context");
                EmptyView emptyView = new EmptyView(context, null);
                ListScreenState listScreenState = (ListScreenState) obj2;
                // Colours and typography are read through the screen state's delegates when the
                // factory runs, so the view takes the styles current at that moment.
                emptyView.setStyles(((ColorPalette.Colors) listScreenState.colorsDelegate.getValue()).background, ((TypographyTheme.Typography) listScreenState.typographyDelegate.getValue()).titleStyle);
                return emptyView;
        }
    }
}
