/*
 * A horizontal LinearLayout placed at the start of a TextInputLayout, holding a checkable start
 * icon button followed by a prefix text view. The constructor reads the icon tint, drawable,
 * content description, size, scale type and prefix text from the attribute array, settles
 * visibility, and then adds both children. The container is shown only while the icon or the
 * prefix is visible, and every visibility update calls back into the TextInputLayout. The prefix
 * padding is recomputed on each measure pass, and getPrefixOffset reports the horizontal space in
 * front of the prefix text.
 */
package app.ui.startendicon;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import theme.ThemeUtils;

import appcompat.TintTypedArray;

import coreview.ViewCompat;
import coreview.ViewInfo;

import graphics.PorterDuffUtils;

/**
 * Represents the container holding a prefix TextView
 * and the startIconView.
 */
@SuppressLint("ViewConstructor")
public final class StartIconView extends LinearLayout {

  public final TextInputLayout textInputLayout;
  public @NonNull final AppCompatTextView prefixTextView;

  /**
   * Null when the attribute gave no text or empty text. A null value keeps the prefix GONE in
   * updateVisibility.
   */
  @Nullable public CharSequence prefixText;
  public final CheckableImageButton startIconView;
  public @Nullable ColorStateList startIconTintList;
  public @Nullable PorterDuff.Mode startIconTintMode;
  public @Nullable OnLongClickListener startIconLongClickListener;
  /**
   * Holds the last size applied as the icon's minimum width and height. It starts at 0.
   */
  public int startIconSize;
  public @Nullable ImageView.ScaleType startIconScaleType;
  /**
   * While true, the prefix stays GONE even if prefixText is set.
   */
  public boolean hintHidden;

  public StartIconView(TextInputLayout textInputLayout, TintTypedArray a) {
    super(textInputLayout.getContext());
    this.textInputLayout = textInputLayout;
    // Starts GONE; updateVisibility at the end of the constructor sets the real state.
    setVisibility(GONE);
    setOrientation(HORIZONTAL);
    setLayoutParams(
      new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

    // Create the start icon view.
    startIconView = (CheckableImageButton) LayoutInflater.from(getContext())
      .inflate(2131427396, this, false);

    // Create the prefix text view.
    prefixTextView = new AppCompatTextView(getContext(), null);

    // In right-to-left layouts the icon's end margin is removed.
    if (ThemeUtils.isRtl(getContext())) {
      ViewGroup.MarginLayoutParams startIconViewLayoutParams =
        (ViewGroup.MarginLayoutParams) startIconView.getLayoutParams();
      startIconViewLayoutParams.setMarginEnd(0);
    }

    // Clear the click and long-click listeners of the start icon.
    OnLongClickListener longClickListener = startIconLongClickListener;
    startIconView.setOnClickListener(null);
    // The long-click field is still null here, so both helper calls receive null.
    StartIconHelper.setIconOnLongClickListener(startIconView, longClickListener);
    startIconLongClickListener = null;
    startIconView.setOnLongClickListener(null);
    StartIconHelper.setIconOnLongClickListener(startIconView, null);

    // The raw TypedArray serves the hasValue, getInt, getText and getBoolean checks. Drawables and
    // color state lists are read through the TintTypedArray wrapper.
    TypedArray typedArray = a.wrapped;
    if (typedArray.hasValue(69)) {
      startIconTintList =
          ThemeUtils.getColorStateList(getContext(), a, 69);
    }
    if (typedArray.hasValue(70)) {
      startIconTintMode =
          PorterDuffUtils.toPorterDuffMode(
              typedArray.getInt(70, -1), null);
    }
    // The content description and the checkable flag are applied only when a drawable attribute is
    // present, and checkable defaults to true.
    if (typedArray.hasValue(66)) {
      setStartIconDrawable(a.getDrawable(66));
      if (typedArray.hasValue(65)) {
        CharSequence contentDescription = typedArray.getText(65);
        // Compares by reference and sets the description only when the object differs.
        if (startIconView.getContentDescription() != contentDescription) {
          startIconView.setContentDescription(contentDescription);
        }
      }
      startIconView.setCheckable(typedArray.getBoolean(64, true));
    }

    // Falls back to a dimension resource when the attribute is absent. A negative result is
    // rejected with IllegalArgumentException.
    int iconSize =
        typedArray.getDimensionPixelSize(
            67,
            getResources().getDimensionPixelSize(2131100383));
    if (iconSize < 0) {
      throw new IllegalArgumentException("startIconSize cannot be less than 0");
    }
    // Because startIconSize starts at 0, a resolved size of 0 leaves the minimum width and height
    // untouched, while a size of 48 sets both to 48.
    if (iconSize != startIconSize) {
      startIconSize = iconSize;
      startIconView.setMinimumWidth(iconSize);
      startIconView.setMinimumHeight(iconSize);
    }
    // The scale type is converted and applied only when the attribute is present; otherwise the
    // inflated button keeps its own.
    if (typedArray.hasValue(68)) {
      startIconScaleType =
          StartIconHelper.toScaleType(
              typedArray.getInt(68, -1));
      startIconView.setScaleType(startIconScaleType);
    }

    prefixTextView.setVisibility(GONE);
    prefixTextView.setId(R.id.textinput_prefix_text);
    prefixTextView.setLayoutParams(
      new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));

    // Set accessibility live region. Make it polite.
    WeakHashMap<View, ViewInfo> viewInfos = ViewCompat.viewInfos;
    // The polite live region lets accessibility services announce changes to the prefix text
    // without interrupting current speech.
    prefixTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);

