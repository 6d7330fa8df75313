package app.modules2;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.j0_2;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Starts the PermissionRequest in the controller's scope for this activity and these
 * permissions. The result channel is passed on so the outcome reaches the collector.
 */
public final class PermissionRequestTask implements kotlin.jvm.functions.Function0 {
    public final PermissionsController controller;
    public final FragmentActivity activity;
    public final ProducerScope resultChannel;
    public final String[] permissions;

    public PermissionRequestTask(PermissionsController permissionsController, ProducerScope producerScope, FragmentActivity activity, String[] permissions) {
        super();
        this.controller = permissionsController;
        this.resultChannel = producerScope;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final Object invoke() {
        final ProducerScope producerScope = this.resultChannel;
        j0_2.A(this.controller.scope, null, null, new PermissionRequest(producerScope, this.controller, this.activity, this.permissions), 3);
        return Unit.INSTANCE;
    }
}
