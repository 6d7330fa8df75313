/*
 * Serves two unrelated callbacks through one target field. As an activity-result callback the
 * target is a PermissionsController, and as a double function it is TransferParameters; using the
 * target in the wrong role throws ClassCastException.
 */
package app.modules2;

import Tc.m_2;

import androidx.compose.ui.graphics.colorspace.TransferParameters;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

import kotlinx.coroutines.channels.SendChannel;

public final class PermissionResultHandler implements androidx.activity.result.ActivityResultCallback, androidx.compose.ui.graphics.colorspace.DoubleFunction {
    public final Object target;

    public PermissionResultHandler(Object obj) {
        super();
        this.target = obj;
    }

    /** Sends whether all permissions returned by the settings screen are granted. */
    @Override
    public void onActivityResult(Object obj) {
        Set set = (Set) obj;
        PermissionsController controller = (PermissionsController) this.target;
        SendChannel requestChannel = controller.requestChannel;
        m_2.b(set);
        // The set comes from PermissionsContract.parseResult, so it lists the permissions that
        // were launched, not those granted; hasPermissions then does the real check.
        String[] permissions = (String[]) ((Collection) set).toArray(new String[0]);
        requestChannel.offer(controller.hasPermissions(Arrays.copyOf(permissions, permissions.length)));
    }

    /** Inverse of the parametric transfer function described by the target's parameters. */
    @Override
    public double invoke(double value) {
        TransferParameters transferParameters = (TransferParameters) this.target;
        double b = transferParameters.getA();
        double e = transferParameters.getD();
        double d = transferParameters.getC();
        // Example with a=1, b=0, c=1, d=0, e=0, f=0 and gamma=2: a value of 0.25 is at least
        // d*c=0, so the result is sqrt(0.25)=0.5.
        return value >= e * d ? (Math.pow(value - transferParameters.getE(), 1.0d / transferParameters.getGamma()) - transferParameters.getB()) / b : (value - transferParameters.getF()) / d;
    }
}
