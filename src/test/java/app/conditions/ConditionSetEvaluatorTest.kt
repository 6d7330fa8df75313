/*
 * Evaluates condition sets, a predicate string over named conditions, with
 * DefaultConditionSetEvaluator wired to the real condition parser and keyed platform, carrier,
 * time and app-version condition bindings. setUp fixes the environment those conditions read: SIM
 * operator "Acme", app version "5.2.1" and the UTC time zone. The check helper runs each set both
 * through isSatisfied and through the first value of observeSatisfied and requires them to agree,
 * so every assertion covers both forms. The tests cover grouping, left-to-right chaining, each
 * condition kind, fallbacks for conditions that fail, and predicates that cannot be parsed.
 */
package app.conditions

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.telephony.TelephonyManager
import app.conditions.parser.ConditionParser
import carrierlambdas.CarrierConditionLambda
import com.allevan.core.conditions.AppVersionConditionBinding
import com.allevan.core.conditions.BuildConfigProviderBinding
import com.allevan.core.conditions.PlatformConditionBinding
import timelambdas.TimeConditionLambda
import app.device.DeviceInfo
import app.di.assembly.ApplicationAssembly
import app.di.binding.BindingParams
import app.di.container.DefaultContainer
import app.di.locator.ServiceLocator
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.log.CompositeLogger
import app.util.unwrap
import com.allevan.app.KibaApplication
import com.allevan.core.conditions.AppVersionCondition
import com.allevan.core.conditions.CarrierCondition
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import com.allevan.core.conditions.PlatformCondition
import com.allevan.core.conditions.TimeCondition
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import timezone.TimeZoneSource
import java.time.ZoneId
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ConditionSetEvaluatorTest {
    private lateinit var evaluator: ConditionSetEvaluator

    @Before
    fun setUp() {
        val application = KibaApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            ContextWrapper::class.java, application, "attachBaseContext",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
        )
        // The carrier condition is matched against this SIM operator name in the tests below.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimOperatorName("Acme")
        val registry = BindingRegistry()
        registry.register(ApplicationAssembly(application))
        // The keyed bindings as ConditionBindings registers them.
        registry.register(JsonCondition::class, BindingScope.PROVIDER, PlatformCondition.KEY, provider(PlatformConditionBinding()))
        // Each condition kind is bound as a provider under its key, so the factory below creates a
        // condition per lookup.
        registry.register(JsonCondition::class, BindingScope.PROVIDER, CarrierCondition.KEY, provider(CarrierConditionLambda(7)))
        registry.register(JsonCondition::class, BindingScope.PROVIDER, TimeCondition.KEY, provider(TimeConditionLambda(6)))
        registry.register(JsonCondition::class, BindingScope.PROVIDER, AppVersionCondition.KEY, provider(AppVersionConditionBinding()))
        registry.register(ConditionParser::class, BindingScope.PROVIDER, Unit, BuildConfigProviderBinding())
        // Supplies the app version "5.2.1" that the app-version tests compare against.
        registry.bind(DeviceInfo::class, BindingScope.SINGLETON, Unit) { Version("5.2.1") }
        registry.bind(TimeZoneSource::class, BindingScope.SINGLETON, Unit) {
            object : TimeZoneSource { override fun getZoneId(): ZoneId = ZoneId.of("UTC") }
        }
        ServiceLocator.container = DefaultContainer(CompositeLogger(), registry, application)
        // Looks up the JsonCondition bound under the condition's key each time; the second
        // argument is ignored.
        val resolver = ConditionFactory { key, _ ->
            unwrap(ServiceLocator.container.resolve(JsonCondition::class, key, BindingParams())) as JsonCondition
        }
        val parser = unwrap(ServiceLocator.container.resolve(ConditionParser::class, Unit, BindingParams())) as ConditionParser
        evaluator = DefaultConditionSetEvaluator(parser, resolver, CompositeLogger())
    }

    /**
     * The cast checks only that the binding is a Function2; its parameter and result types are not
     * checked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun provider(binding: Any) = ProviderFunction(binding as Function2<BindingResolver, BindingParams, JsonCondition>)

    private class Version(private val name: String) : DeviceInfo {
        override fun getManufacturer() = "maker"
        override fun getSdkVersion() = 35
        override fun getVersionName() = name
        override fun getVersionCode() = 1
        override fun getModel() = "model"
    }

    /**
     * Builds a ConditionInfo from a key name and JSON parameters; null parameters leave it without
     * JSON, and the fallback is the value used when the condition fails.
     */
    private fun condition(name: String, params: String?, fallback: Boolean = false) =
        ConditionInfo(ConditionInfo.Key(name), params?.let { Json.parseToJsonElement(it) }, fallback)

    /**
     * Builds the set from the predicate and the name-to-condition pairs, and fails the test if the
     * direct and the flow evaluations differ.
     */
    private fun check(predicate: String, vararg conditions: Pair<String, ConditionInfo>): Boolean {
        val set = ConditionSet(predicate, conditions.toMap())
        val once = evaluator.isSatisfied(set)
        assertEquals(once, runBlocking { evaluator.observeSatisfied(set).first() })
        return once
    }

    /**
     * On this device the Android platform condition holds and the iOS one does not, as
     * platformAndCarrierConditions asserts.
     */
    private val android = condition("Core.Platform", """{"platform":"ANDROID"}""")
    private val ios = condition("Core.Platform", """{"platform":"iOS"}""")
    /**
     * Writes the names as a JSON "carriers" array; with no names the array is empty.
     */
    private fun carrier(vararg names: String) =
        condition("Core.Carrier", """{"carriers":[${names.joinToString { "\"$it\"" }}]}""")

    @Test
    fun parenthesesAndNotGroupTheConditions() {
        // a is true and b false; with carrier "Other", c is false, NOT c true and the whole is
        // true, while with "Acme" NOT c is false and the whole is false.
        assertTrue(check("a AND (b OR NOT c)", "a" to android, "b" to ios, "c" to carrier("Other")))
        assertFalse(check("a AND (b OR NOT c)", "a" to android, "b" to ios, "c" to carrier("Acme")))
        // (true AND false) is false, but c holds for "Acme", so the OR gives true.
        assertTrue(check("(a AND b) OR c", "a" to android, "b" to ios, "c" to carrier("Acme")))
    }

    @Test
    fun chainsFoldFromTheLeftWithoutPrecedence() {
        // (a OR b) AND c: an AND-first reading would give true.
        assertFalse(check("a OR b AND c", "a" to android, "b" to ios, "c" to carrier("Other")))
        // Read left to right: (false AND false) OR true, which is true.
        assertTrue(check("b AND c OR a", "a" to android, "b" to ios, "c" to carrier("Other")))
    }

    @Test
    fun platformAndCarrierConditions() {
        assertTrue(check("p", "p" to android))
        assertFalse(check("p", "p" to ios))
        // One matching name in the list is enough.
        assertTrue(check("c", "c" to carrier("Other", "Acme")))
        // The match is case-sensitive, so "acme" does not match "Acme", and an empty list matches
        // nothing.
        assertFalse(check("c", "c" to carrier("acme")))
        assertFalse(check("c", "c" to carrier()))
    }

    @Test
    fun appVersionConditionComparesEachNumber() {
        // Versions compare number by number: 5.2.1 lies between 5.2 and 5.10 because 10 is above
        // 2, though "5.10" sorts before "5.2.1" as text.
        assertTrue(check("v", "v" to condition("Core.AppVersion", """{"from":"5.2","to":"5.10"}""")))
        // The lower bound is inclusive: equal to the app version passes.
        assertTrue(check("v", "v" to condition("Core.AppVersion", """{"from":"5.2.1"}""")))
        // 5.10.0 is above 5.2.1, so the app version is below the range.
        assertFalse(check("v", "v" to condition("Core.AppVersion", """{"from":"5.10.0"}""")))
        // The upper bound 5.2.0 is below 5.2.1.
        assertFalse(check("v", "v" to condition("Core.AppVersion", """{"to":"5.2.0"}""")))
    }

    @Test
    fun timeConditionChecksTheCurrentTimeAgainstItsRange() {
        // Bounds an hour either side of now leave enough margin that the test does not depend on
        // how long it runs; each bound is written in ZonedDateTime's text form.
        val now = ZonedDateTime.now(ZoneId.of("UTC"))
        fun time(from: ZonedDateTime?, to: ZonedDateTime?) = condition(
            "InterfaceKit.Time",
            listOfNotNull(from?.let { "\"from\":\"$it\"" }, to?.let { "\"to\":\"$it\"" }).joinToString(",", "{", "}"),
        )
        // Inside the range, after a past start with no end, before a future start, and after a
        // past end, in that order.
        assertTrue(check("t", "t" to time(now.minusHours(1), now.plusHours(1))))
        assertTrue(check("t", "t" to time(now.minusHours(1), null)))
        assertFalse(check("t", "t" to time(now.plusHours(1), null)))
        assertFalse(check("t", "t" to time(null, now.minusHours(1))))
        // Neither bound: the condition fails and its fallback counts.
        assertTrue(check("t", "t" to condition("InterfaceKit.Time", "{}", fallback = true)))
    }

    @Test
    fun conditionsThatFailCountAsTheirFallback() {
        // Without parameters the platform condition fails, so its fallback true decides.
        assertTrue(check("p", "p" to condition("Core.Platform", null, fallback = true)))
        // "os" is not the key the platform condition reads, so it fails and the result is
        // whichever fallback is given.
        assertFalse(check("p", "p" to condition("Core.Platform", """{"os":"android"}""", fallback = false)))
        assertTrue(check("p", "p" to condition("Core.Platform", """{"os":"android"}""", fallback = true)))
    }

    @Test
    fun anUnparsablePredicateIsFalse() {
        // The dangling AND makes the predicate unparsable, and the set evaluates to false in both
        // forms rather than throwing.
        assertFalse(check("p AND", "p" to android))
    }
}
