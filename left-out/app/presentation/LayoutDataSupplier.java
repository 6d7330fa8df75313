/*
 * A Factory that, per kind, derives presentation data from its source. It can return a card or
 * NorriTia page id, a fixed integer per text style variant, the initial interests list, a base
 * fragment's layout data, list screen state, or a subtitle colour. Layout data comes from the
 * fragment's field first and otherwise from a cache keyed by an int argument, and an exception is
 * thrown when neither supplies it. A NorriTia page id lookup throws rather than returning null.
 */
package app.presentation;

import collections.ListBuilder;

import conditions.ConditionParameter;

import colors.ColorRoot;

import errors.UnmatchedBranchException;

import functions.Factory;

import reflect.KProperty;

import android.os.Bundle;

import app.fragment.BaseFragment2;
import app.interests.InterestsFragment;
import app.list.ui.ListScreenState;
import app.pageid.PageIdUtils;
import app.norritia.NorriTiaFragment;

import com.allevan.event.scheduleItem.ui.timeline.TimelineItemViewHolder;
import com.allevan.interfacekit.color.ColorTheme;
import com.allevan.interfacekit.multiproject.NorriTiaLayoutData;
import com.allevan.interfacekit.onboarding.maincard.MainActionCardLayoutData;
import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleKind;

import app.locale.LocaleSettings;

import interest.InterestsState;

import app.ui4.ColorResolver;

import core.CoreServices;

import java.util.ArrayList;

public final class LayoutDataSupplier implements Factory {
    public final int kind;
    public final Object source;

    public LayoutDataSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // functions.Factory
    public final Object create() {
        Object obj = this.source;
        switch (this.kind) {
            case 0:
                ActionCardFragment actionCardFragment = (ActionCardFragment) obj;
                KProperty[] kPropertyArr = ActionCardFragment.propertyDelegates;
                MainActionCardLayoutData mainActionCardLayoutData = (MainActionCardLayoutData) actionCardFragment.getData2();
                return mainActionCardLayoutData.onboardingPageLayoutData.pageId;
            case 1:
                // Maps the 18 variant ordinals, 0 to 17, to fixed integers by position, so
                // reordering or inserting enum constants changes the value a variant gets. An
                // ordinal of 18 or more throws UnmatchedBranchException.
                switch (((TextStyleKind.Variant) obj).ordinal()) {
                    case 0:
                        return Integer.valueOf(2131821102);
                    case 1:
                        return Integer.valueOf(2131821106);
                    case 2:
                        return Integer.valueOf(2131821103);
                    case 3:
                        return Integer.valueOf(2131821104);
                    case 4:
                        return Integer.valueOf(2131821105);
                    case 5:
                        return Integer.valueOf(2131821107);
                    case 6:
                        return Integer.valueOf(2131821099);
                    case 7:
                        return Integer.valueOf(2131821100);
                    case 8:
                        return Integer.valueOf(2131821101);
                    case 9:
                        return Integer.valueOf(2131821093);
                    case 10:
                        return Integer.valueOf(2131821090);
                    case 11:
                        return Integer.valueOf(2131821091);
                    case 12:
                        return Integer.valueOf(2131821092);
                    case 13:
                        return Integer.valueOf(2131821094);
                    case 14:
                        return Integer.valueOf(2131821095);
                    case 15:
                        return Integer.valueOf(2131821096);
                    case 16:
                        return Integer.valueOf(2131821097);
                    case 17:
                        return Integer.valueOf(2131821098);
                    default:
                        throw new UnmatchedBranchException();
                }
            case 2:
                KProperty[] kPropertyArr3 = InterestsFragment.propertyDelegates;
                // Builds a two-element list: a fresh InterestsState(0) followed by the fragment's
                // current data.
                return ListBuilder.listOf((Object[]) new Object[]{new InterestsState(0), ((InterestsFragment) obj).getData2()});
            case 3:
                BaseFragment2 baseFragment2 = (BaseFragment2) obj;
                ConditionParameter conditionParameter = baseFragment2.data;
                // Data already set on the fragment wins, and the cache is consulted only when that
                // field is null.
                if (conditionParameter == null) {
                    Bundle bundle = baseFragment2.arguments;
                    if (bundle != null) {
                        // Bundle.getInt yields 0 when the key is absent, so a missing key still
                        // leads to a cache load with key 0.
                        int key = bundle.getInt("FragmentLayoutDataKeyArguments");
                        // The cache load receives the key together with a reference to this
                        // fragment's restoreData method.
                        conditionParameter = (ConditionParameter) BaseFragment2.getLayoutDataCache().load(key, new BaseFragment2.RestoreDataFunction(1, baseFragment2, BaseFragment2.class, "restoreData", "restoreData(Ljava/lang/String;)Lcom/allevan/core/data/KiboSerializable;", 0));
                    } else {
                        conditionParameter = null;
                    }
                    // Reached with null when the arguments are missing or the cache yields
                    // nothing. The exception message names both the arguments and the fragment
                    // class.
                    if (conditionParameter == null) {
                        StringBuilder sb = new StringBuilder("Arguments, ");
                        sb.append(baseFragment2.arguments);
                        sb.append(" from ");
                        sb.append(baseFragment2.getClass());
                        sb.append(" should have an element at key: FragmentLayoutDataKeyArguments");
                        throw new IllegalArgumentException(sb.toString());
                    }
                }
                // A loaded value is returned without being written back to the fragment's data
                // field, so each call repeats the lookup while that field stays null.
                return conditionParameter;
            case 4:
                return ListScreenState.stateOf((ListScreenState) obj);
            case 5:
                ((TimelineItemViewHolder) obj).getClass();
                // The colours registered for subtitle are resolved against the locale settings,
                // together with the current theme's accent colour.
                ColorTheme colorTheme2 = ColorRoot.themes.palette.colors;
                colorTheme2.getClass();
                LocaleSettings localeSettings = CoreServices.localeSettings();
                ArrayList colors = colorTheme2.colorsFor("subtitle");
                ColorTheme.Companion.getClass();
                return ColorResolver.resolve(localeSettings, colors, ColorTheme.Provider.get().palette.accent);
            default:
                NorriTiaFragment norriTiaFragment = (NorriTiaFragment) obj;
                KProperty[] kPropertyArr2 = NorriTiaFragment.properties;
                OnboardingPageLayoutData onboardingPageLayoutData = ((NorriTiaLayoutData) norriTiaFragment.getData2()).onboardingPageLayoutData;
                // Both the nested page data and its page id must be non-null; if either is null,
                // the pageIdUnavailable error for this fragment is thrown.
                if (onboardingPageLayoutData != null) {
                    String str = onboardingPageLayoutData.pageId;
                    if (str != null) {
                        return str;
                    }
                }
                throw PageIdUtils.Errors.pageIdUnavailable(norriTiaFragment);
        }
    }
}
