/*
 * Finds the check-in screen's views once, in constructors, and keeps them in final fields. The
 * fields are grouped by scanner, permission request and bottom sheet. inflate builds the layout
 * without a parent and hands its root to the constructor. Each nested group then searches that
 * same root by id. A view whose id is absent from the layout leaves its field null.
 */
package com.allevan.pelvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.google.android.material.button.MaterialButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import com.allevan.app.R;

/**
 * Binding of the check-in screen: the flipper between the scanner and the permission request, and
 * the sheet that shows a check-in's progress and success.
 */
public final class ElvetixFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final ViewFlipper viewFlipper;
    /**
     * Views are found in the constructor, so this group's fields are fixed for the binding's
     * lifetime.
     */
    public final Scanner scanner;
    public final Permission permission;
    public final BottomSheet bottomSheet;
    public final MaterialButton continueScanButton;

    /**
     * Each group gets the whole root rather than a sub-container, because findViewById searches
     * the root and all its descendants. The ids must therefore be unique across the layout.
     */
    public ElvetixFragmentBinding(FrameLayout root) {
        this.root = root;
        this.viewFlipper = root.findViewById(R.id.viewFlipper);
        this.scanner = new Scanner(root);
        this.permission = new Permission(root);
        this.bottomSheet = new BottomSheet(root);
        this.continueScanButton = root.findViewById(R.id.continueScanButton);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
     * view. The cast requires the layout's root to be a FrameLayout.
     */
    public static ElvetixFragmentBinding inflate(LayoutInflater inflater) {
        return new ElvetixFragmentBinding((FrameLayout) inflater.inflate(R.layout.elvetix_fragment, null, false));
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** The scanner: its container and the failure and loading views over it. */
    public static final class Scanner {
        public final FrameLayout container;
        public final TextView failureMessage;
        public final ImageView failureIcon;
        public final ProgressBar loadingIndicator;

        /**
         * Package-private: only the enclosing binding builds it, from the same root.
         */
        Scanner(View root) {
            container = root.findViewById(R.id.scannerContainer);
            failureMessage = root.findViewById(R.id.failureMessage);
            failureIcon = root.findViewById(R.id.failureIcon);
            // The scanner's indicator has its own id, separate from the sheet's indicator.
            loadingIndicator = root.findViewById(R.id.scannerLoadingIndicator);
        }
    }

    /** The camera permission request. */
    public static final class Permission {
        public final LinearLayout container;
        public final TextView title;
        public final TextView description;

        /**
         * Package-private, like the other groups' constructors.
         */
        Permission(View root) {
            container = root.findViewById(R.id.permissionContainer);
            title = root.findViewById(R.id.permissionTitle);
            description = root.findViewById(R.id.permissionDescription);
        }
    }

    /** The sheet: the check-in's progress and the success page. */
    public static final class BottomSheet {
        public final LinearLayout container;
        public final ProgressBar loadingIndicator;
        public final TextView title;
        public final TextView text;

        /**
         * The title and text fields take the success ids, so they always point at the success
         * page's views.
         */
        BottomSheet(View root) {
            container = root.findViewById(R.id.bottomSheet);
            loadingIndicator = root.findViewById(R.id.sheetLoadingIndicator);
            title = root.findViewById(R.id.successTitle);
            text = root.findViewById(R.id.successText);
        }
    }
}
