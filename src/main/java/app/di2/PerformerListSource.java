package app.di2;

import app.lists.ListContentRecord;
import app.performers2.PerformerRepository;

import com.allevan.event.performers.Performer;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;

/**
 * The performers' list items: each performer the repository reads, in its order, as a list content
 * item with the performer's name, subtitle and tags, and its first photo (null without one).
 */
public final class PerformerListSource extends SuspendLambda implements Function1<Object, Object> {
    public final PerformerRepository repository;
    public int label;

    public PerformerListSource(PerformerRepository repository, Continuation<? super PerformerListSource> continuation) {
        super(1, (Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object continuationValue) {
        // Each call builds its own instance, so no state is shared between calls.
        return new PerformerListSource(this.repository, (Continuation) continuationValue).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object performers;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                performers = FlowKt.first(this.repository.findAll(), this);
                if (performers == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                performers = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ArrayList<ListContentRecord.ContentItem> contentItems = new ArrayList<>();
        for (Performer performer : (List<Performer>) performers) {
            contentItems.add(new ListContentRecord.ContentItem(performer.getItemId(), performer.getOrder(), performer.getName(), performer.getSubtitle(), performer.getTags(), CollectionsKt.firstOrNull(performer.getPhotos())));
        }
        return contentItems;
    }
}
