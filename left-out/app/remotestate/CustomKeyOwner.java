package app.remotestate;

import functions.Function3;

import localstorage.StorageContext;

import collect.Intrinsics;

public final class CustomKeyOwner implements Function3 {
  public static final CustomKeyOwner INSTANCE = new CustomKeyOwner();

  @Override
  public final Object invoke(Object context, Object second, Object it) {
    Intrinsics.checkNotNullParameter((StorageContext) context, "<unused var>");
    return it;
  }
}
