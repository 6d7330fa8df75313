/*
 * Suspend block that selects a tab-bar item and passes a redirection on to the tab's content.
 * invoke builds a fresh copy through create and runs it at once. invokeSuspend has no suspension
 * point, so it finishes in one pass.
 */
package app.tabbar2;

import android.view.MenuItem;

import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.tabBar.TabBarData;

import java.util.ArrayList;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.fragment.app.Fragment;

import redirect.RedirectionTarget;

@DebugMetadata(c = "com.allevan.interfacekit.tabBar.ui.TabBarFragment$redirectTo$2", f = "TabBarFragment.kt", l = {}, m = "invokeSuspend")
public final class RedirectTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabBarFragment fragment;
    public final TabBarData.Item item;
    public final RedirectionHash hash;

    public RedirectTabCoroutine(TabBarFragment tabBarFragment, TabBarData.Item item, RedirectionHash redirectionHash, Continuation<? super RedirectTabCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = tabBarFragment;
        this.item = item;
        this.hash = redirectionHash;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((RedirectTabCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance copies fragment, item and hash, so each run works from the values
        // captured when this block was built.
        TabBarData.Item item = this.item;
        RedirectionHash redirectionHash = this.hash;
        return new RedirectTabCoroutine(this.fragment, item, redirectionHash, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TabBarFragment fragment = this.fragment;
        // Scans the menu-item-to-tab map without stopping at the first match, so every menu item
        // whose tab equals the requested item is checked and selected in turn.
        for (Map.Entry<MenuItem, TabBarData.Item> entry : fragment.menuItemTabs.entrySet()) {
            MenuItem menuItem = entry.getKey();
            if (Intrinsics.areEqual(entry.getValue(), this.item)) {
                menuItem.setChecked(true);
                Fragment feature = fragment.selectMenuItem(menuItem);
                // Only a selected fragment that is a RedirectionTarget and lists this hash among
                // its redirection hashes receives redirectTo.
                if (feature instanceof RedirectionTarget) {
                    RedirectionTarget redirectionTarget = (RedirectionTarget) feature;
                    ArrayList hashes = redirectionTarget.getRedirectionHashes();
                    RedirectionHash redirection = this.hash;
                    // A hash the target does not list is ignored, but the tab stays selected.
                    if (hashes.contains(redirection)) {
                        redirectionTarget.redirectTo(redirection);
                    }
                }
            }
        }
        // Returns Unit even when no entry matched, so a missing item goes unreported.
        return Unit.INSTANCE;
    }
}
