// Stand-in: one of the R8-merged lambdas over the notification manager that kind 2 of
// app.di2.MiscBindings hands the notification settings (the kind is kept as kind). No file of
// the program holds it and nothing builds that kind.
package settings;

public final class SecretsProvider {
    public final Object target;
    public final int kind;

    public SecretsProvider(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
