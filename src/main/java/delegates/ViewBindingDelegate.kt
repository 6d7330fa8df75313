package delegates

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The fragment's view binding, inflated with the fragment's inflater on first read and kept until
 * the fragment's view is destroyed, so a view created again gets a binding of its own.
 */
fun <T : ViewBinding> Fragment.viewBinding(inflate: (LayoutInflater) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBinding(inflate)

private class FragmentViewBinding<T : ViewBinding>(
    private val inflate: (LayoutInflater) -> T,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: inflate(thisRef.layoutInflater).also { created ->
            binding = created
            thisRef.viewLifecycleOwnerLiveData.observeForever(object : androidx.lifecycle.Observer<LifecycleOwner?> {
                override fun onChanged(value: LifecycleOwner?) {
                    value ?: return
                    thisRef.viewLifecycleOwnerLiveData.removeObserver(this)
                    value.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            Handler(Looper.getMainLooper()).post { if (binding === created) binding = null }
                        }
                    })
                }
            })
        }
}
