/*
 * Builds views for the activity by trying creators in turn: the delegate with the given context,
 * the same delegate with baseContext if that throws, then createCustomView if the result is null.
 * WebView and SearchView tags are always rebuilt. installViewFactory registers this object on the
 * activity's LayoutInflater only while it has no factory.
 */
package viewpump

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.SearchView

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegateWrapper

import app.base2.BaseActivity
import ui.inflater.CompatLayoutInflater

class PumpLayoutFactory(
    val viewPump: AppCompatDelegate,
    val baseContext: BaseActivity
) : AppCompatDelegateWrapper(viewPump), LayoutInflater.Factory2 {

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ) = createView(parent, name, context, attrs)

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ) = createView(null, name, context, attrs)


    /**
     * For "WebView", any view made by the earlier steps is dropped and a new WebView is built on
     * the context from attachBaseContext2. "SearchView" is likewise rebuilt on the raw context. A
     * failure inside createCustomView yields null instead of propagating.
     */
    override fun createView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ) = (runCatching { delegate.createView(parent, name, context, attrs) }
        .getOrElse { delegate.createView(parent, name, baseContext, attrs) }
        ?: runCatching { createCustomView(this, context, name, attrs) }.getOrNull())
        .let { if (name == "WebView") WebView(viewPump.attachBaseContext2(context), attrs) else it }
        .let { if (name == "SearchView") SearchView(context, attrs) else it }

    override fun installViewFactory() {
        val li = LayoutInflater.from(baseContext)
        // LayoutInflater accepts a factory only once and throws if one is already set, so an
        // existing factory leaves this one uninstalled.
        if (li.factory == null) {
            li.factory2 = this
        } else {
            // The log is skipped when the existing factory2 is a LayoutFactoryDelegate.
            if (li.factory2 !is LayoutFactoryDelegate) {
                Log.i(
                    "AppCompatDelegate",
                    "The Activity's LayoutInflater already has a Factory installed" +
                            " so we can not install ViewPump's"
                )
            }
        }
    }

    companion object {
        // Inflates the view with the given context; below API 29 the inflater's
        // constructor arguments are patched through reflection so the view gets that context.
        @JvmStatic
        @Throws(ClassNotFoundException::class, IllegalAccessException::class)
        fun createCustomView(factory: PumpLayoutFactory, context: Context, name: String, attrs: AttributeSet?): View? {
            val view = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A null prefix uses name as the full class name, so a short tag throws here and
                // becomes null through the caller's runCatching.
                LayoutInflater.from(context).createView(context, name, null, attrs)
            } else {
                when (name) {
                    "ViewStub" -> null
                    else -> {
                        val inflater = CompatLayoutInflater(context)
                        // Overwrites slot 0 of the inflater's constructor-argument array with
                        // context and stores the array back, so the view built by createView
                        // receives this context.
                        CompatLayoutInflater.constructorArgsLazy.value.let { field -> field.set(inflater, CompatLayoutInflater.constructorArgsLazy.value.get(inflater).also { (it as Array<Any>)[0] = context }) }
                        inflater.createView(name, null, attrs)
                    }
                }
            }
            return view
        }
    }
}
