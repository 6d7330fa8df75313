/*
 * Click listener that navigates back from the presenter's screen through
 * NavigationUtils.navigateBack; NavigationButtonsPresenter attaches it to its close button.
 */
package app.toolbar;

import navigation.NavigationUtils;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final NavigationButtonsPresenter presenter;

    public BackClickListener(NavigationButtonsPresenter navigationButtonsPresenter) {
        this.presenter = navigationButtonsPresenter;
    }

    @Override
    public final void onClick(View view) {
        NavigationUtils.navigateBack(this.presenter.screen);
    }
}
