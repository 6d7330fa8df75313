/*
 * Local persistence contract for badges: read or replace the whole stored list, and load one
 * badge's icon.
 */
package app.badges;

import android.graphics.drawable.Drawable;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.List;

public interface BadgeLocalStore {
    List<Badge> getBadges();

    Drawable getIcon(Badge badge);

    void saveBadges(List<? extends Badge> list);
}
