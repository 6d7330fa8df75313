/*
 * Navigation contract for a fragment that owns a child fragment container. Implementers supply the
 * child and own fragment managers and the container id, and the default methods route to static
 * helpers in FeatureNavigation. Those helpers push, replace or present fragments at once when the
 * host is ready. Otherwise they register a FragmentOnAttachListener that runs a deferred action on
 * a later attach. Several helpers cast the host to Fragment, so implementers must be Fragments.
 */
package navigation;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Ref.ObjectRef;

import androidx.fragment.app.FragmentTransaction;
import app.assembly.RootLayoutState;
import app.di.locator.ServiceLocator;
import strings.StringConcat;
import app.fragment.BottomSheetContainerFragment;
import app.fragment.FragmentUtilsKt;
import app.locale.LocaleManager;
import app.log.Logger2;
import app.options.NavigationOptions;
import androidx.transition.Slide;
import app.ui4.FragmentHelpers;
import app.ui4.ReplaceBackStackAction;

import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k2_2;

import java.util.List;


public interface FeatureHost<T extends Fragment> {

    public static final class FeatureNavigation {

        /**
         * Replaces the child container with layout and records a back stack entry named by
         * describeFragment. The enter and return slides share one edge, with decelerate and
         * accelerate easing, while the exit slide moves toward a different edge.
         */
        public static <T extends Fragment> void pushWithSlide(FeatureHost<T> featureHost, Fragment layout) {
            FragmentManager fragmentManager = featureHost.getChildFragmentManager2();
            int containerId = featureHost.getContainerId();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // When back stack entries are not allowed, neither the transitions nor the replace are
            // applied, and the commit below carries an empty transaction.
            if (transaction.isAddToBackStackAllowed()) {
                Slide enterSlide = new Slide(8388613);
                enterSlide.setInterpolator(new DecelerateInterpolator());
                Slide exitSlide = new Slide(8388613);
                exitSlide.setInterpolator(new AccelerateInterpolator());
                layout.setEnterTransition(enterSlide);
                layout.setReturnTransition(exitSlide);
                Slide reenterSlide = new Slide(8388611);
                reenterSlide.setInterpolator(new DecelerateInterpolator());
                layout.setExitTransition(reenterSlide);
                transaction.replace(containerId, layout, null);
                transaction.addToBackStack(FragmentUtilsKt.describeFragment(layout));
            }
            // commitAllowingStateLoss lets the push go ahead even after the host's state was
            // saved, at the cost that the change may be lost on restore.
            transaction.commitAllowingStateLoss();
            Logger2.logMessage(((LocaleManager) ServiceLocator.container()).logger, StringConcat.concat("Feature push: ", FragmentUtilsKt.describeFragment(layout)), null, new Object[0], 6);
        }

        /**
         * Adds a new BaseFragment2 wrapper into the target's container with animation, then waits
         * for it to attach before placing the feature inside it. The ObjectRef lets the listener
         * reach and remove itself.
         */
        public static void pushFeatureNow(Fragment feature, NavigationOptions navigationOptions, FeatureHost target) {
            BaseFragment2 baseFragment2 = new BaseFragment2();
            ObjectRef objectRef = new ObjectRef<>();
            objectRef.element = new DismissFeatureCallback(baseFragment2, objectRef, feature, navigationOptions);
            FragmentHelpers.addFragmentWithAnimation(target.getChildFragmentManager2(), target.getContainerId(), baseFragment2, FragmentUtilsKt.describeFragment(feature));
            // The listener goes on the wrapper's parent manager, which is where the wrapper's own
            // attach is reported.
            baseFragment2.getParentFragmentManager().addFragmentOnAttachListener((FragmentOnAttachListener) objectRef.element);
        }

        /**
         * If featureHost's child manager already holds a fragment, the push into featureHost
         * happens right away. Otherwise BackStackAction pushes on a later attach to that child
         * manager, without checking again.
         */
        public static void pushFeatureAfterRemoval(Fragment layout, NavigationOptions navigationOptions, FeatureHost target, FeatureHost featureHost) {
            List<Fragment> f = featureHost.getChildFragmentManager2().getFragments();
            Tc.m_2.d(f, "getFragments(...)");
            if (f.isEmpty()) {
                // Wait until a fragment is attached before pushing
                BackStackAction backStackAction = new BackStackAction(layout, navigationOptions, target, featureHost);
                FragmentOnAttachListener listener = FragmentHelpers.createDeferredResult(backStackAction);
                featureHost.getChildFragmentManager2().addFragmentOnAttachListener(listener);
                return;
            }
            pushFeatureNow(layout, navigationOptions, featureHost);
        }

        /**
         * Looks up the current host in RootLayoutState. If it is not a FeatureHost, nothing
         * happens; if it is an added Fragment, the push goes through pushFeatureAfterRemoval now.
         * Otherwise a ConditionalPushAction waits for an attach on that host's own fragment
         * manager.
         */
        public static void pushWhenReady(Fragment layout, NavigationOptions navigationOptions, FeatureHost target) {
            FeatureHost featureHost;
            RootLayoutState.Companion.getClass();
            Object value = RootLayoutState.instance.currentHost.getValue();
            if (value instanceof FeatureHost) {
                featureHost = (FeatureHost) value;
            } else {
                featureHost = null;
            }
            if (featureHost != null) {
                Fragment hostFragment = null;
                if (featureHost instanceof Fragment) {
                    hostFragment = (Fragment) featureHost;
                }
                if (hostFragment != null && hostFragment.isAdded()) {
                    pushFeatureAfterRemoval(layout, navigationOptions, target, featureHost);
                    return;
                }
                ConditionalPushAction conditionalPushAction = new ConditionalPushAction(layout, navigationOptions, target, featureHost);
                FragmentOnAttachListener listener = FragmentHelpers.createDeferredResult(conditionalPushAction);
                featureHost.getFragmentManager().addFragmentOnAttachListener(listener);
            }
        }

