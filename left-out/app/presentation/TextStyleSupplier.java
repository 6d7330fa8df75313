/*
 * A Factory whose kind selects one of six results. It can resolve an action card's owner, run a
 * wrapped factory and discard its value, give a point size per text style variant, or read an
 * interests fragment's analytics event. It can also give the default subtitle appearance or build
 * NorriTia onboarding analytics. The size table is keyed by variant ordinal 0 to 17, like the
 * integer table in LayoutDataSupplier.
 */
package app.presentation;

import errors.UnmatchedBranchException;

import lang.Unit;

import functions.Factory;

import tracking.AnalyticsEvent;

import reflect.KProperty;

import app.interests.InterestsFragment;
import app.norritia.NorriTiaFragment;

import com.allevan.event.scheduleItem.ui.timeline.TimelineItemViewHolder;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleKind;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleSheet;

import textstyles.TextStyleRoot;

public final class TextStyleSupplier implements Factory {
    public final int kind;
    public final Object source;

    public TextStyleSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // functions.Factory
    public final Object create() {
        Object obj = this.source;
        switch (this.kind) {
            case 0:
                ActionCardFragment actionCardFragment = (ActionCardFragment) obj;
                return ActionCardFragment.resolveOwner(actionCardFragment);
            case 1:
                ((Factory) obj).create();
                return Unit.INSTANCE;
            case 2:
                TextStyleKind.Variant variant3 = (TextStyleKind.Variant) obj;
                // Sizes by ordinal: 0 gives 34, 4 and 9 give 18, and 16 and 17 give 10. Ordinals
                // 12, 14 and 15 all give 14, though they sit in two branches. Ordinals past 17
                // throw UnmatchedBranchException.
                switch (variant3.ordinal()) {
                    case 0:
                        return Float.valueOf(34.0f);
                    case 1:
                        return Float.valueOf(28.0f);
                    case 2:
                        return Float.valueOf(24.0f);
                    case 3:
                        return Float.valueOf(20.0f);
                    case 4:
                    case 9:
                        return Float.valueOf(18.0f);
                    case 5:
                    case 8:
                    case 13:
                        return Float.valueOf(12.0f);
                    case 6:
                    case 10:
                        return Float.valueOf(16.0f);
                    case 7:
                    case 11:
                        return Float.valueOf(15.0f);
                    case 12:
                        return Float.valueOf(14.0f);
                    case 14:
                    case 15:
                        return Float.valueOf(14.0f);
                    case 16:
                    case 17:
                        return Float.valueOf(10.0f);
                    default:
                        throw new UnmatchedBranchException();
                }
            case 3:
                KProperty[] kPropertyArr = InterestsFragment.propertyDelegates;
                // Returns the value held by the fragment's analyticsTracker delegate, read at call
                // time.
                return (AnalyticsEvent) ((InterestsFragment) obj).analyticsTracker.getValue();
            case 4:
                ((TimelineItemViewHolder) obj).getClass();
                TextStyleSheet textStyleSheet = TextStyleRoot.styles.defaults.root;
                textStyleSheet.getClass();
                // Looks up the subtitle style in the default sheet with bodyS as the variant and
                // returns only its appearance.
                return textStyleSheet.getStyle("subtitle", TextStyleKind.Variant.bodyS).appearance;
            default:
                NorriTiaFragment norriTiaFragment = (NorriTiaFragment) obj;
                return NorriTiaFragment.buildOnboardingAnalytics(norriTiaFragment);
        }
    }
}
