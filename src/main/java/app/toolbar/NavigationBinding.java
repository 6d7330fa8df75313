/*
 * Contract for toolbar presenters whose bind() wires up navigation controls, plus the two click
 * listeners they share. One listener asks the host activity to handle back; the other navigates
 * back from a fragment screen.
 */
package app.toolbar;

import navigation.NavigationUtils;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.fragment.BaseFragment2;

import androidx.fragment.app.FragmentActivity;

public interface NavigationBinding {
    DefaultCompanion Companion = DefaultCompanion.INSTANCE;

    void bind();

    public final class ActivityBackClickListener implements View.OnClickListener {
        public final FragmentActivity activity;

        public ActivityBackClickListener(FragmentActivity hostActivity) {
            this.activity = hostActivity;
        }

        @Override
        public final void onClick(View view) {
            FragmentActivity navigableActivity = this.activity;
            // With a null activity the click does nothing.
            if (navigableActivity != null) {
                navigableActivity.onBackPressed();
            }
        }
    }

    public final class DefaultCompanion {
        public static final DefaultCompanion INSTANCE = new DefaultCompanion();
    }

    public final class ScreenBackClickListener implements View.OnClickListener {
        public final BaseFragment2 screen;

        public ScreenBackClickListener(BaseFragment2 baseFragment2) {
            // A null screen fails here at construction rather than on the first click.
            Intrinsics.checkNotNullParameter(baseFragment2, "layout");
            this.screen = baseFragment2;
        }

        @Override
        public final void onClick(View view) {
            NavigationUtils.navigateBack(this.screen);
        }
    }
}
