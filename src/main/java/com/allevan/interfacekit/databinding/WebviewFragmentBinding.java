/*
 * Binds the web page layout: inflate fetches the web view and passes it with the root to the
 * public constructor, which looks up the toolbar and both progress indicators inside that root.
 */
package com.allevan.interfacekit.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.allevan.interfacekit.R;
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of a web page screen: its root holds the toolbar, the page's loading indicator, the web
 * view and the indicator of the page's own download.
 */
public final class WebviewFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final WebView webView;
    public final KibaToolbar toolbar;
    public final LinearProgressIndicator indicator;
    public final LinearProgressIndicator downloadProgressIndicator;

    /**
     * Every view here comes from findViewById, which gives null for an absent ID, so each field
     * may be null if the layout lacks that view; a caller building the binding directly can pass
     * its own web view.
     */
    public WebviewFragmentBinding(FrameLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.indicator = root.findViewById(R.id.indicator);
        this.downloadProgressIndicator = root.findViewById(R.id.download_progress_indicator);
    }

    public static WebviewFragmentBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.webview_fragment, null, false);
        return new WebviewFragmentBinding(root, root.findViewById(R.id.webView));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