    prefixTextView.setTextAppearance(
        typedArray.getResourceId(60, 0));
    if (typedArray.hasValue(61)) {
      prefixTextView.setTextColor(
          a.getColorStateList(61));
    }
    CharSequence prefix = typedArray.getText(59);
    // The text view always gets the raw attribute text, but empty or missing text is stored as
    // null, which hides the prefix.
    prefixText = !TextUtils.isEmpty(prefix) ? prefix : null;
    prefixTextView.setText(prefix);

    updateVisibility();
    // The icon is added before the prefix, so the icon comes first in the row.
    addView(startIconView);
    addView(prefixTextView);
  }

  /**
   * Sums the icon's measured width plus its end margin (0 when the icon is not VISIBLE), this
   * container's start padding, and the prefix's start padding. For example, a 48 px icon with a 4
   * px end margin, 0 container padding and 16 px prefix padding gives 68. The icon width is only
   * meaningful after a measure pass.
   */
  public final int getPrefixOffset() {
    int startIconMeasuredWidth =
      startIconView.getVisibility() == View.VISIBLE
        ? (startIconView.getMeasuredWidth()
        + ((MarginLayoutParams) startIconView.getLayoutParams()).getMarginEnd())
        : 0;
    WeakHashMap<View, ViewInfo> viewInfos = ViewCompat.viewInfos;
    return startIconMeasuredWidth
      + getPaddingStart()
      + prefixTextView.getPaddingStart();
  }

  /**
   * A non-null drawable gets the tint applied, then the icon is shown and its state tint
   * refreshed. Null hides the icon and clears the click listener, the long-click listener and the
   * content description.
   */
  public final void setStartIconDrawable(@Nullable Drawable startIconDrawable) {
    startIconView.setImageDrawable(startIconDrawable);
    if (startIconDrawable != null) {
      StartIconHelper.applyIconTint(
          textInputLayout, startIconView, startIconTintList, startIconTintMode);
      setStartIconVisible(true);
      StartIconHelper.refreshIconStateTint(textInputLayout, startIconView, startIconTintList);
    } else {
      setStartIconVisible(false);
      // Clear the listeners and the content description.
      OnLongClickListener longClickListener = startIconLongClickListener;
      startIconView.setOnClickListener(null);
      StartIconHelper.setIconOnLongClickListener(startIconView, longClickListener);
      startIconLongClickListener = null;
      startIconView.setOnLongClickListener(null);
      StartIconHelper.setIconOnLongClickListener(startIconView, null);
      if (startIconView.getContentDescription() != null) {
        startIconView.setContentDescription(null);
      }
    }
  }

  /**
   * Does nothing when the visibility already matches, so padding and container visibility are
   * recomputed only on a real change. Hiding uses GONE, so the icon takes no space.
   */
  public final void setStartIconVisible(boolean visible) {
    if ((startIconView.getVisibility() == VISIBLE) != visible) {
      startIconView.setVisibility(visible ? VISIBLE : GONE);
      updatePrefixPadding();
      updateVisibility();
    }
  }

  /**
   * Returns early while the TextInputLayout has no edit text. With the icon visible, the prefix
   * gets a start padding of 0. Otherwise it copies the edit text's start padding. Top and bottom
   * padding copy the edit text's compound padding, so the prefix lines up vertically with the
   * text, and the end padding comes from a dimension resource.
   */
  public final void updatePrefixPadding() {
    EditText editText = textInputLayout.editText;
    if (editText == null) {
      return;
    }

    int editTextStartPadding;
    if (startIconView.getVisibility() == VISIBLE) {
      editTextStartPadding = 0;
    } else {
      WeakHashMap<View, ViewInfo> viewInfos = ViewCompat.viewInfos;
      editTextStartPadding = editText.getPaddingStart();
    }

    int pTop = editText.getCompoundPaddingTop();
    int pPrefix = getContext().getResources().getDimensionPixelSize(2131100253);
    int pBottom = editText.getCompoundPaddingBottom();

    WeakHashMap<View, ViewInfo> viewInfos = ViewCompat.viewInfos;
    prefixTextView.setPaddingRelative(editTextStartPadding, pTop, pPrefix, pBottom);
  }

  /**
   * The prefix is VISIBLE only when prefixText is non-null and hintHidden is false. The container
   * is VISIBLE when either the icon or the prefix is.
   */
  public final void updateVisibility() {
    int prefixVisibility;

    if (prefixText != null && !hintHidden) {
      prefixVisibility = VISIBLE;
    } else {
      prefixVisibility = GONE;
    }

    // The container is visible when the start icon or the prefix is visible.
    setVisibility(startIconView.getVisibility() == VISIBLE || prefixVisibility == VISIBLE
        ? VISIBLE : GONE);
    prefixTextView.setVisibility(prefixVisibility);

    // Called after every visibility update, including the one made in the constructor.
    textInputLayout.q();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Runs after the superclass measure so the prefix padding follows the edit text's current
    // padding on every pass.
    updatePrefixPadding();
  }
}
