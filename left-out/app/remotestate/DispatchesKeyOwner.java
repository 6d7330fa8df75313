package app.remotestate;

import functions.Function3;

import localstorage.StorageContext;

import collect.Intrinsics;

public final class DispatchesKeyOwner implements Function3 {
  public static final DispatchesKeyOwner INSTANCE = new DispatchesKeyOwner();

  @Override
  public final Object invoke(Object context, Object second, Object it) {
    Intrinsics.checkNotNullParameter((StorageContext) context, "<unused var>");
    return it;
  }
}
