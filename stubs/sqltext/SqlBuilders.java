// Stands for androidx.room.util.StringUtil (its newStringBuilder, which Room's generated code then
// appends the query start to) under the name the decompiled code gives it.
package sqltext;

import androidx.room.util.StringUtil;

public final class SqlBuilders {
    private SqlBuilders() {}

    public static StringBuilder start(String text) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(text);
        return builder;
    }
}
