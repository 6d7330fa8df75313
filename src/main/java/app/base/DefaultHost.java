/*
 * A RecipeTask whose no-argument constructor passes null to the RecipeTask constructor.
 */
package app.base;

import app.content.recipe.RecipeTask;

public final class DefaultHost extends RecipeTask {
    public DefaultHost() {
        super(null);
    }
}
