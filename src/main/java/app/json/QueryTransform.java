/*
 * One Function1 class that performs five unrelated transforms, chosen by the kind fixed at
 * construction. It turns digits into an Index query, folds operator and predicate pairs into one
 * FilteringPredicate, builds template parts from token lists, reads a schedule item's end date, or
 * sets options on a kotlinx.serialization JsonBuilder. Each kind casts its argument to the type it
 * expects.
 */
package app.json;

import kotlin.Pair;
import kotlin.Unit;

import collections.CollectionsKt2;

import functions.Function1;

import kotlin.ranges.IntRange;

import app.common.StorageKey;
import app.common.PlaceholderParser;

import collect.Intrinsics;

import errors.UnmatchedBranchException;

import com.allevan.event.data.TimedScheduleItem;
import com.allevan.interfacekit.filtering.FilteringPredicate;

import kotlinx.serialization.json.JsonBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QueryTransform implements Function1 {
    // Selects which of the transform functions this instance performs
    public final int kind;

    public QueryTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 are matched exactly; any other value configures a JsonBuilder.
        switch (this.kind) {
            case 0:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                // QueryGrammar feeds this an optional '-' and digits, so "-12" gives Index(-12); a
                // run of digits beyond the int range makes parseInt throw NumberFormatException.
                return new JsonQuery.Index(Integer.parseInt(text));
            case 1:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "expressions");
                // The predicate of the first pair seeds the fold, and the operator of that pair is
                // never read.
                FilteringPredicate filteringPredicate = (FilteringPredicate) ((Pair) CollectionsKt2.first(list)).getSecond();
                for (Object item : CollectionsKt2.drop((Iterable) list, 1)) {
                    Pair pair2 = (Pair) item;
                    // The fold groups to the left: [(AND,a),(OR,b),(AND,c)] becomes
                    // Logic(Logic(a,OR,b),AND,c), whatever the kinds of the operators.
                    filteringPredicate = new FilteringPredicate.Logic(filteringPredicate, (FilteringPredicate.Operator) pair2.getFirst(), (FilteringPredicate) pair2.getSecond());
                }
                return filteringPredicate;
            case 2:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "it");
                Iterable iterable = (Iterable) list2;
                PlaceholderParser.TemplatePart.TemplatePartCompanion companion = PlaceholderParser.TemplatePart.Companion;
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    companion.getClass();
                    List<PlaceholderParser.Token> list3 = (List) it.next();
                    Intrinsics.checkNotNullParameter(list3, "parts");
                    StorageKey key = null;
                    String subscript = null;
                    boolean all = false;
                    IntRange range = null;
                    // A later token of the same type overwrites an earlier one; with no
                    // WildcardToken in the list, all stays false.
                    for (PlaceholderParser.Token token : list3) {
                        if (token instanceof PlaceholderParser.Token.KeyToken) {
                            key = ((PlaceholderParser.Token.KeyToken) token).key;
                        } else if (token instanceof PlaceholderParser.Token.SubscriptToken) {
                            subscript = ((PlaceholderParser.Token.SubscriptToken) token).subscript;
                        } else if (token instanceof PlaceholderParser.Token.WildcardToken) {
                            all = ((PlaceholderParser.Token.WildcardToken) token).all;
                        } else if (!(token instanceof PlaceholderParser.Token.RangeToken)) {
                            // Any token type other than the four handled here throws.
                            throw new UnmatchedBranchException();
                        } else {
                            range = ((PlaceholderParser.Token.RangeToken) token).range;
                        }
                    }
                    PlaceholderParser.TemplatePart part;
                    // Key and range are required, while subscript and wildcard are optional: [Key
                    // k, Range 0..2] gives a part with subscript null and all false, and a list
                    // with no RangeToken is dropped.
                    if (key != null && range != null) {
                        part = new PlaceholderParser.TemplatePart(key, subscript, all, range);
                    } else {
                        part = null;
                    }
                    if (part != null) {
                        arrayList.add(part);
                    }
                }
                return arrayList;
            case 3:
                TimedScheduleItem timedScheduleItem = (TimedScheduleItem) obj;
                Intrinsics.checkNotNullParameter(timedScheduleItem, "timedScheduleItem");
                return timedScheduleItem.getTimeSlot().getEndDate();
            default:
                JsonBuilder Json = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                // Lenient decoding: unknown keys are skipped, non-string map keys are allowed, and
                // a trailing comma before a closing bracket is tolerated.
                Json.setIgnoreUnknownKeys(true);
                Json.setAllowStructuredMapKeys(true);
                Json.setAllowTrailingComma(true);
                return Unit.INSTANCE;
        }
    }
}
