/*
 * Local badge store. The badge list is read and written through one property of the
 * RegistrationStorage for the resolver's projectConfig. Icons are decoded from files under
 * rootDir. getBadges and saveBadges use the same property slot, so both address the same stored
 * value.
 */
package app.badges;

import Tc.m_2;

import kotlin.reflect.KProperty;

import app.common.ProjectUrlResolver;
import app.localstorage.RegistrationStorage;

import android.graphics.drawable.Drawable;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.List;

import le.t_2;

public final class FileBadgeStore implements BadgeLocalStore {
    public final String rootDir;
    public final ProjectUrlResolver settings;

    public FileBadgeStore(ProjectUrlResolver projectUrlResolver, String str) {
        this.settings = projectUrlResolver;
        this.rootDir = str;
    }

    @Override
    public final Drawable getIcon(Badge badge) {
        // Any Throwable raised while building the path or decoding the file leads to a null
        // result, as does createFromPath finding nothing to decode.
        Drawable drawable = null;
        try {
            String str = this.rootDir;
            String iconUrl = badge.getIconUrl();
            m_2.e(iconUrl, "<this>");
            // The path is rootDir, a slash, and the result of t_2.w0 applied to the icon URL and
            // "/".
            drawable = Drawable.createFromPath(str + "/" + t_2.w0(iconUrl, "/"));
            return drawable;
        } catch (Throwable th) {
            return drawable;
        }
    }

    @Override
    public final List<Badge> getBadges() {
        RegistrationStorage localStorageFor = RegistrationStorage.of(this.settings.projectConfig);
        KProperty<Object>[] kPropertyArr = RegistrationStorage.properties;
        // Index 8 must match the index saveBadges uses. Changing only one of them would make reads
        // and writes use different properties.
        KProperty<Object> kProperty = kPropertyArr[8];
        return (List) localStorageFor.badges.getValue(localStorageFor, kProperty).get();
    }

    @Override
    public final void saveBadges(List<? extends Badge> list) {
        m_2.e(list, "badges");
        RegistrationStorage localStorageFor = RegistrationStorage.of(this.settings.projectConfig);
        KProperty<Object>[] kPropertyArr = RegistrationStorage.properties;
        KProperty<Object> kProperty = kPropertyArr[8];
        // Replaces the whole stored list with the given one. Nothing is merged with the badges
        // stored before.
        localStorageFor.badges.getValue(localStorageFor, kProperty).set(list);
    }
}
