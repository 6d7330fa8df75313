/*
 * Gives access to a bundled asset path through a cache copy. getOverridesDir copies the asset tree
 * under that path into the cache's custom-overrides folder and returns the matching cache
 * location. copyAssets walks the tree recursively: folders are recreated, and each file is written
 * by its parent's loop. The copy is made again on every getOverridesDir call.
 */
package app.content.recipe;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.android.gms.internal.measurement.j0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import concat.StringConcat;

import collect.Intrinsics;


import kotlin.text.StringsKt;

public interface AssetGuard {
    String getAssetPath();

    public final class AssetOverrides {
        // Copies the asset at the path into the cache; returns true only when the path is a single file.
        public static boolean copyAssets(Context context, String path) {
            try {
                boolean isFile = true;
                AssetManager assets = context.getAssets();
                String[] list = assets.list(path);
                // A non-empty listing means a folder. An empty or null listing counts as a file,
                // so a path that does not exist also returns true.
                if (list != null && list.length != 0) {
                    // The trailing slash lets child names be joined directly to the path.
                    if (!StringsKt.endsWith(path, "/", false)) {
                        path = path.concat("/");
                    }
                    new File(context.getCacheDir(), "custom-overrides/" + path).mkdirs();
                    for (String child : list) {
                        // Recursion handles subfolders itself and returns true only for a leaf, so
                        // this loop writes only files.
                        if (copyAssets(context, path + child)) {
                            File file = new File(context.getCacheDir(), StringConcat.join("custom-overrides/", path, child));
                            // An asset manager that lists the files of a folder at every depth names
                            // them by their path under it, so their own folders are made here.
                            file.getParentFile().mkdirs();
                            // Each stream is closed once. If copying fails, the original failure
                            // is rethrown, with any close failure attached to it.
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                InputStream open = assets.open(path + child);
                                try {
                                    Intrinsics.checkNotNull(open);
                                    j0_2.r(open, fileOutputStream);
                                } catch (Throwable inner) {
                                    kotlin.io.CloseableKt.closeFinally(open, inner);
                                    throw inner;
                                }
                                kotlin.io.CloseableKt.closeFinally(open, null);
                            } catch (Throwable outer) {
                                kotlin.io.CloseableKt.closeFinally(fileOutputStream, outer);
                                throw outer;
                            }
                            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
                        }
                    }
                    // Reached only for folders, whose contents were copied above.
                    isFile = false;
                }
                return isFile;
            } catch (Throwable thrown) {
                // Passes checked IO exceptions out unwrapped.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Copies first and then returns the cache path, so the folder reflects the current assets.
         */
        public static File getOverridesDir(AssetGuard assetGuard, Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            copyAssets(context, assetGuard.getAssetPath());
            return new File(context.getCacheDir(), "custom-overrides/" + assetGuard.getAssetPath());
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
