package app.content.recipe;

import app.files.BuildContext;
import app.files.ExecuteContext;

import com.allevan.core.content.recipe.ContentRecipeKey;

import java.io.File;

public interface ContentRecipe {
    Object build(File file, File file2, BuildContext buildContext);

    Object execute(File file, ExecuteContext executeContext);

    String getName();

    /**
     * toKeys gathers these into a set, so recipes sharing a key collapse to one entry.
     */
    ContentRecipeKey getKey();
}
