package app.core;

import app.activity.flow.ContentActivityRepository;
import app.lists.ContentItemsSource;
import app.lists.ListContentRecord;

import com.allevan.event.activity.content.ContentActivity;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The activities as the generic list's items: each activity the repository reads, in its order,
 * with its name, subtitle and tags, and its first photo (null without one).
 */
public final class RepositoryDataSource extends ContentItemsSource {
    public final ContentActivityRepository repository;

    public RepositoryDataSource(ContentActivityRepository repository, Continuation<?> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    protected Flow<?> items() {
        return this.repository.getAllActivities();
    }

    @Override
    protected ListContentRecord.ContentItem item(Object value) {
        ContentActivity activity = (ContentActivity) value;
        return new ListContentRecord.ContentItem(activity.getId(), activity.getOrder(), activity.getName(), activity.getSubtitle(), activity.getTags(), CollectionsKt.firstOrNull(activity.getPhotos()));
    }

    @Override
    protected ContentItemsSource resuming(Continuation<?> continuation) {
        return new RepositoryDataSource(this.repository, continuation);
    }
}
