package app.modules2;

import Gc.z_2;

import M1.s_2;

import app.common.Flows;

import app.common.ProjectUrlResolver;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.allevan.interfacekit.navigation.route.RouteNavigator;

import core.CoreServices;

import injection.Injected;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import permissions.PermissionsManager;
import permissions.RationaleCallback;
import permissions.SettingsPanelConfig;

import re.l0_2;

import storage.Database;

/**
 * Checks, requests and records runtime permissions. The settings-screen launcher is registered per
 * activity in ON_CREATE.
 */
public final class PermissionsController implements PermissionsManager {
    public final RouteNavigator navigator;
    public final Context context;
    public final te.f_2 scope;
    public final qe.b_2 requestChannel;
    public e.f_2 launcher;
    public final Injected<ProjectUrlResolver> dataProvider;

    public PermissionsController(Context context, RouteNavigator navigator, Injected dataProvider, te.f_2 scope) {
        super();
        this.context = context;
        this.navigator = navigator;
        this.dataProvider = dataProvider;
        this.scope = scope;
        // PermissionResultHandler sends settings-screen results into this channel.
        this.requestChannel = qe.j_2.a(0, 7, null);
    }

    @Override
    public final boolean hasPermissions(String... permissions) {
        Tc.m_2.e(permissions, "permissions");
        for (String permission : permissions) {
            // Any non-zero check result counts as not granted. An empty array returns true.
            if (h1.a_2.a(this.context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final re.b_2 requestPermissions(s_2 activity, RationaleCallback rationaleCallback, SettingsPanelConfig settingsConfig, final String... permissions) {
        Tc.m_2.e(activity, "activity");
        Tc.m_2.e(permissions, "permissions");
        return Flows.create(new PermissionsRequestFlow(permissions, this, activity, rationaleCallback, settingsConfig, null));
    }

    @Override
    public final Set<String> getAskedPermissions() {
        Object[] args = new Object[0];
        // Opens the database on each call. When nothing is stored, the set is empty (see
        // StoredValueReader).
        Database databaseInstance = CoreServices.openDatabase(((ProjectUrlResolver) Injected.get(dataProvider, args)).storageReader);
        AskedPermissionsStore permissionsStore = new AskedPermissionsStore(databaseInstance);
        ad.k_2<Object> kProperty = AskedPermissionsStore.delegatedProperties[0];
        return (Set) permissionsStore.store.getValue(permissionsStore, kProperty).get();
    }

    /**
     * Publishes only the currently granted subset to grantedPermissions. Nothing is written to the
     * asked-permissions store here.
     */
    @Override
    public final void markAsked(List<String> permissions) {
        Iterable<String> iterable = permissions;
        ArrayList grantedPermissions = new ArrayList<>();
        for (String permission : iterable) {
            if (h1.a_2.a(this.context, permission) == 0) {
                grantedPermissions.add(permission);
            }
        }
        Set grantedSet = z_2.x0(grantedPermissions);
        final l0_2 sourceFlow = PermissionsManager.Companion.grantedPermissions;
        sourceFlow.getClass();
        sourceFlow.j(null, grantedSet);
    }

    @Override
    public final re.b_2 requestWithSettingsPanel(SettingsPanelConfig settingsPanelConfig, String... permissions) {
        Tc.m_2.e(settingsPanelConfig, "settingsPanelConfig");
        Tc.m_2.e(permissions, "permissions");
        return Flows.create(new SettingsPanelPermissionsFlow(this, settingsPanelConfig, permissions, null));
    }

    /** Registers the launcher for the settings screen before the owning activity is started. */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void registerSettingsCallback(LifecycleOwner lifecycleOwner) {
        Tc.m_2.e(lifecycleOwner, "lifecycleOwner");
        boolean isComponentActivity = lifecycleOwner instanceof c.i;
        e.f_2 registeredLauncher = null;
        c.i activity;
        if (isComponentActivity) {
            activity = (c.i) lifecycleOwner;
        } else {
            activity = null;
        }
        if (activity != null) {
            PermissionsContract contract = new PermissionsContract();
            PermissionResultHandler callback = new PermissionResultHandler(this);
            e.d_2 registry = activity.z;
            Tc.m_2.e(registry, "registry");
            // Each registration gets a unique key from the activity's counter.
            String key = "activity_rq#" + activity.y.getAndIncrement();
            Tc.m_2.e(key, "key");
            androidx.lifecycle.s_2 lifecycle = activity.r;
            // Registering at STARTED or later is rejected, so this must run before the activity
            // starts, as ON_CREATE does.
            if (lifecycle.d.compareTo(Lifecycle.State.STARTED) >= 0) {
                String message = "LifecycleOwner " + activity + " is attempting to register while current state is " + lifecycle.d
                        + ". LifecycleOwners must call register before they are STARTED.";
                throw new IllegalStateException(message.toString());
            }
            registry.d(key);
            LinkedHashMap keyToLifecycleContainers = registry.c;
            e.d_2.b_2 lifecycleContainer = (e.d_2.b_2) keyToLifecycleContainers.get(key);
            // Reuses an existing container for this key so observers accumulate on one lifecycle
            // holder.
            if (lifecycleContainer == null) {
                lifecycleContainer = new e.d_2.b_2(lifecycle);
            }
            e.c_2 observer = new e.c_2(registry, key, callback, contract);
            lifecycleContainer.a.a(observer);
            lifecycleContainer.b.add(observer);
            keyToLifecycleContainers.put(key, lifecycleContainer);
            registeredLauncher = new e.f_2(registry, key, contract);
        }
        // Stays null for owners that are not a c.i. PermissionSettingsLauncher tolerates a null
        // launcher.
        launcher = registeredLauncher;
    }
}
