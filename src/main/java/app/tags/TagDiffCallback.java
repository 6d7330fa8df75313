package app.tags;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import com.allevan.interfacekit.tags.DisplayableTag;

/**
 * areContentsTheSame compares whole tags. areItemsTheSame compares names only, so tags with equal names match there even if other
 * fields differ.
 */
public final class TagDiffCallback extends DiffUtil.ItemCallback {

  @Override
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    return ((DisplayableTag) oldItem).equals((DisplayableTag) newItem);
  }

  @Override
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    DisplayableTag oldTag = (DisplayableTag) oldItem;
    DisplayableTag newTag = (DisplayableTag) newItem;
    return Intrinsics.areEqual(oldTag.name, newTag.name);
  }
}
