package navigation;

import M1.F_2;
import M1.M_2;
import M1.k_2;
import M1.m_2;

import Tc.G_2;

import app.actions.FragmentAction;
import app.assembly.RootLayoutState;
import app.core.CoreServices;
import app.data.Strings;
import app.fragment.BottomSheetContainerFragment;
import app.fragment.FragmentUtilsKt;
import app.locale.LocaleManager;
import app.logging.Logger2;
import app.options.NavigationOptions;
import app.registration2.RegistrationFragment;
import app.ui4.FragmentHelpers;
import app.ui4.ReplaceBackStackAction;
import app.util.Pdf417Utils;

import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.material.bottomsheet.c_2;

import java.util.List;

import app.zip.l_2;

/**
 * A host with a child fragment container. FeatureNavigation holds the shared push and present
 * logic. Several paths defer work through a fragment manager listener when the host's I() check
 * fails.
 */
public interface FeatureHost<T extends k_2> {

    public static final class FeatureNavigation {

        /**
         * Pushes layout into the container and sets enter, exit and reenter transitions on layout.
         * The fragment's description is passed to transaction.c.
         */
        public static <T extends k_2> void pushWithSlide(FeatureHost<T> featureHost, k_2 layout) {
            F_2 fragmentManager = featureHost.getChildFragmentManager2();
            int containerId = featureHost.getContainerId();
            M1.a_2 transaction = new M1.a_2(fragmentManager);
            // Transitions and the container step apply only when transaction.h is set. The commit
            // below runs either way.
            if (transaction.h) {
                n2.k_2 enterSlide = new n2.k_2(8388613);
                enterSlide.u = new DecelerateInterpolator();
                l_2 exitSlide = new n2.k_2(8388613);
                exitSlide.u = new AccelerateInterpolator();
                layout.u().g = enterSlide;
                layout.u().h = exitSlide;
                n2.k_2 reenterSlide = new n2.k_2(8388611);
                reenterSlide.u = new DecelerateInterpolator();
                layout.i0(reenterSlide);
                transaction.e(containerId, layout, null);
                transaction.c(FragmentUtilsKt.describeFragment(layout));
            }
            // The commit and the log happen on every call, even when the block above was skipped.
            transaction.h(true, true);
            Logger2.logMessage(((LocaleManager) CoreServices.current()).logger, Strings.concat("Feature push: ", FragmentUtilsKt.describeFragment(layout)), null, new Object[0], 6);
        }

        /**
         * Wraps the push in a new BaseFragment2. Once added, it registers a callback that
         * dismisses feature when the wrapper fragment is reported.
         */
        public static void pushFeatureNow(k_2 feature, NavigationOptions navigationOptions, FeatureHost target) {
            BaseFragment2 baseFragment2 = new BaseFragment2();
            // The callback needs a handle on itself to unregister later. So it is built with this
            // holder and then stored into it.
            G_2 objectRef = new G_2<>();
            objectRef.r = new DismissFeatureCallback(baseFragment2, objectRef, feature, navigationOptions);
            FragmentHelpers.addFragmentWithAnimation(target.getChildFragmentManager2(), target.getContainerId(), baseFragment2, FragmentUtilsKt.describeFragment(feature));
            // Registered only after the add call, on the new fragment's own C() manager.
            baseFragment2.C().b((M_2) objectRef.r);
        }

        /**
         * If featureHost has no fragments yet, the push waits until one is attached; otherwise it
         * happens at once. Either way the push goes into featureHost, not target.
         */
        public static void pushFeatureAfterRemoval(k_2 layout, NavigationOptions navigationOptions, FeatureHost target, FeatureHost featureHost) {
            List<m_2> f = featureHost.getChildFragmentManager2().c.f();
            Tc.m_2.d(f, "getFragments(...)");
            if (f.isEmpty()) {
                // Wait until a fragment is attached before pushing
                BackStackAction backStackAction = new BackStackAction(layout, navigationOptions, target, featureHost);
                M_2 listener = Pdf417Utils.createDeferredResult(backStackAction);
                featureHost.getChildFragmentManager2().b(listener);
                return;
            }
            pushFeatureNow(layout, navigationOptions, featureHost);
        }

