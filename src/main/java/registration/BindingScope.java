package registration;

/**
 * The lifetimes under the other name the modules give them: {@link BindingType}.
 */
public final class BindingScope {
    public static final BindingType SINGLETON = BindingType.SINGLETON;
    public static final BindingType PROVIDER = BindingType.PROVIDER;

    private BindingScope() {}
}
