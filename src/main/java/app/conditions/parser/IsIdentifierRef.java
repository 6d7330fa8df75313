/*
 * Character test accepting letters, '_' and '-'. ConditionGrammar ORs it with IsNumericRef for
 * every character after the first, so "a_b-1" is one identifier while whitespace, '(' or ')' ends
 * it.
 */
package app.conditions.parser;

import app.parser.Parser;
import app.parser.Parsers;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class IsIdentifierRef extends FunctionReferenceImpl implements Function1 {
    public static final IsIdentifierRef INSTANCE = new IsIdentifierRef(1, ConditionGrammar.class, "isIdentifier", "isIdentifier(C)Z", 1);

    @Override
    public final Object invoke(Object obj) {
        char charValue = (Character) obj;
        Parser<Character, LogicOperator> operatorParser = ConditionGrammar.operatorParser;
        return Parsers.isAlpha(charValue) || charValue == '_' || charValue == '-';
    }

    public IsIdentifierRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
