/*
 * A zero-argument Kotlin constructor reference to PresentAppStoreCommand whose invoke returns a
 * new command on each call. Its static initializer sets KEY_INDEX to 0 and builds one instance
 * that it does not keep.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.allevan.interfacekit.commands.PresentAppStoreCommand;

public final class CommandInfoFactory extends FunctionReferenceImpl implements Function0 {
    /**
     * Assigned in the static block instead of as a constant, so any read of it from another class
     * runs that block first.
     */
    public static final int KEY_INDEX;

    static {
        KEY_INDEX = 0;
        new CommandInfoFactory(0, PresentAppStoreCommand.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new PresentAppStoreCommand();
    }

    public CommandInfoFactory(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
