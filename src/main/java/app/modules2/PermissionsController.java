/*
 * Implements PermissionManager on Android. It checks permissions one by one against the context,
 * builds request flows for the in-app path and the settings-panel path, reads the stored
 * asked-permission set, and publishes granted permissions to a shared state flow. The settings
 * path depends on state set here: registerSettingsCallback fills launcher at ON_CREATE,
 * PermissionResultHandler sends results into requestChannel, and helper tasks start their jobs in
 * scope.
 */
package app.modules2;

import Gc.z_2;

import androidx.fragment.app.FragmentActivity;

import app.common.Flows;

import app.common.ProjectUrlResolver;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.allevan.interfacekit.navigation.route.RouteNavigator;

import binding.LazyBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.permissions.PermissionManager;
import permissions.RationaleCallback;
import permissions.SettingsPanelConfig;

import kotlinx.coroutines.flow.MutableStateFlow;

import localstorage.LocalStorage;

public final class PermissionsController implements PermissionManager {
    public final RouteNavigator navigator;
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Receives the result that PermissionResultHandler computes after the settings screen returns.
     */
    public final kotlinx.coroutines.channels.Channel requestChannel;
    /**
     * Replaced on every ON_CREATE registration and read by PermissionSettingsLauncher; it is null
     * before the first registration.
     */
    public androidx.activity.result.ActivityResultLauncher launcher;
    public final LazyBinding<ProjectUrlResolver> dataProvider;

    public PermissionsController(Context context, RouteNavigator navigator, LazyBinding dataProvider, kotlinx.coroutines.CoroutineScope scope) {
        super();
        this.context = context;
        this.navigator = navigator;
        this.dataProvider = dataProvider;
        this.scope = scope;
        this.requestChannel = qe.j_2.a(0, 7, null);
    }

    @Override
    public final boolean hasPermissions(String... permissions) {
        Tc.m_2.e(permissions, "permissions");
        for (String permission : permissions) {
            // Stops at the first permission whose check is nonzero. For [A, B], where A gives 0
            // and B gives -1, the result is false after B; an empty array returns true.
            if (h1.a_2.a(this.context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow requestPermissions(FragmentActivity activity, RationaleCallback rationaleCallback, SettingsPanelConfig settingsConfig, final String... permissions) {
        Tc.m_2.e(activity, "activity");
        Tc.m_2.e(permissions, "permissions");
        // The activity, callbacks and permissions are captured in PermissionsRequestFlow;
        // rationaleCallback and settingsConfig are not checked for null here.
        return Flows.create(new PermissionsRequestFlow(permissions, this, activity, rationaleCallback, settingsConfig));
    }

    @Override
    public final Set<String> getAskedPermissions() {
        // Opens the storage on each call. When nothing is stored, the set is empty (see
        // StoredValueReader).
        LocalStorage databaseInstance = ((ProjectUrlResolver) dataProvider.get()).storageReader;
        AskedPermissionsStore permissionsStore = new AskedPermissionsStore(databaseInstance);
        // delegatedProperties[0] is the askedPermissions property reference built in the store's
        // static block.
        kotlin.reflect.KProperty<Object> kProperty = AskedPermissionsStore.delegatedProperties[0];
        return (Set) permissionsStore.store.getValue(permissionsStore, kProperty).get();
    }

    @Override
    public final void markAsked(List<String> permissions) {
        Iterable<String> iterable = permissions;
        ArrayList grantedPermissions = new ArrayList<>();
        for (String permission : iterable) {
            // Only permissions whose check returns 0 are kept, and nothing is written to
            // AskedPermissionsStore. For [A, B] with only A at 0, the shared flow becomes {A}.
            if (h1.a_2.a(this.context, permission) == 0) {
                grantedPermissions.add(permission);
            }
        }
        Set grantedSet = z_2.x0(grantedPermissions);
        final MutableStateFlow sourceFlow = PermissionManager.grantedPermissions;
        sourceFlow.getClass();
        // Replaces the whole previous value, so permissions set by an earlier call drop out unless
        // they are passed again and are still granted.
        sourceFlow.setValue(grantedSet);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow requestWithSettingsPanel(SettingsPanelConfig settingsPanelConfig, String... permissions) {
        Tc.m_2.e(settingsPanelConfig, "settingsPanelConfig");
        Tc.m_2.e(permissions, "permissions");
        return Flows.create(new SettingsPanelPermissionsFlow(this, settingsPanelConfig, permissions));
    }

    /** Registers the launcher for the settings screen before the owning activity is started. */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void registerSettingsCallback(LifecycleOwner lifecycleOwner) {
        Tc.m_2.e(lifecycleOwner, "lifecycleOwner");
        boolean isComponentActivity = lifecycleOwner instanceof androidx.activity.ComponentActivity;
        androidx.activity.result.ActivityResultLauncher registeredLauncher = null;
        androidx.activity.ComponentActivity activity;
        if (isComponentActivity) {
            activity = (androidx.activity.ComponentActivity) lifecycleOwner;
        } else {
            activity = null;
        }
        // A later ON_CREATE registers again and replaces the earlier launcher.
        if (activity != null) {
            PermissionsContract contract = new PermissionsContract();
            PermissionResultHandler callback = new PermissionResultHandler(this);
            // Each registration gets a unique key from the activity's counter. Registering at
            // STARTED or later is rejected, so this must run before the activity starts, as
            // ON_CREATE does.
            registeredLauncher = activity.registerForActivityResult(contract, callback);
        }
        // Stays null for owners that are not a ComponentActivity. PermissionSettingsLauncher tolerates a null
        // launcher.
        launcher = registeredLauncher;
    }
}
