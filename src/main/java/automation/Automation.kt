package automation

/**
 * A behaviour of the app that is switched on by the content: resolved by its key and set up once.
 */
interface Automation {
    fun setup()
}
