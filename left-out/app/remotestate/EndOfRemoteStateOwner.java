package app.remotestate;

import functions.Function3;

import localstorage.StorageContext;

import collect.Intrinsics;

public final class EndOfRemoteStateOwner implements Function3 {
  public static final EndOfRemoteStateOwner INSTANCE = new EndOfRemoteStateOwner();

  @Override
  public final Object invoke(Object context, Object second, Object it) {
    Intrinsics.checkNotNullParameter((StorageContext) context, "<unused var>");
    return it;
  }
}
