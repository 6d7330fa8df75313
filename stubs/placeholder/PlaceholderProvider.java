// Stand-in: the placeholder provider that kind 3 of app.di2.MiscBindings builds. No file of the
// program holds it and nothing builds that kind.
package placeholder;

public final class PlaceholderProvider {
}
