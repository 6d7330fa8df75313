package app.modules2;

import Fc.D_2;

import android.content.Intent;

import com.google.android.gms.internal.measurement.j0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import permissions.SettingsPanelConfig;

import qe.u_2;

/**
 * Opens the settings screen described by settingsConfig, then starts SettingsPanelResultJob to
 * report the outcome on resultChannel.
 */
public final class PermissionSettingsLauncher implements Sc.a_2 {
    public final SettingsPanelConfig settingsConfig;
    public final PermissionsController controller;
    public final String[] permissions;
    public final u_2 resultChannel;

    public PermissionSettingsLauncher(SettingsPanelConfig settingsConfig, PermissionsController permissionsController, String[] permissions, u_2 producerScope) {
        super();
        this.settingsConfig = settingsConfig;
        this.controller = permissionsController;
        this.permissions = permissions;
        this.resultChannel = producerScope;
    }

    @Override
    public final Object a() {
        Intent intent = this.settingsConfig.intent;
        final PermissionsController permissionsController = this.controller;
        // When no activity can handle the intent, nothing is launched, no result job starts, and
        // the channel receives nothing here.
        if (intent.resolveActivity(permissionsController.context.getPackageManager()) != null) {
            e.f_2 launcher = permissionsController.launcher;
            // launcher is null when registerSettingsCallback saw an owner that is not a c.i. The
            // launch is then skipped, but the result job still starts.
            if (launcher != null) {
                PermissionsContract.PermissionsContractData input = new PermissionsContract.PermissionsContractData(intent, Gc.o_2.x0(this.permissions));
                e.d_2 registry = launcher.r;
                LinkedHashMap keyToRequestCode = registry.b;
                String key = launcher.s;
                Object requestCode = keyToRequestCode.get(key);
                PermissionsContract contract = launcher.t;
                // The key must have been registered in ON_CREATE. Launching without that fails
                // with this exception.
                if (requestCode == null) {
                    String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                            + " and input " + input
                            + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
                    throw new IllegalStateException(message.toString());
                }
                int intValue = ((Number) requestCode).intValue();
                ArrayList launchedKeys = registry.d;
                // The key is marked as launched before dispatch and is removed again if dispatch
                // throws, so a failed launch leaves no pending entry.
                launchedKeys.add(key);
                try {
                    registry.b(intValue, contract, input);
                } catch (Exception exception) {
                    launchedKeys.remove(key);
                    throw exception;
                }
            }
            SettingsPanelResultJob resultJob = new SettingsPanelResultJob(this.resultChannel, permissionsController, null);
            j0_2.A(permissionsController.scope, null, null, resultJob, 3);
        }
        return D_2.a;
    }
}
