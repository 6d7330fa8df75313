/*
 * A content recipe: it builds from two files and executes on one, each taking a continuation, and
 * it carries a name and a key.
 */
package app.content.recipe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.Continuation;

import com.allevan.core.content.recipe.ContentRecipeKey;

import java.io.File;

public interface ContentRecipe {
    Object build(File file, File file2, Continuation buildContext);

    Object execute(File file, Continuation executeContext);

    String getName();

    ContentRecipeKey getKey();
}
