/*
 * Replaces a string's escape sequences with the characters they stand for, walking the text once
 * and appending to a StringBuilder. ParseStringBody applies it to the body quotedString matched;
 * the constructor arguments are reflection metadata naming JsonGrammar.unescape, and invoke does
 * the work itself.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class Unescaper extends FunctionReferenceImpl implements Function1 {
    public static final Unescaper INSTANCE = new Unescaper(1, JsonGrammar.class, "unescape", "unescape(Ljava/lang/String;)Ljava/lang/String;", 1);

    public Unescaper(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        Parser parser = JsonGrammar.quotedString;
        StringBuilder sb = new StringBuilder();
        le.s_2 iterator = new le.s_2(str);
        while (iterator.hasNext()) {
            char c = iterator.a();
            // The backslash is dropped and the character after it chooses the output: n, t, r, f
            // and b become newline, tab, carriage return, form feed and backspace, u starts a
            // four-digit hex code, and any other character, such as a quote, backslash or '/', is
            // appended as itself.
            if (c == '\\') {
                c = iterator.a();
                if (c == 'u') {
                    StringBuilder hex = new StringBuilder();
                    for (int i = 0; i < 4; i++) {
                        hex.append(iterator.a());
                    }
                    int code = Integer.decode("0x" + hex).intValue();
                    if (code < 0 || code > 65535) {
                        throw new IllegalArgumentException(Ad.a_2.c(code, "Invalid Char code: "));
                    }
                    c = (char) code;
                } else if (c == 'n') {
                    c = '\n';
                } else if (c == 't') {
                    c = '\t';
                } else if (c == 'r') {
                    c = '\r';
                } else if (c == 'f') {
                    c = '\f';
                } else if (c == 'b') {
                    c = '\b';
                }
            }
            sb.append(c);
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
