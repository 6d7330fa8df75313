/*
 * Holds one immutable row of the ContentActivityEntity table: an id and name, an optional
 * subtitle, description and order, and photo and tag string lists. Equality and hashing cover all
 * seven fields. Two rows with the same id but different text therefore differ.
 */
package app.content.activity;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashUtils;

import hashing.HashUtils;

import java.util.List;

public final class ContentActivityEntity {

    public final long id;

    public final String name;

    public final String subtitle;

    public final String description;

    public final List<String> photos;

    public final List<String> tags;

    public final Integer activityOrder;

    /**
     * Parameter order differs from field order, with activityOrder second, so callers must pass it
     * right after id. Name, photos and tags must be non-null; subtitle, description and
     * activityOrder may be null.
     */
    public ContentActivityEntity(long id, Integer activityOrder, String name, String subtitle, String description, List photos, List tags) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photos, "photos");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photos = photos;
        this.tags = tags;
        this.activityOrder = activityOrder;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and nullable fields
        // contribute 0 when null. With id 5, for example, the running result starts at 5 * 31 =
        // 155. The last field is added without a trailing multiply.
        int result = Long.hashCode(this.id) * 31;
        result = HashUtils.combine(this.name, result, 31);
        String text = this.subtitle;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.description;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        result = HashUtils.combine(this.photos, result, 31);
        result = HashUtils.combine(this.tags, result, 31);
        Integer order = this.activityOrder;
        return result + (order != null ? order.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentActivityEntity)) {
            return false;
        } else {
            ContentActivityEntity that = (ContentActivityEntity) other;
            // The id is compared first, then each other field with a null-tolerant comparison.
            // Lists compare by their own element-wise equals, so element order matters.
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subtitle, that.subtitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.photos, that.photos)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tags, that.tags)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.activityOrder, that.activityOrder);
            }
        }
    }

    @Override
    public final String toString() {
        return "ContentActivityEntity(id=" + this.id + ", name=" + this.name + ", subtitle=" + this.subtitle + ", description=" + this.description + ", photos=" + this.photos + ", tags=" + this.tags + ", activityOrder=" + this.activityOrder + ")";
    }
}
