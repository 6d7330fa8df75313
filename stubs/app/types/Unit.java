// Stands for kotlin.Unit under the name the decompiled code gives it in this package: its one
// instance.
package app.types;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {}
}
