package com.allevan.interfacekit.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.allevan.interfacekit.R;

/**
 * Binding of a web page screen: its root holds the web view.
 */
public final class WebviewFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final WebView webView;

    public WebviewFragmentBinding(FrameLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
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
