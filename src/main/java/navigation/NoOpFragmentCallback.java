/*
 * Attach listener that does nothing; DismissFeatureCallback installs it on the wrapper fragment's
 * child manager before showing the feature there.
 */
package navigation;

import kotlin.Unit;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.Fragment;

public final class NoOpFragmentCallback implements FragmentOnAttachListener {
    @Override
    public final void onAttachFragment(FragmentManager fm, Fragment f) {
        Tc.m_2.e(fm, "<unused var>");
        Tc.m_2.e(f, "<unused var>");
        Unit unit = Unit.INSTANCE;
    }
}
