/*
 * Acts as a zero-argument function whose invoke runs one of six computations chosen by the kind
 * given at construction, casting the stored source to the type that computation needs. Kinds 0, 2,
 * 4 and the default read a value from their source, kind 1 clears a selection and returns Unit,
 * and kind 3 wraps its source in a new f_2$a. A source of the wrong type fails only when invoke
 * runs, with a ClassCastException.
 */
package app.common;

import aa.f_2$a;

import com.allevan.core.content.manager.Content;
import com.allevan.event.scheduleItem.ui.timeline.TimelineController;
import com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBar;
import com.allevan.interfacekit.multiproject.ProjectSwitchingLayoutData;
import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData;
import com.allevan.interfacekit.search.SearchLayoutData;

import app.binding.BindingResolver;
import app.files.ContentSource;
import app.filterbar.FilterBarAdapter;
import app.pageid.PageIdUtils;
import app.norritia.ProjectSwitchingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import search.ui.SearchFragment;

public final class LazyStringSupplier implements Function0 {
    /**
     * Any value outside 0 to 4 falls through to the default branch, which expects a
     * ProjectSwitchingFragment.
     */
    public final int kind;
    public final Object source;

    public LazyStringSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        Object source = this.source;
        switch (this.kind) {
            case 0:
                {
                    Object[] objArr = new Object[0];
                    // The content source is resolved anew on every call from the store's content
                    // scope, with no parameters.
                    Content content = ((ContentSource) BindingResolver.resolve(((RemoteStateStore) source).contentScope, objArr)).getContent();
                    if (content != null) {
                        String contentKey = ContentKeyFormatter.formatKey(content);
                        if (contentKey != null) {
                            return contentKey;
                        }
                    }
                    // Reached both when there is no content and when formatKey gives null.
                    return "up-to-date";
                }
            case 1:
                {
                    int stable = FilteringBar.$stable;
                    ((FilterBarAdapter.ViewHolder) source).selection.clear();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    KProperty<Object>[] delegates = SearchFragment.delegates;
                    return Gc.q_2.n(((SearchLayoutData) ((SearchFragment) source).getData2()).items);
                }
            case 3:
                return new f_2$a((aa.f_2) source);
            case 4:
                return ((TimelineController) source).items.getItems();
            default:
                {
                    KProperty<Object>[] delegates = ProjectSwitchingFragment.delegates;
                    ProjectSwitchingFragment fragment = (ProjectSwitchingFragment) source;
                    OnboardingPageLayoutData onboardingPageLayoutData = ((ProjectSwitchingLayoutData) fragment.getData2()).onboardingPageLayoutData;
                    if (onboardingPageLayoutData != null) {
                        String pageId = onboardingPageLayoutData.pageId;
                        if (pageId != null) {
                            return pageId;
                        }
                    }
                    // With no onboarding page data or no page id, no value is returned: the
                    // exception built by PageIdUtils.Errors.missingPageId for this fragment is
                    // thrown instead.
                    throw PageIdUtils.Errors.missingPageId(fragment);
                }
        }
    }
}
