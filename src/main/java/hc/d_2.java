package hc;

/**
 * A binding's lifetime under the name the inbox's module gives it: {@link
 * app.di.registry.BindingScope}.
 */
public enum d_2 {
    SINGLETON(app.di.registry.BindingScope.SINGLETON),
    PROVIDER(app.di.registry.BindingScope.PROVIDER);

    public final app.di.registry.BindingScope lifetime;

    d_2(app.di.registry.BindingScope lifetime) {
        this.lifetime = lifetime;
    }
}