        /**
         * Uses the current root host, not target, and does nothing when that host is not a
         * FeatureHost. If it is also a k_2 whose I() is true, it pushes now; otherwise it defers
         * through a listener on the host's fragment manager.
         */
        public static void pushWhenReady(k_2 layout, NavigationOptions navigationOptions, FeatureHost target) {
            FeatureHost featureHost;
            RootLayoutState.Companion.getClass();
            Object value = RootLayoutState.instance.currentHost.getValue();
            if (value instanceof FeatureHost) {
                featureHost = (FeatureHost) value;
            } else {
                featureHost = null;
            }
            if (featureHost != null) {
                k_2 hostFragment = null;
                if (featureHost instanceof k_2) {
                    hostFragment = (k_2) featureHost;
                }
                if (hostFragment != null && hostFragment.I()) {
                    pushFeatureAfterRemoval(layout, navigationOptions, target, featureHost);
                    return;
                }
                ConditionalPushAction conditionalPushAction = new ConditionalPushAction(layout, navigationOptions, target, featureHost);
                M_2 listener = Pdf417Utils.createDeferredResult(conditionalPushAction);
                featureHost.getFragmentManager().b(listener);
            }
        }

        /**
         * Replaces the container content at once when the host's I() is true. Otherwise the same
         * replace is queued through a listener. The host must be a k_2 or the cast throws.
         */
        public static <T extends k_2> void showLayout(FeatureHost<T> featureHost, k_2 layout, String str) {
            Tc.m_2.e(layout, "layout");
            if (((k_2) featureHost).I()) {
                FragmentHelpers.replaceFragment(featureHost.getChildFragmentManager2(), featureHost.getContainerId(), layout, str);
                return;
            }
            ReplaceFragmentAction replaceFragmentAction = new ReplaceFragmentAction(featureHost, layout, str);
            M_2 listener = Pdf417Utils.createDeferredResult(replaceFragmentAction);
            featureHost.getFragmentManager().b(listener);
        }

        public static void replaceBackStackAware(FeatureHost featureHost, RegistrationFragment registrationFragment, k_2 layout) {
            F_2 fragmentManager = featureHost.getChildFragmentManager2();
            int containerId = featureHost.getContainerId();
            // The flag passed is whether fragmentManager.I() is above zero, evaluated now, not
            // when the action runs.
            j0_2.A(k2_2.f(layout), null, null, new ReplaceBackStackAction(fragmentManager, registrationFragment, fragmentManager.I() > 0, layout, containerId, null), 3);
            Logger2.logMessage(((LocaleManager) CoreServices.current()).logger, Strings.concat("Feature replaceBackStackAware: ", FragmentUtilsKt.describeFragment(layout)), null, new Object[0], 6);
        }

        /**
         * Presents layout inside a new bottom sheet container. Its background colour comes from i
         * through EXTRA_BACKGROUND_COLOR.
         */
        public static <T extends k_2> void showBottomSheet(FeatureHost<T> featureHost, k_2 layout, int i) {
            BottomSheetContainerFragment bottomSheetContainerFragment = new BottomSheetContainerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_BACKGROUND_COLOR", i);
            bottomSheetContainerFragment.h0(bundle);
            // The listener that places layout into the container is registered before the
            // container is added, so it is already in place when the add takes effect.
            M_2 listener = Pdf417Utils.createDeferredResult(new FragmentAction(2, bottomSheetContainerFragment, layout));
            featureHost.getFragmentManager().b(listener);
            F_2 fragmentManager = featureHost.getFragmentManager();
            String describeFragment = FragmentUtilsKt.describeFragment(bottomSheetContainerFragment);
            Tc.m_2.e(describeFragment, "key");
            M1.a_2 transaction = new M1.a_2(fragmentManager);
            if (transaction.h) {
                n2.k_2 enterSlide = new n2.k_2(80);
                enterSlide.u = new DecelerateInterpolator();
                n2.k_2 exitSlide = new n2.k_2(80);
                exitSlide.u = new AccelerateInterpolator();
                bottomSheetContainerFragment.u().g = enterSlide;
                bottomSheetContainerFragment.u().h = exitSlide;
                bottomSheetContainerFragment.i0(exitSlide);
                transaction.d(0, bottomSheetContainerFragment, describeFragment, 1);
            }
            transaction.h(true, true);
            Logger2.logMessage(((LocaleManager) CoreServices.current()).logger, Strings.concat("Feature present: ", FragmentUtilsKt.describeFragment(bottomSheetContainerFragment)), null, new Object[0], 6);
            // When presenting from inside a bottom sheet, p0() is called on that presenting sheet
            // after the new one is committed.
            if (featureHost instanceof BottomSheetContainerFragment) {
                ((c_2) featureHost).p0();
            }
        }
    }

    void attachWithId(k_2 layout, int i);

    void attachWithTransition(k_2 layout, NavigationOptions navigationOptions);

    void dismissFeature(k_2 layout);

    F_2 getChildFragmentManager2();

    int getContainerId();

    F_2 getFragmentManager();

    void popFeature(k_2 layout);

    void replaceBackStack(RegistrationFragment registrationFragment, k_2 layout);
}
