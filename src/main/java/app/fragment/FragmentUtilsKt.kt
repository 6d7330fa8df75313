/*
 * Coroutine and lifecycle helpers for fragments: waiting down the child fragment chain, describing
 * a fragment for logs and repeating work while started.
 */
@file:JvmName("FragmentUtilsKt")

package app.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun Fragment.awaitLastChildFragment(): Fragment {
  val deferred = CompletableDeferred<Boolean>()

  // If the fragment is already visible, the deferred is done and await returns at once; a second
  // complete from the observer has no effect.
  if (isVisible) deferred.complete(true)
  val observer = Observer<LifecycleOwner?> { owner ->
    if (owner != null) deferred.complete(true)
  }

  viewLifecycleOwnerLiveData.observeForever(observer)
  try {
    deferred.await()
  } finally {
    viewLifecycleOwnerLiveData.removeObserver(observer)
  }

  // With no child fragments the current one is the deepest; otherwise recursion waits on the last
  // child's view in turn.
  val nextFragment = childFragmentManager.fragments.lastOrNull() ?: return this
  return nextFragment.awaitLastChildFragment()
}

fun Fragment.describeFragment(): String {
  return javaClass.simpleName + "{" + arguments + "}"
}

fun LifecycleOwner.launchRepeatingJob(block: suspend CoroutineScope.() -> Unit) {
  // The block restarts each time the lifecycle reaches STARTED and is cancelled when it drops
  // below.
  lifecycleScope.launch(EmptyCoroutineContext) {
    repeatOnLifecycle(Lifecycle.State.STARTED, block)
  }
}
