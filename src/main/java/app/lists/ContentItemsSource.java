package app.lists;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A repository's items as the generic list's items, read once when the list asks: the first list
 * that {@link #items} gives, each item turned into a content item by {@link #item}, in its order.
 */
public abstract class ContentItemsSource extends SuspendLambda implements Function1<Object, Object> {
    public int label;

    protected ContentItemsSource(Continuation<?> continuation) {
        super(1, (Continuation) continuation);
    }

    /** The repository's items. */
    protected abstract Flow<?> items();

    /** One item as a content item. */
    protected abstract ListContentRecord.ContentItem item(Object value);

    /** A source over the same repository that resumes the given continuation. */
    protected abstract ContentItemsSource resuming(Continuation<?> continuation);

    @Override
    public final Object invoke(Object continuationValue) {
        // Each call builds its own instance, so no state is shared between calls.
        return resuming((Continuation<?>) continuationValue).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object values;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                values = FlowKt.first(items(), this);
                if (values == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return values;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                values = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ArrayList<ListContentRecord.ContentItem> contentItems = new ArrayList<>();
        for (Object value : (List<?>) values) {
            contentItems.add(item(value));
        }
        return contentItems;
    }
}
