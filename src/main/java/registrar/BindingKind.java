package registrar;

import registration.BindingType;

/**
 * The lifetimes under the other name the text styles' module gives them: {@link BindingType}.
 */
public final class BindingKind {
    public static final BindingType SINGLETON = BindingType.SINGLETON;
    public static final BindingType PROVIDER = BindingType.PROVIDER;

    private BindingKind() {}
}
