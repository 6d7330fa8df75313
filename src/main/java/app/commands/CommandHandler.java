/*
 * Command contract: isAvailable streams whether a command applies to a fragment, and execute runs
 * it.
 */
package app.commands;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.flow.Flow;

import com.allevan.interfacekit.commands.system.CommandInfo;

public interface CommandHandler {
    Flow<Boolean> isAvailable(CommandInfo cmd, Fragment layout);

    void execute(CommandInfo cmd, Fragment layout);
}
