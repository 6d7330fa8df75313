package recipe

/** The built [app.content.recipe.Callback], under the name that ContentManager gives it. */
typealias Resettable = app.content.recipe.Callback
