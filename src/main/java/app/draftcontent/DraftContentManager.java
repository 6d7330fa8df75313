/*
 * Declares access to a passcode: read it, watch its changes, set it as a suspending call, and
 * reset it.
 */
package app.draftcontent;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface DraftContentManager {

    Flow<String> observePasscode();

    String getPasscode();

    void reset();

    Object setPasscode(String passcode, Continuation continuation);
}
