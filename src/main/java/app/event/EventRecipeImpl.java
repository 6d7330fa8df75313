/*
 * Binds an event recipe to an overrides directory obtained from AssetGuard at construction. Apply
 * and process are routed to the shared suspend implementations in EventRecipe, passing that
 * directory instead of their own file arguments.
 */
package app.event;

import app.content.recipe.AssetGuard;
import kotlin.coroutines.Continuation;

import eventdata.EventDataProcessor;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Context;

import java.io.File;

public final class EventRecipeImpl extends EventRecipe implements AssetGuard {
   public final File dataFile;
   /**
    * Copied from baseName as it stands when this field is initialised, and returned as the asset
    * path.
    */
   public final String name = baseName;

   public EventRecipeImpl(Context context, EventDataProcessor eventDataProcessor, EventConfigurationHolder eventConfigurationHolder) {
      super(eventDataProcessor, eventConfigurationHolder);
      this.dataFile = AssetGuard.AssetOverrides.getOverridesDir(this, context);
   }

   @Override
   public final Object apply(File file, Continuation<? super Unit> continuation) {
      // The file argument is ignored. A suspension marker is passed back unchanged; any other
      // outcome completes with Unit.
      Object result = EventRecipe.tryToApply$suspendImpl(this, this.dataFile, (ContinuationImpl) continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }

   @Override
   public final String getAssetPath() {
      return this.name;
   }

   @Override
   public final Object process(File file, File secondFile, Continuation<? super Unit> continuation) {
      // Both file parameters are replaced: dataFile is passed as each of the two files.
      file = this.dataFile;
      Object result = EventRecipe.tryToProcess$suspendImpl(this, file, file, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}
