/*
 * Holds one schedule item row: two ids, an optional stage id, three texts and three string lists.
 * Equality compares all nine fields, the hash code mixes them in declaration order with multiplier
 * 31, and toString prints them all. toScheduleItem passes every field to a new ScheduleItem in the
 * same order.
 */
package app.schedule.data2;

import hashing.HashUtils;

import hashing.HashUtils;

import hashing.HashUtils;

import collect.Intrinsics;

import com.allevan.event.scheduleItem.ScheduleItem;

import java.util.List;

public final class ScheduleItemEntity {
    public final long id;
    public final long activityId;
    public final Long stageId;
    public final String name;
    public final String subtitle;
    public final String description;
    public final List<String> photos;
    public final List<String> tags;
    public final List<String> performerIds;

    public ScheduleItemEntity(long id, long activityId, Long stageId, final String name, final String subtitle, final String description, final List<String> photos, final List<String> tags, final List<String> performerIds) {
        // Only name and the three lists are null-checked; stageId, subtitle and description may be
        // null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photos, "photos");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(performerIds, "performerIds");
        this.id = id;
        this.activityId = activityId;
        this.stageId = stageId;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photos = photos;
        this.tags = tags;
        this.performerIds = performerIds;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleItemEntity)) {
            return false;
        }
        final ScheduleItemEntity entity = (ScheduleItemEntity)other;
        // Each field is compared with areEqual, so two nulls count as equal, and lists are
        // compared by their contents through List.equals.
        return this.id == entity.id && this.activityId == entity.activityId && Intrinsics.areEqual((Object)this.stageId, (Object)entity.stageId) && Intrinsics.areEqual((Object)this.name, (Object)entity.name) && Intrinsics.areEqual((Object)this.subtitle, (Object)entity.subtitle) && Intrinsics.areEqual((Object)this.description, (Object)entity.description) && Intrinsics.areEqual((Object)this.photos, (Object)entity.photos) && Intrinsics.areEqual((Object)this.tags, (Object)entity.tags) && Intrinsics.areEqual((Object)this.performerIds, (Object)entity.performerIds);
    }

    @Override
    public int hashCode() {
        // The inline steps add a field's hash (0 for null) and multiply by 31, and
        // HashUtils.combine is called with the same multiplier for the other fields. For example,
        // with id 1 the start value is 1 * 31 = 31.
        int n = Long.hashCode(this.id) * 31;
        int withActivityId = HashUtils.combine(this.activityId, n, 31);
        final Long stageId = this.stageId;
        // A null stageId adds 0, so an item without a stage still hashes consistently with equals,
        // which also treats two nulls as equal.
        int withStageId = (withActivityId + (stageId == null ? 0 : stageId.hashCode())) * 31;
        int withName = HashUtils.combine(this.name, withStageId, 31);
        final String subtitle = this.subtitle;
        int withSubtitle = (withName + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        final String description = this.description;
        int withDescription = (withSubtitle + (description != null ? description.hashCode() : 0)) * 31;
        int withPhotos = HashUtils.combine(this.photos, withDescription, 31);
        int withTags = HashUtils.combine(this.tags, withPhotos, 31);
        // The last field is added with no further multiply.
        return this.performerIds.hashCode() + withTags;
    }

    @Override
    public String toString() {
        // For id 1, activityId 2 and no stage, the text begins "ScheduleItemEntity(id=1,
        // activityId=2, stageId=null, name=", because a null field is appended as "null".
        final StringBuilder append = new StringBuilder().append("ScheduleItemEntity(id=").append(this.id).append(", activityId=").append(this.activityId).append(", stageId=").append(this.stageId).append(", name=").append(this.name).append(", subtitle=").append(this.subtitle).append(", description=").append(this.description).append(", photos=").append(this.photos).append(", tags=").append(this.tags).append(", performerIds=");
        append.append(performerIds).append(")");
        return append.toString();
    }

    /**
     * Rejects a null entity, then builds the ScheduleItem from the fields in declaration order.
     */
    public static final ScheduleItem toScheduleItem(ScheduleItemEntity scheduleItemEntity) {
        Intrinsics.checkNotNullParameter(scheduleItemEntity, "<this>");
        ScheduleItem.Companion.getClass();
        return new ScheduleItem(scheduleItemEntity.id, scheduleItemEntity.activityId, scheduleItemEntity.stageId, scheduleItemEntity.name, scheduleItemEntity.subtitle, scheduleItemEntity.description, scheduleItemEntity.photos, scheduleItemEntity.tags, scheduleItemEntity.performerIds);
    }
}
