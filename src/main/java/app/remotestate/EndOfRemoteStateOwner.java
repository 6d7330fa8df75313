/*
 * Shared Function3 used for the configuration property. It requires a non-null LocalStorage first
 * argument, ignores the second, and returns the third unchanged.
 */
package app.remotestate;

import kotlin.jvm.functions.Function3;

import localstorage.LocalStorage;

import collect.Intrinsics;

public final class EndOfRemoteStateOwner implements Function3 {
  public static final EndOfRemoteStateOwner INSTANCE = new EndOfRemoteStateOwner();

  @Override
  public final Object invoke(Object context, Object second, Object it) {
    Intrinsics.checkNotNullParameter((LocalStorage) context, "<unused var>");
    return it;
  }
}
