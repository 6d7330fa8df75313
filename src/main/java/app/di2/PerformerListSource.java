package app.di2;

import app.lists.ContentItemsSource;
import app.lists.ListContentRecord;
import app.performers2.PerformerRepository;

import com.allevan.event.performers.Performer;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The performers' list items: each performer the repository reads, in its order, as a list content
 * item with the performer's name, subtitle and tags, and its first photo (null without one).
 */
public final class PerformerListSource extends ContentItemsSource {
    public final PerformerRepository repository;

    public PerformerListSource(PerformerRepository repository, Continuation<?> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    protected Flow<?> items() {
        return this.repository.findAll();
    }

    @Override
    protected ListContentRecord.ContentItem item(Object value) {
        Performer performer = (Performer) value;
        return new ListContentRecord.ContentItem(performer.getItemId(), performer.getOrder(), performer.getName(), performer.getSubtitle(), performer.getTags(), CollectionsKt.firstOrNull(performer.getPhotos()));
    }

    @Override
    protected ContentItemsSource resuming(Continuation<?> continuation) {
        return new PerformerListSource(this.repository, continuation);
    }
}
