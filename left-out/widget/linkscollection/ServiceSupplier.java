/*
 * Resolves a service on demand. invoke picks a branch by kind. For kinds 0 to 3 it asks the
 * LocaleSettings held in scope for a service class, using type as the Unit qualifier, and passes
 * the result through ServiceUnwrapper.unwrap. Kinds 0 and 3 both resolve LocalizationService2,
 * kind 1 resolves MetricsListener and kind 2 resolves TimeZoneSource. Any other kind reads scope
 * as a ScopeHandle and args as a Ref.ObjectRef holding a Descriptor, then returns null. All fields
 * are final, so one supplier always takes the same branch.
 */
package widget.linkscollection;

import app.binding.BindingParams;
import app.descriptor.Descriptor;
import app.locale.LocaleSettings;
import app.localization.LocalizationService2;
import app.scope.ScopeHandle;
import app.scope.ScopeInstance;
import app.services.ServiceUnwrapper;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import metrics.MetricsListener;

import timezone.TimeZoneSource;

public final class ServiceSupplier implements Function0 {
    public final Serializable args;
    public final Object scope;
    public final Object type;
    /**
     * Selects the branch in invoke, and scope and args must have the types that branch casts them
     * to, or invoke throws ClassCastException.
     */
    public final int kind;

    public ServiceSupplier(Object scope, Object type, Serializable args, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.type = type;
        this.args = args;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Arrays.copyOf with length 0 yields an empty array, so BindingParams gets no
                // parameters whatever args holds, and the same is true in kinds 1 to 3.
                return ServiceUnwrapper.unwrap(((LocaleSettings) scope).resolve(
                        Reflection.getOrCreateKotlinClass(LocalizationService2.class),
                        (Unit) type,
                        new BindingParams(Arrays.copyOf((Object[]) args, 0))));
            case 1:
                return ServiceUnwrapper.unwrap(((LocaleSettings) scope).resolve(
                        Reflection.getOrCreateKotlinClass(MetricsListener.class),
                        (Unit) type,
                        new BindingParams(Arrays.copyOf((Object[]) args, 0))));
            case 2:
                return ServiceUnwrapper.unwrap(((LocaleSettings) scope).resolve(
                        Reflection.getOrCreateKotlinClass(TimeZoneSource.class),
                        (Unit) type,
                        new BindingParams(Arrays.copyOf((Object[]) args, 0))));
            case 3:
                return ServiceUnwrapper.unwrap(((LocaleSettings) scope).resolve(
                        Reflection.getOrCreateKotlinClass(LocalizationService2.class),
                        (Unit) type,
                        new BindingParams(Arrays.copyOf((Object[]) args, 0))));
            default:
                ScopeInstance instance = (ScopeInstance) ((ScopeHandle) scope).provider.instance;
                Descriptor descriptor = (Descriptor) ((Ref.ObjectRef) args).element;
                instance.registry.getClass();
                // Throws if the descriptor read from the ref is null; otherwise this branch yields
                // null.
                Intrinsics.checkNotNullParameter(descriptor, "descriptor");
                return null;
        }
    }
}
