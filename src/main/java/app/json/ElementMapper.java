/*
 * One Function1 class that performs four unrelated mappings, chosen by the kind fixed at
 * construction: render a JsonQuery as text, append a range token to a token list, hide a semantics
 * node, or round a schedule item's start down to the hour. The argument must be of the type that
 * the chosen kind casts to.
 */
package app.json;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import semantics.SemanticsHelper;

import kotlin.Pair;
import kotlin.Unit;

import collections.CollectionsKt2;

import functions.Function1;

import kotlin.ranges.IntRange;

import app.common.PlaceholderParser;

import collect.Intrinsics;

import com.allevan.event.data.TimedScheduleItem;

import java.time.temporal.ChronoUnit;
import java.util.Collection;

public final class ElementMapper implements Function1 {
    // Selects which of the mapping functions this instance performs
    public final int kind;

    public ElementMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 are matched exactly; every other value, negative ones included, falls to
        // the schedule-item branch.
        switch (this.kind) {
            case 0:
                JsonQuery jsonQuery = (JsonQuery) obj;
                Intrinsics.checkNotNullParameter(jsonQuery, "it");
                return jsonQuery.toString();
            case 1:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                // The Pair holds the tokens so far and an IntRange, so the result ends with a
                // RangeToken, which is the range that QueryTransform's kind 2 requires.
                return CollectionsKt2.plus((Collection) pair.getFirst(), new PlaceholderParser.Token.RangeToken((IntRange) pair.getSecond()));
            case 2:
                SemanticsPropertyReceiver semanticsBuilder = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsBuilder, "$this$semantics");
                SemanticsHelper.hide(semanticsBuilder);
                return Unit.INSTANCE;
            default:
                TimedScheduleItem timedScheduleItem = (TimedScheduleItem) obj;
                Intrinsics.checkNotNullParameter(timedScheduleItem, "timedScheduleItem");
                // Truncation zeroes the minutes and all finer fields, so a start of 10:45:30 maps
                // to 10:00.
                return timedScheduleItem.getTimeSlot().getStartDate().truncatedTo(ChronoUnit.HOURS);
        }
    }
}
