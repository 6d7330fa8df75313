/*
 * Displays link buttons, each an icon with an optional label, in a RecyclerView. The ListAdapter
 * diffs submitted LinkItem lists with DiffCallback. onCreateViewHolder inflates and checks the
 * item layout. onBindViewHolder fills the label, colors and text style, then starts an icon load
 * whose emissions BindIconJob applies to the button. Each load runs as a job kept in the holder's
 * jobs list and handed to cancelJobs in onViewRecycled. Button clicks go through
 * ViewClickDebouncer with a LinkTapAction built from the holder and item.
 */
package widget.linkscollection;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.widget.WidgetEventAnalytics;
import app.common.FlowExtensions;
import app.di.locator.ServiceLocator;
import kotlinx.coroutines.Dispatchers;
import hashing.HashUtils;
import app.imageservice.ImageService;
import app.interop.InteropStrings;
import localization.LocalizationService2;
import app.text.StringBuilderUtils;
import app.textstyle.TextStyleApplier;
import app.textstyle.TextStyleRegistry;
import com.allevan.interfacekit.R;
import app.ui.binding.LinkItemBinding;
import app.ui3.DpConverter;
import app.ui4.ColorResolver;
import hashing.HashUtils;
import clicks.ViewClickDebouncer;
import views.ViewLookup;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.interfacekit.color.ColorScheme;
import com.allevan.interfacekit.color.ColorStyles;
import com.allevan.interfacekit.color.ColorStyles.Styles.ColorStyle;
import com.allevan.interfacekit.color.ColorStyles.Styles.ColorStyle.ColorSlot;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleKeys;

import kotlinx.coroutines.flow.FlowKt;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;


import viewholder.JobTrackingViewHolder;

public final class LinksCollectionAdapter extends ListAdapter {

    /**
     * Scope in which the icon-loading flows are collected, so cancelling this scope also cancels
     * every load still running.
     */
    public final LifecycleCoroutineScope lifecycleOwner;
    /**
     * Handed to every view holder this adapter creates.
     */
    public final ItemSelectedAction onItemSelected;

