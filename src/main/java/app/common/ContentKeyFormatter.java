/*
 * Builds a key like "s2v5_x" from schema 2, version 5, project "x".
 */
package app.common;

import com.allevan.core.content.manager.Content;

public final class ContentKeyFormatter {
    public static final String formatKey(Content content) {
        return "s" + content.getSchema() + "v" + content.getVersion() + "_" + content.getProject();
    }
}
