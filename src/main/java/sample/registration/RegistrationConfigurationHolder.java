/*
 * Recipe task that passes null to RecipeTask and adds nothing else.
 */
package sample.registration;

import app.content.recipe.RecipeTask;

public final class RegistrationConfigurationHolder extends RecipeTask
{
	public RegistrationConfigurationHolder()
	{
		super(null);
	}
}
