/*
 * A RecipeTask built with null and no behaviour of its own.
 */
package app.storage;

import app.content.recipe.RecipeTask;

public final class DefaultCache extends RecipeTask {

    public DefaultCache() {
        super(null);
    }
}
