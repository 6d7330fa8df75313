/*
 * Represents one performer row with seven fields, of which subtitle, description and order may be
 * null. Equality compares all seven fields, and hashCode folds them in the order id, name,
 * subtitle, description, order, photos, tags, so equal entities hash alike.
 */
package app.performers;

import Tc.m_2;

import hashing.HashUtils;
import hashing.HashUtils;

import java.util.List;

public final class PerformerEntity {
   public final String description;
   public final String id;
   public final String name;
   /**
    * Kept as Integer so that a missing order can be stored as null.
    */
   public final Integer order;
   public final List<String> photos;
   public final String subtitle;
   public final List<String> tags;

    public PerformerEntity(String id, String name, String subtitle, String description, Integer order, List<String> photos, List<String> tags) {
        m_2.e(id, "id");
        m_2.e(name, "name");
        m_2.e(photos, "photos");
        m_2.e(tags, "tags");
       this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.order = order;
        this.photos = photos;
        this.tags = tags;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PerformerEntity)) {
            return false;
        }
        PerformerEntity performerEntity = (PerformerEntity) other;
        // Fields are checked in constructor order, and the first mismatch returns false.
        if (!m_2.a(this.id, performerEntity.id)) {
            return false;
        }
        if (!m_2.a(this.name, performerEntity.name)) {
            return false;
        }
        if (!m_2.a(this.subtitle, performerEntity.subtitle)) {
            return false;
        }
        if (!m_2.a(this.description, performerEntity.description)) {
            return false;
        }
        if (!m_2.a(this.order, performerEntity.order)) {
            return false;
        }
        if (!m_2.a(this.photos, performerEntity.photos)) {
            return false;
        }
        return m_2.a(this.tags, performerEntity.tags);
    }

    public int hashCode() {
        // Between fields the running value is multiplied by 31, and a null subtitle, description
        // or order adds 0. For example, if nameHash is 2 and all three are null, hashCode is 62
        // and hashCode2 is 62. The value passed on with photos is then (62 * 31 + 0) * 31 = 59582.
        int nameHash = HashUtils.combine(this.name, this.id.hashCode() * 31, 31);
        String str = this.subtitle;
        int hashCode = (nameHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.description;
        int hashCode2 = hashCode + (str2 == null ? 0 : str2.hashCode());
        Integer num = this.order;
        return this.tags.hashCode() + HashUtils.combine(this.photos, ((hashCode2 * 31) + (num != null ? num.hashCode() : 0)) * 31, 31);
    }

    public String toString() {
        return "PerformerEntity(id=" + this.id + ", name=" + this.name + ", subtitle=" + this.subtitle + ", description=" + this.description + ", order=" + this.order + ", photos=" + this.photos + ", tags=" + this.tags + ")";
    }
}
