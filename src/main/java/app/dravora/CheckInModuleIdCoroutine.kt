/*
 * Runs one check-in for the fragment: it shows the start state on the main thread, sends the
 * check-in through the view model, then logs and shows success on the main thread. Any exception
 * from the check-in or from the success steps is passed to onCheckInFailure.
 */
package app.dravora

import com.allevan.pelvalia.elvetix.ElvetixLayoutData
import core.CoreServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.logInfo as log
import services.AppServices

suspend fun ElvetixFragment.CheckInModuleIdCoroutine(checkinId: String) {
    withContext(Dispatchers.Main){
        onCheckInStart()
    }

    try {
        val checkinUrl = (layoutData as ElvetixLayoutData).checkinUrl
        checkInViewModel.checkIn(checkinId, checkinUrl)
    } catch (exception: Exception) {
        // Runs on the caller's dispatcher rather than Main; the return keeps a failed check-in
        // from being logged or reported as a success.
        onCheckInFailure(exception)
        return
    }

    // A failure while logging or updating the success UI is also reported as a check-in failure.
    try {
        val logger = (CoreServices.container() as AppServices).logger
        logger.log("Successfully updated performed checkIn")
        withContext(Dispatchers.Main) {
            onCheckInSuccess()
        }
    } catch (exception: Exception) {
        onCheckInFailure(exception)
    }
}
