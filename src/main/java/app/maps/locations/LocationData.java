/*
 * Holds one map location as an immutable value: id, name, subtitle, address, images, description,
 * bottom widget collection, tags and sort order. Only itemId and name are checked for null when it
 * is built. It acts as a list item by exposing itemId, and as a condition parameter that encodes
 * itself to JSON through LocationDataSerializer. equals, hashCode and toString cover all nine
 * fields in the same order.
 */
package app.maps.locations;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

import java.util.List;

import kotlinx.serialization.KSerializer;

import conditions.ConditionParameter;

import hashing.HashUtils;

import hashing.HashUtils;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.SerializationException;

import items.ItemSource;

public final class LocationData implements ItemSource.ItemLike, ConditionParameter<LocationData> {

  public final String itemId;

  public final String name;

  public final String subtitle;

  public final String address;

  public final List<String> images;

  public final String description;

  public final WidgetCollectionConfiguration.Instance bottomWidgetCollection;

  public final List<String> tags;

  public final Integer order;

  @Override
  public final Object getItemId() {
    return this.itemId;
  }

  @Override
  public final KSerializer<LocationData> serializer() {
    return LocationDataSerializer.INSTANCE;
  }

  @Override
  public final String asString() {
    // Encodes with the Json from json() below, which comes from the ConditionParameter default, so
    // the output follows that shared configuration.
    return json().encodeToString(serializer(), this);
  }

  /**
   * Compares field by field with areEqual, which treats two nulls as equal and compares lists by
   * their own equals, so two instances with equal contents match.
   */
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LocationData)) {
      return false;
    }
    LocationData other = (LocationData) o;
    String itemId = other.itemId;
    if (!Intrinsics.areEqual(this.itemId, itemId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.name, other.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.address, other.address)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.images, other.images)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.description, other.description)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.bottomWidgetCollection, other.bottomWidgetCollection)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.tags, other.tags)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.order, other.order)) {
      return false;
    }
    return true;
  }

  @Override
  public final Json json() {
    // Calls the interface default explicitly, so overriding json() here does not change the Json
    // used.
    return ConditionParameter.super.json();
  }

  public final int hashCode() {
    // Folds fields in declaration order, multiplying by 31 after each. A null subtitle, address,
    // description, widget collection or order adds 0; name, images and tags go through
    // HashUtils.combine with the same multiplier.
    int hash = this.itemId.hashCode() * 31;
    int nameHash = HashUtils.combine(this.name, hash, 31);
    String subtitle = this.subtitle;
    int subtitleHash = (nameHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
    String address = this.address;
    int addressHash = (subtitleHash + (address == null ? 0 : address.hashCode())) * 31;
    int imagesHash = HashUtils.combine(this.images, addressHash, 31);
    String description = this.description;
    int descriptionHash = (imagesHash + (description == null ? 0 : description.hashCode())) * 31;
    WidgetCollectionConfiguration.Instance bottomWidgetCollection = this.bottomWidgetCollection;
    int bottomHash = (descriptionHash + (bottomWidgetCollection == null ? 0 : bottomWidgetCollection.hashCode())) * 31;
    int tagsHash = HashUtils.combine(this.tags, bottomHash, 31);
    Integer order = this.order;
    // The last field is added without a further multiplication. For example, an order of 3 adds 3
    // to tagsHash.
    return tagsHash + (order != null ? order.hashCode() : 0);
  }

  public final String toString() {
    return "LocationData(itemId=" + this.itemId + ", name=" + this.name + ", subtitle=" + this.subtitle + ", address=" + this.address + ", images=" + this.images + ", description=" + this.description + ", bottomWidgetCollection=" + this.bottomWidgetCollection + ", tags=" + this.tags + ", order=" + this.order + ")";
  }

  public LocationData(String itemId, String name, String subtitle, String address, List<String> images, String description, WidgetCollectionConfiguration.Instance bottomWidgetCollection, List<String> tags, Integer order) {
    // A null itemId or name throws here, which lets hashCode call itemId.hashCode without a null
    // check.
    Intrinsics.checkNotNullParameter(itemId, "itemId");
    Intrinsics.checkNotNullParameter(name, "name");
    this.itemId = itemId;
    this.name = name;
    this.subtitle = subtitle;
    this.address = address;
    this.images = images;
    this.description = description;
    this.bottomWidgetCollection = bottomWidgetCollection;
    this.tags = tags;
    this.order = order;
  }
}
