/*
 * Contract for looking up a badge by a string and for loading a badge's icon as a Drawable.
 */
package app.badges;

import android.graphics.drawable.Drawable;

import app.badges.detail.RepositoryContext;

import com.allevan.pelvalia.badges.data.Badge;

public interface BadgeIconSource {
    Object getBadge(String str, RepositoryContext repositoryContext);

    Drawable loadIcon(Badge badge);
}
