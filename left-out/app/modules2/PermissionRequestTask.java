package app.modules2;

import Fc.D_2;

import M1.s_2;

import com.google.android.gms.internal.measurement.j0_2;

import qe.u_2;

/**
 * Starts PermissionsController$request$1$1 in the controller's scope for this activity and these
 * permissions. The result channel is passed on so the outcome reaches the collector.
 */
public final class PermissionRequestTask implements Sc.a_2 {
    public final PermissionsController controller;
    public final s_2 activity;
    public final u_2 resultChannel;
    public final String[] permissions;

    public PermissionRequestTask(PermissionsController permissionsController, u_2 producerScope, s_2 activity, String[] permissions) {
        super();
        this.controller = permissionsController;
        this.resultChannel = producerScope;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final Object a() {
        final u_2 producerScope = this.resultChannel;
        j0_2.A(this.controller.scope, null, null, new PermissionsController$request$1$1(producerScope, this.controller, this.activity, this.permissions, null), 3);
        return D_2.a;
    }
}
