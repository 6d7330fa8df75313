package registration;

/**
 * A binding's lifetime under the name the locations list module gives it:
 * {@link app.di.registry.BindingScope}.
 */
public enum BindingKind {
    SINGLETON(app.di.registry.BindingScope.SINGLETON),
    PROVIDER(app.di.registry.BindingScope.PROVIDER);

    public final app.di.registry.BindingScope lifetime;

    BindingKind(app.di.registry.BindingScope lifetime) {
        this.lifetime = lifetime;
    }
}
