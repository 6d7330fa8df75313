// Stands for kotlin.Unit under the name the decompiled code gives it in this package: its one
// instance.
package Fc;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}
