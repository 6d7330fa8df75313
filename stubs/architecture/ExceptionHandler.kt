// Stands for the reducer-store library's exception handler (not served): hears what a reducer or an
// effect threw; the store keeps its state and goes on with the next action.
package architecture

fun interface ExceptionHandler {
    fun handleException(exception: Throwable)
}
