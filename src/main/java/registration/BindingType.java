package registration;

/**
 * A binding's lifetime under the name the modules give it: {@link app.di.registry.BindingScope}.
 */
public enum BindingType {
    SINGLETON(app.di.registry.BindingScope.SINGLETON),
    PROVIDER(app.di.registry.BindingScope.PROVIDER);

    public final app.di.registry.BindingScope lifetime;

    BindingType(app.di.registry.BindingScope lifetime) {
        this.lifetime = lifetime;
    }
}
