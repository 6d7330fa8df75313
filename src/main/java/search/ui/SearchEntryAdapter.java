/*
 * Shows search entries in a RecyclerView, with ListAdapter diffing submitted lists through
 * SearchEntryDiffCallback. getItemViewType maps each entry to a view type, onCreateViewHolder
 * inflates the row and checks it, and onBindViewHolder passes the entry to the holder's bind.
 * TitleSubtitleViewHolder styles its views once from the colour and text-style themes. On each
 * bind it sets the text, a click handler that passes the entry to onEntryAction, and an image load
 * in lifecycleOwner. Load jobs go on the holder's jobs list, and onViewRecycled calls cancelJobs
 * on it.
 */
package search.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.binding.SearchEntryItemBinding;

import app.ui4.ColorResolver;

import app.ui3.ViewBindingsKt;

import collect.Intrinsics;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.interfacekit.color.ColorNode;
import com.allevan.interfacekit.color.ColorTheme;
import com.allevan.interfacekit.search.logic.SearchEntry;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleSet;

import core.CoreServices;

import kotlin.NoWhenBranchMatchedException;

import styles.TextStyleConfig;

import app.textstyle.TextStyleApplier;

import clicks.ViewClickDebouncer;
import views.ViewLookup;

public final class SearchEntryAdapter extends ListAdapter {

    public static final Companion Companion = new Companion();
    /**
     * Each holder reads this once, in its constructor, to show or hide its card.
     */
    public final boolean showCard;
    /**
     * Receives the bound entry when a row is clicked.
     */
    public final Function1 onEntryAction;
    /**
     * Scope handed to each image load started in bindData.
     */
    public final LifecycleCoroutineScope lifecycleOwner;

    public SearchEntryAdapter(boolean showCard, Function1 onEntryAction, LifecycleCoroutineScope lifecycleOwner) {
        super(new SearchEntryDiffCallback());
        this.showCard = showCard;
        this.onEntryAction = onEntryAction;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final int getItemViewType(int position) {
        SearchEntry.ViewData item = (SearchEntry.ViewData) getItem(position);
        if (item instanceof SearchEntry.ViewData.TitleSubtitle) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EntryViewHolder entryHolder = (EntryViewHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // The holder was created for the view type of this position's entry, so bind gets the
        // subtype it expects.
        entryHolder.bind((SearchEntry.ViewData) item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        // Only type 1 is built, matching getItemViewType. Any other type throws
        // IllegalArgumentException.
        switch (viewType) {
            case 1: {
                View view = from.inflate(2131427507, parent, false);
                // Tracks the id of the child view looked up last, for the error message
                int missingId = 2131230888;
                MaterialCardView card = (MaterialCardView) ViewLookup.findChildViewById(view, 2131230888);
                // Each successful lookup moves missingId on to the next child, so a failure names
                // the first child not found. For example, if the card is found but the thumbnail
                // is not, missingId stays at the thumbnail's id.
                if (card != null) {
                    missingId = 2131231446;
                    AppCompatImageView thumbnail = (AppCompatImageView) ViewLookup.findChildViewById(view, 2131231446);
                    if (thumbnail != null) {
                        missingId = 2131231447;
                        MaterialTextView subtitle = (MaterialTextView) ViewLookup.findChildViewById(view, 2131231447);
                        if (subtitle != null) {
                            missingId = 2131231448;
                            MaterialTextView title = (MaterialTextView) ViewLookup.findChildViewById(view, 2131231448);
                            if (title != null) {
                                SearchEntryItemBinding binding =
                                        new SearchEntryItemBinding((FrameLayout) view, card, thumbnail, subtitle, title);
                                // All four children exist here, so the binding is complete.
                                return new TitleSubtitleViewHolder(binding);
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                throw new IllegalArgumentException("Unknown viewType");
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        EntryViewHolder entryHolder = (EntryViewHolder) holder;
        Intrinsics.checkNotNullParameter(entryHolder, "holder");
        // Cancels the image jobs that bindData started, when the row is recycled.
        entryHolder.cancelJobs();
    }

    public final class TitleSubtitleViewHolder extends EntryViewHolder.BaseEntryViewHolder<SearchEntry.ViewData.TitleSubtitle> {

        public final SearchEntryItemBinding binding;

        public TitleSubtitleViewHolder(SearchEntryItemBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullExpressionValue(binding.root, "getRoot(...)");
            this.binding = binding;

            // Styling runs once per holder, because it does not depend on the bound entry.
            ColorTheme.Group.Item a = ColorTheme.entries.item;
            // The theme's fill tint list overrides the drawable's own colour.
            ColorDrawable item = new ColorDrawable(-1);
            item.setTintList(a.fill.tintList());
            binding.root.setBackground(item);

            // Each colour resolves a key under the item theme path with the locale settings, and
            // falls back to a colour from the default palette.
            binding.title.setTextColor(ColorResolver.resolveColor(
                    CoreServices.getLocaleSettings(),
                    a.keyPath("name"),
                    ColorNode.Companion.defaults().text.primary));

            TextStyleApplier.apply(binding.title,
                    TextStyleConfig.entries.resolver.resolve("name", TextStyleSet.Preset.headlineM));

            binding.subtitle.setTextColor(ColorResolver.resolveColor(
                    CoreServices.getLocaleSettings(),
                    a.keyPath("subtitle"),
                    ColorNode.Companion.defaults().text.secondary));

            TextStyleApplier.apply(binding.subtitle,
                    TextStyleConfig.entries.resolver.resolve("subtitle", TextStyleSet.Preset.headlineS));

            binding.card.setStrokeColor(ColorResolver.resolveColor(
                    CoreServices.getLocaleSettings(),
                    a.border.keyPath("stroke"),
                    ColorNode.Companion.defaults().outline.secondary));

            // Visibility comes from the outer adapter's showCard, so every holder of one adapter
            // agrees.
            binding.card.setVisibility(SearchEntryAdapter.this.showCard ? View.VISIBLE : View.GONE);
        }

        @Override
        void bindData(SearchEntry.ViewData.TitleSubtitle data) {
            FrameLayout root = this.binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The listener is replaced on each bind, so a click passes the entry currently bound.
            // debounceClick receives an interval argument of 1000.
            ViewClickDebouncer.debounceClick(root, 1000, view -> { onEntryAction.invoke(data); return Unit.INSTANCE; });
            binding.title.setText(data.title);
            ViewBindingsKt.setTextOrHide(binding.subtitle, data.subtitle);
            AppCompatImageView thumbnail = binding.thumbnail;
            // The thumbnail is cleared to transparent first, so a recycled row shows no earlier
            // image while the new one loads.
            thumbnail.setImageResource(android.R.color.transparent);

            // The returned job goes into jobs, which onViewRecycled cancels through cancelJobs.
            jobs.add(
                    ViewBindingsKt.loadImageDefaults(
                            thumbnail,
                            data.image,
                            lifecycleOwner,
                            null,
                            60
                    )
            );
        }
    }

    public static final class Companion {
    }
}
