/*
 * Returns a value chosen by the kind fixed at construction. Kind 0 gives the value
 * JsonDescriptorLambda wraps for its JsonObject element. The other kinds give a
 * negation-or-expression parser, a ze.e_2 over FilteringPredicateComputed's three result classes,
 * a resolved text style, a DeviceInfo looked up from core services, and the text colour.
 */
package json;

import Tc.H_2;

import app.core.CoreServices;
import app.device.DeviceInfo;
import app.parser.ParserCombinatorsKt;
import app.json.QueryGrammar;
import app.style.StyleContext;
import app.tabbar2.TabBarFragment;
import app.util.DateParser;

import com.allevan.interfacekit.color.Colors;
import com.allevan.interfacekit.filtering.FilteringPredicate;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleDefinitions;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleResolver;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import kotlinx.serialization.KSerializer;

public final class SettingsProvider implements Function0 {
    public final int kind;

    public SettingsProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Ee.y_2.b;
            case 1:
                // The negation parser is listed first, so it is tried before the general
                // expression parser.
                return ParserCombinatorsKt.orParser(QueryGrammar.negationParser, QueryGrammar.expressionParser);
            case 2:
                // The class array and the serializer array both follow the order Filter, Logic,
                // Tag, so each class shares a position with its serializer. Adding a result type
                // means extending both arrays at the same place.
                return new ze.e_2("com.allevan.interfacekit.filtering.FilteringPredicate.FilteringPredicateComputed", H_2.a.b(FilteringPredicate.FilteringPredicateComputed.class), new KClass[]{H_2.a.b(FilteringPredicate.Filter.Result.class), H_2.a.b(FilteringPredicate.Logic.Result.class), H_2.a.b(FilteringPredicate.Tag.Result.class)}, new KSerializer[]{FilteringPredicate.Filter.Result.$serializer.INSTANCE, FilteringPredicate.Logic.Result.$serializer.INSTANCE, FilteringPredicate.Tag.Result.$serializer.INSTANCE}, new Annotation[0]);
            case 3:
                // Reading the delegated properties initializes the tab bar class first.
                KProperty<Object>[] delegates = TabBarFragment.delegates;
                TextStyleResolver textStyles = StyleContext.current.textStyles;
                textStyles.getClass();
                return textStyles.resolve("selected", TextStyleDefinitions.Keys.footnoteM);
            case 4:
                ec.a_2 services = CoreServices.getLocaleSettings();
                // Same lookup as for Configuration in FilterProvider: the KClass, Unit and an
                // empty argument array go to c, and DateParser.parse's result is cast to
                // DeviceInfo.
                return (DeviceInfo) DateParser.parse(((ec.b_2) services).c(H_2.a.b(DeviceInfo.class), Unit.INSTANCE, new gc.a_2(new Object[0])));
            default:
                Colors.Companion.getClass();
                return Colors.Holder.get().text.color;
        }
    }
}
