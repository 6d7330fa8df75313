// Stands for androidx.compose.ui.unit.TextUnitKt (its pack of a TextUnit) under the name the
// decompiled code gives it, which takes the value first.
package com.google.android.gms.internal.measurement;

import androidx.compose.ui.unit.TextUnitKt;

public final class PackedValues {
    private PackedValues() {}

    public static long pack(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }
}
