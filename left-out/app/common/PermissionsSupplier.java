/*
 * Works like the other kind-switched suppliers, with three branches. Kind 0 reports which location
 * permissions the app holds as one comma-joined string, or "none". Kind 1 passes a storage value
 * resolved from a location source's scope to Be.b_2.m. Any other kind returns the list fragment's
 * filtering mode and its mode filters as a two-element list.
 */
package app.common;

import androidx.core.content.ContextCompat;

import app.binding.BindingResolver;
import app.listing.ListFragment;
import app.lists.BaseListFragment;
import app.location.LocationSource;
import com.allevan.interfacekit.filtering.FilteringHandler;
import com.allevan.interfacekit.lists.ListViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PermissionsSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public PermissionsSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        Object source = this.source;
        switch (this.kind) {
            case 0:
                {
                    RemoteStateStore remoteStateStore = (RemoteStateStore) source;
                    ArrayList arrayListArrayListOf = CollectionsKt.arrayListOf(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"});
                    // Background location is a separate runtime permission only from SDK 29, so on
                    // SDK 28 two permissions are checked and on SDK 29 three.
                    if (remoteStateStore.sdkVersion.getSdkInt() >= 29) {
                        arrayListArrayListOf.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                    }
                    // Only the permissions that are currently granted are reported.
                    ArrayList granted = new ArrayList<>();
                    Iterator iterator = arrayListArrayListOf.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        String permission = (String) next;
                        // A result of 0 is PackageManager.PERMISSION_GRANTED; denied permissions
                        // are skipped.
                        if (ContextCompat.checkSelfPermission(remoteStateStore.context, permission) == 0) {
                            granted.add(next);
                        }
                    }
                    String strJoinToString = Gc.z_2.Z(granted, ",", null, null, new StringPartFunction(0), 30);
                    // When nothing is granted the join is empty, and it is reported as "none"
                    // rather than as an empty string.
                    return strJoinToString.length() == 0 ? "none" : strJoinToString;
                }
            case 1:
                return Be.b_2.m(((StorageContext) BindingResolver.resolve(((LocationSource) source).scope, new Object[0])).value);
            default:
                {
                    BaseListFragment fragment = (ListFragment) source;
                    int stable = ListFragment.$stable;
                    ListViewModel.SavedFiltering filtering = fragment.savedFiltering;
                    FilteringHandler.Mode mode;
                    // A missing saved filtering and a saved filtering without a mode both fall
                    // back to Mode.DEFAULT.
                    if (filtering == null || (mode = filtering.mode) == null) {
                        mode = FilteringHandler.Mode.DEFAULT;
                    }
                    // The mode is always first and the filters second.
                    return CollectionsKt.listOf(new Object[]{mode, fragment.getModeFilters()});
                }
        }
    }
}
