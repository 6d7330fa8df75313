/*
 * Opens a system settings screen for a set of permissions, then starts a job that reports the
 * result. It reads launcher, context and scope from PermissionsController. If
 * registerSettingsCallback has not run, launcher is null and only the result job starts.
 */
package app.modules2;

import kotlin.Unit;

import android.content.Intent;

import com.google.android.gms.internal.measurement.j0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import permissions.SettingsPanelConfig;

import kotlinx.coroutines.channels.ProducerScope;

public final class PermissionSettingsLauncher implements Sc.a_2 {
    public final SettingsPanelConfig settingsConfig;
    public final PermissionsController controller;
    public final String[] permissions;
    public final ProducerScope resultChannel;

    public PermissionSettingsLauncher(SettingsPanelConfig settingsConfig, PermissionsController permissionsController, String[] permissions, ProducerScope producerScope) {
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
        // When no activity can handle the intent, neither the launch nor the result job happens
        // and a() just returns Unit, so nothing from this call reaches resultChannel.
        if (intent.resolveActivity(permissionsController.context.getPackageManager()) != null) {
            androidx.activity.result.ActivityResultLauncher launcher = permissionsController.launcher;
            // launcher is null when registerSettingsCallback saw an owner that is not a androidx.activity.ComponentActivity. The
            // launch is then skipped, but the result job still starts.
            if (launcher != null) {
                PermissionsContract.PermissionsContractData input = new PermissionsContract.PermissionsContractData(intent, Gc.o_2.x0(this.permissions));
                // The key must have been registered in ON_CREATE; launching without that fails.
                launcher.launch(input);
            }
            // The job starts even when the launch was skipped, and it shares resultChannel with
            // the flow that created this launcher.
            SettingsPanelResultJob resultJob = new SettingsPanelResultJob(this.resultChannel, permissionsController);
            j0_2.A(permissionsController.scope, null, null, resultJob, 3);
        }
        return Unit.INSTANCE;
    }
}
