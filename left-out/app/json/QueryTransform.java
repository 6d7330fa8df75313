package app.json;

import lang.Pair;
import lang.Unit;

import collections.CollectionsKt2;

import functions.Function1;

import ranges.Range;

import app.common.Key;
import app.common.PlaceholderParser;

import collect.Intrinsics;

import errors.UnmatchedBranchException;

import com.allevan.event.data.TimedScheduleItem;
import com.allevan.interfacekit.filtering.FilteringPredicate;

import json.JsonConfigBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One Function1 class serves several transforms, selected by kind. Every kind of 4 or more
 * configures the Json builder; kind 0 is QueryGrammar.IndexFactory.
 */
public final class QueryTransform implements Function1 {
    // Selects which of the transform functions this instance performs
    public final int kind;

    public QueryTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "expressions");
                // A left fold in which the first pair's operator is never read.
                // [(AND,a),(OR,b),(AND,c)] becomes Logic(Logic(a,OR,b),AND,c). filterParser gives
                // the first operand an AND only so that every element has the same pair shape.
                FilteringPredicate filteringPredicate = (FilteringPredicate) ((Pair) CollectionsKt2.first(list)).second;
                for (Object item : CollectionsKt2.drop((Iterable) list, 1)) {
                    Pair pair2 = (Pair) item;
                    filteringPredicate = new FilteringPredicate.Logic(filteringPredicate, (FilteringPredicate.Operator) pair2.first, (FilteringPredicate) pair2.second);
                }
                return filteringPredicate;
            case 3:
                TimedScheduleItem timedScheduleItem = (TimedScheduleItem) obj;
                Intrinsics.checkNotNullParameter(timedScheduleItem, "timedScheduleItem");
                return timedScheduleItem.timeSlot.end;
            default:
                JsonConfigBuilder Json = (JsonConfigBuilder) obj;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                // Lenient decoding: unknown keys are ignored, and structured map keys and trailing
                // commas are accepted.
                Json.ignoreUnknownKeys = true;
                Json.allowStructuredMapKeys = true;
                Json.allowTrailingComma = true;
                return Unit.INSTANCE;
        }
    }
}
