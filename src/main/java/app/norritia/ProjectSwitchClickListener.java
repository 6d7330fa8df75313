/*
 * Confirm handler for the project switcher. When the selected project differs from the active one,
 * it applies the onboarding page state through the page host if there is one. It then finds the
 * selected project among the layout data's projects and copies its name, dates, image and content
 * into a ProjectSwitchingData record. Finally it presents the project switching feature with that
 * record as JSON. Selecting the project that is already active does nothing.
 */
package app.norritia;

import Tc.m_2;

import kotlin.reflect.KProperty;

import android.view.View;

import app.pageid.PageIdProvider;

import com.allevan.core.metrics.ScreenNameAnalytics;
import com.allevan.interfacekit.multiproject.NorriTiaLayoutData;
import com.allevan.interfacekit.multiproject.ProjectSwitchingData;
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.route.Route;
import com.allevan.interfacekit.navigation.route.RouteNavigator;
import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData;

import conditions.ConditionParameter;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlinx.serialization.json.JsonElement;

import projectswitching.ProjectSwitchingFeature;

import switchermodel.NorriTiaViewModel;

public final class ProjectSwitchClickListener implements View.OnClickListener {
    public final NorriTiaFragment norriTiaFragment;

    public ProjectSwitchClickListener(NorriTiaFragment norriTiaFragment) {
        this.norriTiaFragment = norriTiaFragment;
    }

    @Override
    public final void onClick(View view) {
        Object obj;
        NorriTiaFragment norriTiaFragment = this.norriTiaFragment;
        NorriTiaViewModel viewModel = norriTiaFragment.getViewModel();
        // Only switch when another project than the active one is selected.
        if (!m_2.a(viewModel.activeProject.currentProject(), viewModel.selectedId)) {
            OnboardingPageLayoutData onboardingPageDisplayData = ((NorriTiaLayoutData) norriTiaFragment.getData()).onboardingPageLayoutData;
            // Layout data without onboarding page data, or a fragment with no page host, skips the
            // page state update but still navigates.
            if (onboardingPageDisplayData != null) {
                PageIdProvider.PageHost host = PageIdProvider.PageIdUtils.getHost(norriTiaFragment);
                if (host != null) {
                    host.applyState(onboardingPageDisplayData.pageId, true);
                }
            }
            Iterator it = ((NorriTiaLayoutData) norriTiaFragment.getData()).projects.iterator();
            while (true) {
                if (!it.hasNext()) {
                    // The selected id must be among the layout projects; otherwise the click
                    // throws instead of navigating.
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                obj = it.next();
                if (m_2.a(((NorriTiaLayoutData.Project) obj).content.project, norriTiaFragment.getViewModel().selectedId)) {
                    break;
                }
            }
            NorriTiaLayoutData.Project project = (NorriTiaLayoutData.Project) obj;
            NorriTiaLayoutData.Project.ProjectDate projectDate = project.date;
            // A missing date becomes a date with null start and null end, not a null date.
            ProjectSwitchingData.Project.ProjectDate date = new ProjectSwitchingData.Project.ProjectDate(projectDate == null ? null : projectDate.start, projectDate == null ? null : projectDate.end);
            NorriTiaLayoutData.Project.Content projectContent = project.content;
            ProjectSwitchingData.Project.Content content = new ProjectSwitchingData.Project.Content(projectContent.project, projectContent.otaApiUrl);
            ProjectSwitchingData.Project switchingProject = new ProjectSwitchingData.Project(project.name, date, project.image, content);
            // The analytics screen name is fixed to "Project Switching", and the third argument is
            // passed as null.
            ProjectSwitchingData data = new ProjectSwitchingData(switchingProject, new ScreenNameAnalytics("Project Switching"), null);
            ProjectSwitchingFeature.Companion.getClass();
            FeatureKey key = ProjectSwitchingFeature.key;
            // The record is converted to JSON and paired with the feature key. The navigator then
            // presents the feature from this fragment.
            JsonElement element = ConditionParameter.ConditionParametersDefaults.toJson(data);
            ((RouteNavigator) norriTiaFragment.getNavigator()).navigate(new Route.Present(new FeatureInfo(key, element, null)), norriTiaFragment);
        }
    }
}
