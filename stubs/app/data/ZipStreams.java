// Stands for net.lingala.zip4j.util.UnzipUtil (its createSplitInputStream) under the name the
// decompiled code gives it.
package app.data;

import java.io.IOException;
import net.lingala.zip4j.io.inputstream.SplitFileInputStream;
import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.util.UnzipUtil;

public final class ZipStreams {
    private ZipStreams() {}

    public static SplitFileInputStream open(ZipModel zipModel) throws IOException {
        return UnzipUtil.createSplitInputStream(zipModel);
    }
}
