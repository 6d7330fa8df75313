/*
 * Converts each widget info in a list into a WidgetItem made of its key, the widget resolver's
 * result and its condition set, keeping list order. When building an item throws, the widget info
 * and the error are logged as a warning and that widget is skipped, so the loop goes on with the
 * rest.
 */
package com.allevan.interfacekit.widgets.ui.widgetcollection.integration;

import logging.Logger2;

import Tc.m_2;

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

import java.util.ArrayList;
import java.util.List;

import app.di.locator.ServiceLocator;

import app.locale.LocaleManager;

import resolver.WidgetResolver;

public final class WidgetItemsKt {
    public static final ArrayList<WidgetCollectionView.WidgetItem> resolveWidgetItems(List<WidgetCollectionConfiguration.Instance.WidgetInfo> list, WidgetResolver widgetResolver) {
        m_2.e(list, "<this>");
        m_2.e(widgetResolver, "widgetResolver");
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            WidgetCollectionConfiguration.Instance.WidgetInfo widgetInfo = (WidgetCollectionConfiguration.Instance.WidgetInfo) obj;
            WidgetCollectionView.WidgetItem widgetItem = null;
            // Catching Throwable covers errors as well as exceptions from resolve or the
            // WidgetItem constructor.
            try {
                widgetItem = new WidgetCollectionView.WidgetItem(widgetInfo.key, widgetResolver.resolve(widgetInfo), widgetInfo.conditionSet);
            } catch (Throwable throwable) {
                Logger2.logWarning(((LocaleManager) ServiceLocator.container()).logger, "Problem parsing widget " + widgetInfo, throwable);
            }
            // widgetItem is still null only when the try block threw. With three infos where the
            // second fails, the result holds the first and third, in that order.
            if (widgetItem != null) {
                arrayList.add(widgetItem);
            }
        }
        return arrayList;
    }
}
