package commands

import app.commands.CommandDefinition
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver

/**
 * The command definitions under the name the location module gives them: each kind builds what
 * [CommandDefinition] of that kind builds (3, the one the location module builds, is the location
 * manager).
 */
class CommandDefinitionCreationHandler(kind: Int) : (BindingResolver, BindingParams) -> Any {
    private val definition = CommandDefinition(kind)

    override fun invoke(scope: BindingResolver, params: BindingParams): Any = definition(scope, params)
}
