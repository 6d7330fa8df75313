package hc;

import registration.BindingType;

/**
 * The lifetimes under the name the inbox's module gives them: {@link BindingType}.
 */
public final class d_2 {
    public static final BindingType SINGLETON = BindingType.SINGLETON;
    public static final BindingType PROVIDER = BindingType.PROVIDER;

    private d_2() {}
}
