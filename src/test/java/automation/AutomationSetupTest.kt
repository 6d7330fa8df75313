/*
 * Checks AutomationSetup against a BindingRegistry holding fake automations whose execute runs a
 * given lambda, with a logger that keeps each message and its throwable's message. setUpAll runs a
 * list of keys through AutomationSetupMapper. Unknown and failing keys are logged and skipped
 * while the rest still run, whereas setupAutomation on a single failing key throws.
 */
package automation

import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import com.allevan.core.automation.AutomationInfo
import com.allevan.core.automation.AutomationKey
import geofence.GeofenceLogger
import levels.Severity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class AutomationSetupTest {
    private val logged = mutableListOf<String>()
    private val logger = object : GeofenceLogger {
        override fun log(severity: Severity, message: String, tag: String?, throwable: Throwable?) {
            logged += "$message: ${throwable?.message}"
        }
    }
    private val registry = BindingRegistry()
    private var runs = 0

    private fun bind(name: String, execute: () -> Unit) =
        registry.bind(Automation::class, BindingScope.PROVIDER, AutomationKey(name)) {
            object : AutomationBase() {
                override fun execute() = execute()
            }
        }

    /**
     * One AutomationInfo is built per name, in the order given, and duplicates are kept.
     */
    private fun setUpAll(vararg names: String) =
        AutomationSetupMapper(1, AutomationSetup(registry, logger), AutomationSetup::class.java, "setupAutomations", "setupAutomations(Ljava/util/List;)V", 0)
            .invoke(names.map { AutomationInfo(AutomationKey(it)) })

    @Test
    fun automationsAreLookedUpByKeyAndSetUp() {
        bind("Test.Count") { runs++ }
        // The same key given twice runs the automation twice.
        setUpAll("Test.Count", "Test.Count")
        assertEquals(2, runs)
        assertTrue(logged.isEmpty())
    }

    @Test
    fun unknownAndFailingAutomationsAreLoggedAndSkipped() {
        bind("Test.Count") { runs++ }
        bind("Test.Fails") { error("broken") }
        setUpAll("Test.Unknown", "Test.Fails", "Test.Count")
        assertEquals(1, runs)
        // The two log lines come in the input's order, unknown key first; the version 1 shown is
        // what AutomationKey(name) carries.
        assertEquals(2, logged.size)
        assertTrue(logged[0], logged[0].contains("Automation not registered (AutomationKey(name=Test.Unknown, version=1))"))
        assertTrue(logged[1], logged[1].contains("Automation setup failed (AutomationKey(name=Test.Fails, version=1))"))
    }

    @Test
    fun setupFailureCarriesTheKey() {
        bind("Test.Fails") { error("broken") }
        val e = assertThrows(AutomationException.AutomationSetupException::class.java) {
            // The thrown exception's message includes the automation's own error text.
            AutomationSetup(registry, logger).setupAutomation(AutomationInfo(AutomationKey("Test.Fails")))
        }
        assertTrue(e.message!!.contains("broken"))
    }
}
