/*
 * Base class for ConstraintLayout widgets that bind condition parameters and report analytics.
 * createTrackingMap builds the event map from widgetParams, using the subclass's category, its
 * event name for the parameters and the screen name, then passes that map to addExtraParams so
 * subclasses can add entries in place. The constructor makes each widget fill the parent's width
 * and wrap its content's height.
 */
package app.widget.core;

import app.analytics.widget.WidgetEventParamsKt;

import androidx.viewbinding.ViewBinding;

import collect.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.LinkedHashMap;
import java.util.List;

import androidx.fragment.app.Fragment;

import conditions.ConditionParameter;

public abstract class AbstractWidgetView<T extends ConditionParameter<T>> extends ConstraintLayout implements DefaultLifecycleObserver {
    public abstract void bind(T params, String screenName, Fragment layout, List<?> items);

    /**
     * The base version only checks `params` for null and adds nothing; overriding versions add
     * keys to the same map that createTrackingMap returns.
     */
    public void addExtraParams(LinkedHashMap map, ConditionParameter params) {
        Intrinsics.checkNotNullParameter(params, "params");
    }

    public final LinkedHashMap createTrackingMap(ConditionParameter params, String screenName) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        LinkedHashMap trackingMap = WidgetEventParamsKt.widgetParams(getWidgetCategory(), getEventName((T) params), screenName, null);
        addExtraParams(trackingMap, params);
        return trackingMap;
    }

    public abstract String getEventName(T params);

    public abstract ViewBinding getBinding();

    /**
     * WidgetSpacingDecoration uses this as the default top and bottom inset when no fixed margin
     * is set.
     */
    public abstract int getVerticalMargin();

    public abstract String getWidgetCategory();

    public AbstractWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // -1 is MATCH_PARENT (width) and -2 is WRAP_CONTENT (height).
        setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
    }
}
