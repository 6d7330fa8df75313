/*
 * A RecipeTask whose constructor passes null to its super constructor.
 */
package app.links.di;

import app.content.recipe.RecipeTask;

public final class LinksConfigurationHolder extends RecipeTask {
    public LinksConfigurationHolder() {
        super(null);
    }
}
