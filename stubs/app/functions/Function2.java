// Stands for kotlin.jvm.functions.Function2 under the name the decompiled code gives it in this
// package.
package app.functions;

public interface Function2 extends kotlin.jvm.functions.Function2 {
}
