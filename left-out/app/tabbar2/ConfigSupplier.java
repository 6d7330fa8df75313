/*
 * Zero-argument function whose result depends only on the kind given at construction, so one class
 * serves several lazy values. Kinds 0, 3 and 4 read colours from the colour source or the current
 * theme, 1 builds an analytics parameter, 2 makes a default onboarding fragment.
 */
package app.tabbar2;

import app.activities.ActivitiesListFragment;
import app.analytics.EventParameter;

import com.allevan.interfacekit.color.ColorSource;
import com.allevan.interfacekit.color.ColorTheme;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import showclix.ShowclixLoginOnboardingFragment;

/** Supplies a fixed value chosen by kind. */
public final class ConfigSupplier implements Function0 {
    public final int kind;

    /** Construct a supplier of a value. */
    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                KProperty<Object>[] delegates = TabBarFragment.delegates;
                return ColorSource.instance.resolve();
            }
            case 1: {
                return new EventParameter("item_category");
            }
            case 2: {
                return ShowclixLoginOnboardingFragment.defaultInstance();
            }
            case 3: {
                return ColorTheme.Companion.current().primarySet.base;
            }
            case 4: {
                return ColorTheme.Companion.current().secondarySet.highlight;
            }
            // Any kind outside 0 to 4, negatives included, builds the activities list separator
            // style.
            default:
                return ActivitiesListFragment.buildSeparatorStyle();
        }
    }
}
