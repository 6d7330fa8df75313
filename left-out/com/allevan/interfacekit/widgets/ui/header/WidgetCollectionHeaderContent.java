/*
 * Hands a header view and its header info to the caller as one callback. Each call of n either
 * takes the skip path or has the view render the header with the given composer, and both paths
 * return D_2.a.
 */
package com.allevan.interfacekit.widgets.ui.header;

import Fc.D_2;

import N.l_2;

import Sc.p_2;

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

public final class WidgetCollectionHeaderContent implements p_2 {
    public final WidgetCollectionHeaderView view;
    public final WidgetCollectionConfiguration.Instance.HeaderInfo headerInfo;

    public WidgetCollectionHeaderContent(WidgetCollectionHeaderView widgetCollectionHeaderView, WidgetCollectionConfiguration.Instance.HeaderInfo headerInfo) {
        this.view = widgetCollectionHeaderView;
        this.headerInfo = headerInfo;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.q()) {
            composer.t();
        } else {
            WidgetCollectionHeaderView widgetCollectionHeaderView = this.view;
            // The header info stored at construction is passed on every render, so a new header
            // needs a new content object.
            widgetCollectionHeaderView.renderHeader(this.headerInfo, composer, 0);
        }
        return D_2.a;
    }
}
