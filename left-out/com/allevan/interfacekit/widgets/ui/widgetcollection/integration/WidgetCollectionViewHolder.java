/*
 * Binds a widget collection layout as a recycler row. The constructor hands the binding's root
 * view to BaseViewHolder and turns off nested scrolling on the inner collection. bindItems then
 * starts a CellBindCoroutine tied to the hosting fragment's view lifecycle owner and records the
 * result in jobs.
 */
package com.allevan.interfacekit.widgets.ui.widgetcollection.integration;

import app.ui.binding.WidgetCollectionBinding;

import Tc.m_2;

import app.fragment.BaseFragment2;

import app.conditions.ConditionSetEvaluator;

import indicators.Indicators;

import recycler.BaseViewHolder;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k2_2;

import java.util.List;

public final class WidgetCollectionViewHolder extends BaseViewHolder {
    public static final Companion Companion = new Companion();
    public final WidgetCollectionBinding binding;

    public static final class Companion {
    }

    public WidgetCollectionViewHolder(WidgetCollectionBinding widgetCollectionBinding) {
        super(widgetCollectionBinding.root);
        m_2.d(widgetCollectionBinding.root, "getRoot(...)");
        this.binding = widgetCollectionBinding;
        // Set once at construction, so every bind reuses a collection that does not take part in
        // nested scrolling.
        widgetCollectionBinding.collection.setNestedScrollingEnabled(false);
    }

    /**
     * Only widgetItems, origin and screenName are checked with m_2.e. The state manager and
     * evaluator go through to the coroutine as given.
     */
    public final void bindItems(List widgetItems, BaseFragment2 origin, String screenName, Indicators.StateManager indicatorsStateManager, boolean noStartPadding, boolean noEndPadding, ConditionSetEvaluator conditionSetEvaluator) {
        m_2.e(widgetItems, "widgetItems");
        m_2.e(origin, "origin");
        m_2.e(screenName, "screenName");
        // The coroutine receives this holder and every argument. Each call adds one more entry to
        // the inherited jobs list, so rebinding the same holder accumulates jobs.
        jobs.add(j0_2.A(k2_2.f(origin.getViewLifecycleOwner()), null, null, new CellBindCoroutine(null, indicatorsStateManager, origin, this, screenName, widgetItems, conditionSetEvaluator, noStartPadding, noEndPadding), 3));
    }
}
