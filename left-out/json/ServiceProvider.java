/*
 * Returns a value chosen by the kind fixed at construction. Kind 0 gives the value
 * JsonDescriptorLambda wraps for its JsonPrimitive element. The other kinds give an AND-chain
 * filter parser, a lazily created FirebaseAnalytics instance, a new ServicesManager, and a palette
 * or accent colour.
 */
package json;

import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.ParserThunk;
import app.query.ParseResultMapper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.allevan.core.services.manager.ServicesConfiguration;
import com.allevan.core.services.manager.ServicesManager;
import com.allevan.interfacekit.color.Colors;
import com.allevan.interfacekit.filtering.FilteringParsers;
import com.allevan.interfacekit.filtering.FilteringPredicate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceProvider implements Function0 {
    public final int kind;

    public ServiceProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Ee.z_2.b;
            case 1:
                Parser andOperator = new Parser(FilteringPredicate.Operator.AND);
                Parser parser = FilteringParsers.operand;
                // Parses the AND operator paired with an operand first, then a lazily built run of
                // term and operand pairs. It maps the combined result with ParseResultMapper kind
                // 1.
                return ParserCombinatorsKt.consParser(ParserCombinatorsKt.pairParser(andOperator, parser), ParserCombinatorsKt.lazyParser(new ParserThunk(ParserCombinatorsKt.pairParser(FilteringParsers.term, parser), 0))).map(new ParseResultMapper(1));
            case 2:
                // Double-checked creation: the outer check skips the lock once the instance
                // exists. The inner check under the A4.a_2.b lock stops two racing callers from
                // each creating one.
                if (A4.a_2.a == null) {
                    synchronized (A4.a_2.b) {
                        if (A4.a_2.a == null) {
                            u4.e_2 firebaseApp = u4.e_2.c();
                            // The app's a() call runs before its a field is passed to
                            // FirebaseAnalytics.getInstance.
                            firebaseApp.a();
                            A4.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = A4.a_2.a;
                Intrinsics.checkNotNull(firebaseAnalytics);
                return firebaseAnalytics;
            case 3:
                ServicesConfiguration.Start.Companion companion = ServicesConfiguration.Start.Companion;
                return new ServicesManager();
            case 4:
                Colors.Companion.getClass();
                return Colors.Holder.get().palette.primary;
            default:
                Colors.Companion.getClass();
                return Colors.Holder.get().accents.tint;
        }
    }
}
