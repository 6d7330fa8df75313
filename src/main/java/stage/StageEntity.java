/*
 * Holds one stage as an immutable record, with value equality over all seven fields. The name,
 * photos and tags must be given, while the subtitle, detail link and order may be null.
 * StageEntityInsertAdapter writes the photos and tags lists to the database as JSON text.
 */
package stage;

import hashing.HashUtils;

import Tc.m_2;

import java.util.List;

public final class StageEntity {
    public final long id;
    public final String name;
    public final String subtitle;
    public final List<String> photos;
    public final List<String> tags;
    public final String stageDetailLink;
    public final Integer stageOrder;

    /**
     * The parameter order differs from the field order, because stageOrder comes second here, so
     * callers must pass arguments by position with care.
     */
    public StageEntity(long id, Integer stageOrder, String name, String subtitle, String stageDetailLink, List photos, List tags) {
        m_2.e(name, "name");
        m_2.e(photos, "photos");
        m_2.e(tags, "tags");
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        // The caller's lists are stored as they are, so changing them later also changes equals
        // and hashCode for this entity.
        this.photos = photos;
        this.tags = tags;
        this.stageDetailLink = stageDetailLink;
        this.stageOrder = stageOrder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StageEntity)) {
            return false;
        }
        StageEntity other = (StageEntity) o;
        if (this.id != other.id) {
            return false;
        }
        if (!m_2.a(name, other.name)) {
            return false;
        }
        if (!m_2.a(subtitle, other.subtitle)) {
            return false;
        }
        if (!m_2.a(photos, other.photos)) {
            return false;
        }
        if (!m_2.a(tags, other.tags)) {
            return false;
        }
        if (!m_2.a(stageDetailLink, other.stageDetailLink)) {
            return false;
        }
        if (!m_2.a(stageOrder, other.stageOrder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the id, and each later field is added and then multiplied by 31, in
        // the same order that equals compares the fields.
        int result = Long.hashCode(this.id) * 31;
        int nameHash = HashUtils.combine(name, result, 31);
        // A null subtitle adds 0 instead of throwing, and the detail link and order do the same.
        int subtitleHash = (nameHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        int photosHash = HashUtils.combine(photos, subtitleHash, 31);
        int tagsHash = HashUtils.combine(tags, photosHash, 31);
        int linkHash = (tagsHash + (stageDetailLink == null ? 0 : stageDetailLink.hashCode())) * 31;
        // The last field is added without the extra multiply by 31.
        return linkHash + (stageOrder != null ? stageOrder.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StageEntity(id=" + id + ", name=" + name + ", subtitle=" + subtitle + ", photos=" + photos + ", tags=" + tags
                + ", stageDetailLink=" + stageDetailLink + ", stageOrder=" + stageOrder + ")";
    }
}
