/*
 * Interface whose fetch takes a list of Region values and a Continuation, so it runs as a Kotlin
 * suspend call; createFlow takes an int and an invalidation flag.
 */
package app.fetch;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.allevan.core.location.recipe.Region;

import java.util.List;

public interface Fetcher {
    Object fetch(List<Region> data, Continuation<? super Unit> option);
    Unit createFlow(int data, boolean invalidateExisting);
}