        public static <T extends Fragment> void showLayout(FeatureHost<T> featureHost, Fragment layout, String str) {
            Tc.m_2.e(layout, "layout");
            // The host must be a Fragment. isAdded decides between an immediate replace and one
            // deferred until the host's fragment manager reports an attach.
            if (((Fragment) featureHost).isAdded()) {
                FragmentHelpers.replaceFragment(featureHost.getChildFragmentManager2(), featureHost.getContainerId(), layout, str);
                return;
            }
            ReplaceFragmentAction replaceFragmentAction = new ReplaceFragmentAction(featureHost, layout, str);
            FragmentOnAttachListener listener = FragmentHelpers.createDeferredResult(replaceFragmentAction);
            featureHost.getFragmentManager().addFragmentOnAttachListener(listener);
        }

        public static void replaceBackStackAware(FeatureHost featureHost, Fragment registrationFragment, Fragment layout) {
            FragmentManager fragmentManager = featureHost.getChildFragmentManager2();
            int containerId = featureHost.getContainerId();
            // The flag handed to ReplaceBackStackAction is true when the child back stack has
            // entries; for example, a count of 0 gives false and 2 gives true.
            j0_2.A(k2_2.f(layout), null, null, new ReplaceBackStackAction(fragmentManager, registrationFragment, fragmentManager.getBackStackEntryCount() > 0, layout, containerId, null), 3);
            Logger2.logMessage(((LocaleManager) ServiceLocator.container()).logger, StringConcat.concat("Feature replaceBackStackAware: ", FragmentUtilsKt.describeFragment(layout)), null, new Object[0], 6);
        }

        /**
         * Presents layout inside a new BottomSheetContainerFragment added to the host's own
         * manager; i is stored as the sheet's background color argument.
         */
        public static <T extends Fragment> void showBottomSheet(FeatureHost<T> featureHost, Fragment layout, int i) {
            BottomSheetContainerFragment bottomSheetContainerFragment = new BottomSheetContainerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_BACKGROUND_COLOR", i);
            bottomSheetContainerFragment.setArguments(bundle);
            // The listener is registered before the add below so that the attach caused by that
            // add cannot be missed.
            FragmentOnAttachListener listener = FragmentHelpers.createDeferredResult(new ReplaceFragmentAction(bottomSheetContainerFragment, layout, null));
            featureHost.getFragmentManager().addFragmentOnAttachListener(listener);
            FragmentManager fragmentManager = featureHost.getFragmentManager();
            String describeFragment = FragmentUtilsKt.describeFragment(bottomSheetContainerFragment);
            Tc.m_2.e(describeFragment, "key");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction.isAddToBackStackAllowed()) {
                Slide enterSlide = new Slide(80);
                enterSlide.setInterpolator(new DecelerateInterpolator());
                Slide exitSlide = new Slide(80);
                exitSlide.setInterpolator(new AccelerateInterpolator());
                bottomSheetContainerFragment.setEnterTransition(enterSlide);
                bottomSheetContainerFragment.setReturnTransition(exitSlide);
                bottomSheetContainerFragment.setExitTransition(exitSlide);
                // The sheet is added with a tag and no container id, so it is not placed into a
                // view container here.
                transaction.add(bottomSheetContainerFragment, describeFragment);
            }
            transaction.commitAllowingStateLoss();
            Logger2.logMessage(((LocaleManager) ServiceLocator.container()).logger, StringConcat.concat("Feature present: ", FragmentUtilsKt.describeFragment(bottomSheetContainerFragment)), null, new Object[0], 6);
            // A host that is itself a sheet is dismissed after the new sheet is committed, so
            // opening a sheet from a sheet leaves only the new one.
            if (featureHost instanceof BottomSheetContainerFragment) {
                ((BottomSheetContainerFragment) featureHost).dismiss();
            }
        }
    }

    default void attachWithId(Fragment layout, int i) {
        // i is passed through as the sheet's background color.
        FeatureNavigation.showBottomSheet(this, layout, i);
    }

    default void attachWithTransition(Fragment layout, NavigationOptions navigationOptions) {
        FeatureNavigation.pushWhenReady(layout, navigationOptions, this);
    }

    default void dismissFeature(Fragment layout) {
        FeatureNavigation.showLayout(this, layout, null);
    }

    FragmentManager getChildFragmentManager2();

    int getContainerId();

    FragmentManager getFragmentManager();

    /**
     * Pops the top entry of the child back stack; FragmentManager performs the pop asynchronously.
     */
    default void popFeature(Fragment layout) {
        getChildFragmentManager2().popBackStack();
    }

    default void replaceBackStack(Fragment registrationFragment, Fragment layout) {
        FeatureNavigation.replaceBackStackAware(this, registrationFragment, layout);
    }
}
