package app.commands;

import app.layout.Layout2;

import app.flow.Flow;

import com.allevan.interfacekit.commands.system.CommandInfo;

/**
 * A command is checked through isAvailable, a Flow of Booleans for a command and layout, and run
 * through execute.
 */
public interface CommandHandler {
    Flow<Boolean> isAvailable(CommandInfo cmd, Layout2 layout);

    void execute(CommandInfo cmd, Layout2 layout);
}
