package app.modules2;

import Tc.m_2;

import h0.p_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

import qe.x_2;

/**
 * Serves two unrelated roles through one target. Each method casts target to its own type, so
 * target must match the method that is called.
 */
public final class PermissionResultHandler implements e.b_2, h0.i {
    public final Object target;

    public PermissionResultHandler(Object obj) {
        super();
        this.target = obj;
    }

    /** Sends whether all permissions returned by the settings screen are granted. */
    @Override
    public void a(Object obj) {
        Set set = (Set) obj;
        PermissionsController controller = (PermissionsController) this.target;
        x_2 requestChannel = controller.requestChannel;
        m_2.b(set);
        String[] permissions = (String[]) ((Collection) set).toArray(new String[0]);
        // Sends true only if every returned permission is granted. An empty set sends true.
        requestChannel.k(controller.hasPermissions(Arrays.copyOf(permissions, permissions.length)));
    }

    /** Inverse of the parametric transfer function described by the target's parameters. */
    @Override
    public double c(double value) {
        p_2 transferParameters = (p_2) this.target;
        double b = transferParameters.b;
        double e = transferParameters.e;
        double d = transferParameters.d;
        // Piecewise: values at or above e*d take the power branch, and lower values take the
        // linear branch (value - g) / d.
        return value >= e * d ? (Math.pow(value - transferParameters.f, 1.0d / transferParameters.a) - transferParameters.c) / b : (value - transferParameters.g) / d;
    }
}
