/*
 * Deferred parser factory for lazyParser. Kind 0 builds a "zero or more" parser for the Parser
 * held in payload, recursing through another ParserThunk so that each further repetition is built
 * only when parsing reaches it.
 */
package app.parser;

import androidx.work.Worker;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParserThunk extends Lambda implements Function0 {
    public final int $kind;
    public final Object payload;

    public ParserThunk(Object payload, int kind) {
        super(0);
        this.$kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.$kind;
        Object target = this.payload;
        switch (kind) {
            case 0:
                Parser parser = (Parser) target;
                // One item followed by more of the same, or new Parser(EmptyList.INSTANCE) when
                // that fails; the lazy wrapper keeps construction from recursing forever.
                return ParserCombinatorsKt.orParser(ParserCombinatorsKt.consParser(parser, ParserCombinatorsKt.lazyParser(new ParserThunk(parser, 0))), new Parser(EmptyList.INSTANCE));
            default:
                ((Worker) target).getClass();
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
        }
    }
}