    public LinksCollectionAdapter(LifecycleCoroutineScope lifecycleOwner, ItemSelectedAction itemSelectedAction) {
        super(new DiffCallback());
        this.lifecycleOwner = lifecycleOwner;
        this.onItemSelected = itemSelectedAction;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LinkItemViewHolder linkItemViewHolder = (LinkItemViewHolder) viewHolder;
        Object item = getItem(i);
        // Throws if the list holds null at this position.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        LinkItem linkItem = (LinkItem) item;
        LinkItemBinding binding = linkItemViewHolder.binding;
        ConstraintLayout root = binding.getRoot();
        Lazy lazy = linkItemViewHolder.themeColors;
        // The content description and the label both go through the service read from themeColors,
        // and accessibilityLabel is passed as is, even when null.
        root.setContentDescription(InteropStrings.describe((LocalizationService2) lazy.getValue(), linkItem.accessibilityLabel));
        String label = linkItem.text;
        // A null text skips translation and reaches setText as null, which a TextView shows as
        // empty.
        if (label != null) {
            label = InteropStrings.translate((LocalizationService2) lazy.getValue(), label);
        }
        MaterialTextView materialTextView = binding.text;
        materialTextView.setText(label);
        ColorStyle colorStyle = linkItemViewHolder.colorStyle;
        colorStyle.getClass();
        // The text color comes from the style's text slot, and falls back to the default scheme's
        // secondary text color.
        materialTextView.setTextColor(ColorResolver.resolveColor(ServiceLocator.container(), colorStyle.colorsFor("text"), ColorScheme.Companion.getDEFAULT().text.secondary));
        TextStyleApplier.apply(materialTextView, TextStyleRegistry.DEFAULT.root.resolve("text", TextStyleKeys.Body.bodyXS));
        // The label takes no space when hideLabel is set.
        if (linkItem.hideLabel) {
            materialTextView.setVisibility(View.GONE);
        } else {
            materialTextView.setVisibility(View.VISIBLE);
        }
        AppCompatImageButton appCompatImageButton = binding.button;
        ColorSlot colorSlot = colorStyle.button;
        // The button background follows the style's button slot, and the shadow slot color goes
        // through DpConverter.applyTint, falling back to the default secondary shadow color.
        appCompatImageButton.setBackgroundTintList(colorSlot.background.toColorStateList());
        DpConverter.applyTint(appCompatImageButton, ColorResolver.resolveColor(ServiceLocator.container(), colorSlot.colorsFor("shadow"), ColorScheme.Companion.getDEFAULT().shadow.secondary));
        // Reset before the new load, because a recycled holder would otherwise keep the previous
        // item's tint and icon until the first state arrives. BindIconJob only ever sets a filter
        // and never clears it.
        appCompatImageButton.clearColorFilter();
        appCompatImageButton.setImageResource(android.R.color.transparent);
        ArrayList arrayList = linkItemViewHolder.jobs;
        // flowOn moves only the image loading onto the IO dispatcher. onEach and the collection
        // run in lifecycleOwner's context, so BindIconJob changes the views there.
        Flow flowOn = FlowExtensions.flowOn(((ImageService) linkItemViewHolder.iconLoader.getValue()).getImageDrawable(linkItem.icon, true, true, null), Dispatchers.getIO());
        BindIconJob bindIconJob = new BindIconJob(linkItem, appCompatImageButton, linkItemViewHolder, null);
        // The launched job is stored so onViewRecycled can hand it to cancelJobs. Without this, a
        // holder rebound to another item could still receive this item's icon.
        arrayList.add(FlowExtensions.launchIn(FlowKt.onEach(flowOn, bindIconJob), this.lifecycleOwner));
        ViewClickDebouncer.debounceClick(appCompatImageButton, 1000, new LinkTapAction(linkItemViewHolder, linkItem));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself.
        View inflate = from.inflate(2131427422, viewGroup, false);
        // i3 tracks which id is being checked, so the exception below names the first view missing
        // from the inflated layout.
        int i3 = R.id.button;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewLookup.findChildViewById(inflate, R.id.button);
        if (appCompatImageButton != null) {
            i3 = R.id.text;
            MaterialTextView materialTextView = (MaterialTextView) ViewLookup.findChildViewById(inflate, R.id.text);
            if (materialTextView != null) {
                return new LinkItemViewHolder(new LinkItemBinding((ConstraintLayout) inflate, appCompatImageButton, materialTextView), this.onItemSelected);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        LinkItemViewHolder linkItemViewHolder = (LinkItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(linkItemViewHolder, "holder");
        // Runs before the holder is reused for another item, so the icon loads held in jobs go to
        // cancelJobs here.
        linkItemViewHolder.cancelJobs();
    }

    /**
     * Holds one item's binding plus its per-holder services, and the inherited jobs list collects
     * the icon loads started in onBindViewHolder.
     */
    public final class LinkItemViewHolder extends JobTrackingViewHolder {
        public final LinkItemBinding binding;
        public final ColorStyle colorStyle;
        public final Lazy iconLoader;
        public final ItemSelectedAction onItemSelected;
        public final Lazy themeColors;

        public LinkItemViewHolder(LinkItemBinding linkItemBinding, ItemSelectedAction itemSelectedAction) {
            super(linkItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemSelectedAction, "onItemSelected");
            this.binding = linkItemBinding;
            this.onItemSelected = itemSelectedAction;
            // Both fields are read through getValue in onBindViewHolder: iconLoader's value as an
            // ImageService, and themeColors' value as the LocalizationService2 that
            // ServiceLazyInit resolves.
            this.iconLoader = j0_2.C(new ImageServiceLazyInit(ServiceLocator.container(), Unit.INSTANCE, new Object[0]));
            this.themeColors = j0_2.C(new ServiceLazyInit(ServiceLocator.container(), Unit.INSTANCE, new Object[0]));
            // Every holder uses the same default item style for its text, button and shadow
            // colors.
            this.colorStyle = ColorStyles.DEFAULT_STYLE.item;
        }
    }

    /**
     * Immutable description of one link. icon and onTap are required, while text, onTapAnalytics
     * and accessibilityLabel may be null.
     */
    public static final class LinkItem {
        public final String accessibilityLabel;
        public final boolean hideLabel;
        public final String icon;
        public final String onTap;
        public final WidgetEventAnalytics onTapAnalytics;
        public final boolean shouldColor;
        public final String text;

        /**
         * Arguments map in this order: text, icon, shouldColor, onTap, onTapAnalytics, hideLabel,
         * accessibilityLabel. A null icon or onTap throws here.
         */
        public LinkItem(String str, String str2, boolean z, String str3, WidgetEventAnalytics widgetEventAnalytics, boolean z2, String str4) {
            Intrinsics.checkNotNullParameter(str2, "icon");
            Intrinsics.checkNotNullParameter(str3, "onTap");
            this.text = str;
            this.icon = str2;
            this.shouldColor = z;
            this.onTap = str3;
            this.onTapAnalytics = widgetEventAnalytics;
            this.hideLabel = z2;
            this.accessibilityLabel = str4;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LinkItem)) {
                return false;
            }
            LinkItem linkItem = (LinkItem) obj;
            // All seven fields take part, and Intrinsics.areEqual treats two nulls as equal.
            if (!Intrinsics.areEqual(this.text, linkItem.text) || !Intrinsics.areEqual(this.icon, linkItem.icon) || this.shouldColor != linkItem.shouldColor || !Intrinsics.areEqual(this.onTap, linkItem.onTap) || !Intrinsics.areEqual(this.onTapAnalytics, linkItem.onTapAnalytics) || this.hideLabel != linkItem.hideLabel || !Intrinsics.areEqual(this.accessibilityLabel, linkItem.accessibilityLabel)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Draws on the same seven fields as equals. A null text, onTapAnalytics or
            // accessibilityLabel contributes 0.
            String str = this.text;
            int i = 0;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            int iCombine = HashUtils.combine(HashUtils.combine(this.icon, hashCode, 31), 31, this.shouldColor);
            int iCombine2 = HashUtils.combine(this.onTap, iCombine, 31);
            WidgetEventAnalytics widgetEventAnalytics = this.onTapAnalytics;
            int iCombine3 = HashUtils.combine((iCombine2 + (widgetEventAnalytics == null ? 0 : widgetEventAnalytics.hashCode())) * 31, 31, this.hideLabel);
            String str2 = this.accessibilityLabel;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return iCombine3 + i;
        }

        @Override
        public final String toString() {
            String str = this.text;
            String str2 = this.icon;
            boolean z = this.shouldColor;
            String str3 = this.onTap;
            WidgetEventAnalytics widgetEventAnalytics = this.onTapAnalytics;
            boolean z2 = this.hideLabel;
            String str4 = this.accessibilityLabel;
            StringBuilder sb = new StringBuilder("LinkItem(text=");
            sb.append(str);
            sb.append(", icon=");
            sb.append(str2);
            sb.append(", shouldColor=");
            sb.append(z);
            sb.append(", onTap=");
            sb.append(str3);
            sb.append(", onTapAnalytics=");
            sb.append(widgetEventAnalytics);
            sb.append(", hideLabel=");
            sb.append(z2);
            sb.append(", accessibilityLabel=");
            // A null text or onTapAnalytics prints as null through StringBuilder.append.
            return StringBuilderUtils.appendOptional(sb, str4, ")");
        }
    }

    /**
     * Both checks use full equality, so an item whose fields change in any way counts as a
     * different item rather than an updated one. DiffUtil then reports a removal and an insertion
     * instead of a change. For example, two items that differ only in text make areItemsTheSame
     * false, and areContentsTheSame is never reached for them.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            return ((LinksCollectionAdapter.LinkItem) obj).equals((LinksCollectionAdapter.LinkItem) obj2);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            return ((LinksCollectionAdapter.LinkItem) obj).equals((LinksCollectionAdapter.LinkItem) obj2);
        }
    }
}
