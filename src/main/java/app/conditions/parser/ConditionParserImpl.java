/*
 * Turns a condition string into a Predicate using ConditionGrammar.topLevelParser, and on any
 * failure logs the string and falls back to a predicate that is always false.
 */
package app.conditions.parser;

import app.device.DeviceInfo;
import app.locale.LocaleManager;
import app.parser.Parsers;
import collect.Intrinsics;
import app.log.Logger2;
import app.di.locator.ServiceLocator;

public final class ConditionParserImpl implements ConditionParser {
    public final DeviceInfo buildConfigProvider;

    public ConditionParserImpl(DeviceInfo buildConfigProvider) {
        Intrinsics.checkNotNullParameter(buildConfigProvider, "buildConfigProvider");
        this.buildConfigProvider = buildConfigProvider;
    }

    @Override
    public final Predicate parse(String predicate) {
        // A null string is rejected here, outside the try, so that exception reaches the caller
        // instead of becoming a FalsePredicate.
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        Predicate result;
        try {
            result = (Predicate) Parsers.parse(predicate, ConditionGrammar.topLevelParser);
        } catch (Throwable e) {
            this.buildConfigProvider.getClass();
            Logger2.logError(((LocaleManager) ServiceLocator.container()).logger, "Exception parsing predicate \"" + predicate + "\"", e, new Object[0], 2);
            // Any Throwable from parsing ends here, so a malformed condition reads as false
            // instead of propagating.
            result = new FalsePredicate();
        }
        return result;
    }
}
