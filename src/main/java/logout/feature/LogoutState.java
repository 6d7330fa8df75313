/*
 * Immutable view state of the logout screen holding title, subtitle and button text, compared by
 * value across all three fields.
 */
package logout.feature;

import hashing.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import builders.StringBuilderUtils;

public final class LogoutState {

    public final String buttonText;
    public final String subtitle;
    public final String title;

    public LogoutState() {
        // Delegates through the int constructor, so a default state holds three empty strings.
        this(0);
    }

    public LogoutState(int i) {
        // The int argument is not read; every field becomes an empty string.
        this("", "", "");
    }

    public LogoutState(String str, String str2, String str3) {
        this.title = str;
        this.subtitle = str2;
        this.buttonText = str3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogoutState)) {
            return false;
        }
        LogoutState logoutState = (LogoutState) obj;
        return Intrinsics.areEqual(this.title, logoutState.title) && Intrinsics.areEqual(this.subtitle, logoutState.subtitle) && Intrinsics.areEqual(this.buttonText, logoutState.buttonText);
    }

    @Override
    public int hashCode() {
        // Uses all three fields, matching equals, so equal states hash alike; title and buttonText
        // must be non-null for this to return.
        return this.buttonText.hashCode() + HashUtils.combine(this.subtitle, this.title.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder outline0 = new StringBuilder("LogoutState(title=");
        outline0.append(this.title);
        outline0.append(", subtitle=");
        outline0.append(this.subtitle);
        outline0.append(", buttonText=");
        return StringBuilderUtils.finish(outline0, this.buttonText, ")");
    }
}
