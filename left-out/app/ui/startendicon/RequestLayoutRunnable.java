package app.ui.startendicon;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Requests a new layout of the edit text of the given text input layout.
 */
public final class RequestLayoutRunnable implements Runnable {
  public final TextInputLayout textInputLayout;

  public RequestLayoutRunnable(TextInputLayout textInputLayout) {
    this.textInputLayout = textInputLayout;
  }

  /**
   * The layout's editText must be non-null when this runs, or the call throws
   * NullPointerException.
   */
  @Override
  public final void run() {
    this.textInputLayout.editText.requestLayout();
  }
}
