/*
 * Shows tags as cards in a RecyclerView list and uses TagDiffCallback to diff them. Each card is
 * inflated and styled once in onCreateViewHolder: its colors come from the pill node of TagStyles
 * with palette defaults, and its text style from TagTextStyles. onBindViewHolder only sets the
 * text, translating the tag name through a localization service that is resolved from the service
 * locator on first use.
 */
package app.tags;

import app.ui.binding.CardTextBinding;

import kotlin.Lazy;
import kotlin.Unit;

import localization.Translate;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.material.card.MaterialCardView;
import com.allevan.interfacekit.color.ColorNode;
import com.allevan.interfacekit.tags.DisplayableTag;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode;
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle;

import java.util.ArrayList;

import app.textstyle.TextStyleApplier;

import app.di.locator.ServiceLocator;

import app.locale.LocaleSettings;

import localization.LocalizationService2;

import tagstyles.TagTextStyles;

import app.ui4.ColorResolver;

public final class TagsAdapter extends ListAdapter {

  public final TagStyles tagStyles;

  public final Lazy lazyBinding;

  public final class TagViewHolder extends RecyclerView.ViewHolder {

    public final CardTextBinding binding;

    public TagViewHolder(CardTextBinding binding) {
      super(binding.card);
      this.binding = binding;
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TagViewHolder viewHolder = (TagViewHolder) holder;
    Object item = getItem(position);
    Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
    DisplayableTag tag = (DisplayableTag) item;
    // Each bind changes only the translated name. Colors and text style stay as set when the
    // holder was created, so later changes to TagStyles do not reach existing holders.
    viewHolder.binding.text.setText(Translate.translate((LocalizationService2) lazyBinding.getValue(), tag.name));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflated with no parent, so the layout attributes on the root element have no parent to be
    // applied against.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tag, null, false);
    MaterialCardView card = (MaterialCardView) view;
    AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text);
    if (text == null) {
      String resourceName = view.getResources().getResourceName(R.id.text);
      // If the layout lacks the text view, this fails at once, with the missing resource named in
      // the message.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    CardTextBinding binding = new CardTextBinding(card, card, text);
    TagStyles styles = this.tagStyles;
    ColorNode pillStyles = styles.pillStyles;
    pillStyles.getClass();
    LocaleSettings localeSettings = ServiceLocator.container();
    ArrayList list = pillStyles.path("border");
    ColorNode.Companion.getClass();
    // Resolves the "border" entry under the pill node and falls back to the default palette's
    // border color when no value is configured.
    card.setStrokeColor(ColorResolver.resolveColor(localeSettings, list, ColorNode.Defaults.palette().border.argb));
    pillStyles = styles.pillStyles;
    pillStyles.getClass();
    // ColorStateList.valueOf gives the same background color in every view state.
    card.setBackgroundTintList(ColorStateList.valueOf(ColorResolver.resolveColor(ServiceLocator.container(), pillStyles.path("background"), ColorNode.Defaults.palette().background.argb)));
    text.setTextColor(ColorResolver.resolveColor(ServiceLocator.container(), pillStyles.path("label"), ColorNode.Defaults.palette().label.argb));
    TextStyleNode textStyle = TagTextStyles.root;
    textStyle.getClass();
    // Resolves the "label" text style of TagTextStyles as a headlineS-type style and applies it to
    // the text view.
    TextStyleApplier.apply(text, textStyle.resolve("label", ResolvedTextStyle.TextStyleType.headlineS));
    return new TagViewHolder(binding);
  }

  public TagsAdapter(TagStyles tagStyles) {
    super(new TagDiffCallback());
    this.tagStyles = tagStyles;
    LocaleSettings localeSettings = ServiceLocator.container();
    Object[] args = new Object[0];
    Unit unit = Unit.INSTANCE;
    // lazyBinding holds a Lazy around TagsLazyProvider, so the localization service is looked up
    // on the first getValue in onBindViewHolder, using the container captured here.
    this.lazyBinding = j0_2.C(new TagsLazyProvider(localeSettings, unit, args));
  }
}
