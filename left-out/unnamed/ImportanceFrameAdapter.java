/*
 * Reads and builds small values behind three interfaces and two static helpers. `a` reads one JSON
 * object into a `Q_2` built from importance, name and frames, and throws if any of the three is
 * absent. `b` ignores its input and returns 403. `c` keeps a view's left, top and right padding,
 * takes the bottom from the `d` field of `insets.a.f(7)`, and returns `Z_2.b`. `updateGroup` calls
 * `C` before `v`, and `flushLayout` calls `l` on `m()` before `k0`.
 */
package unnamed;

import I4.m_2;

import L4.Q_2;

import N.n_2;

import android.util.JsonReader;
import android.view.View;

import java.io.IOException;
import java.util.List;

import t1.Z_2;
import t1.u_2;

import w3.s3_2;

import y0.g_2$a_2$a;

public final class ImportanceFrameAdapter implements M4.c_2.a_2, u_2, A3.b_2 {
    public static void updateGroup(int compositeKey, n_2 composer, int hash, g_2$a_2$a action) {
        composer.C(compositeKey);
        composer.v(action, hash);
    }

    public static void flushLayout(s3_2 uiController) {
        uiController.m().l();
        uiController.k0();
    }

    @Override // M4.c_2.a_2
    public Object a(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String str = null;
        List list = null;
        int importance = 0;
        // Bit 1 of `b` records that importance was read, because importance starts at 0 and that
        // value alone could not show absence.
        byte b = 0;
        // Keys may come in any order. A repeated key overwrites the earlier value, and `skipValue`
        // consumes unknown keys so the reader is left at the next name.
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            name.getClass();
            switch (name) {
                case "frames":
                    List frames = M4.c_2.d(jsonReader, new m_2());
                    // A null list or name throws `NullPointerException` here at once instead of
                    // being listed as missing below.
                    if (frames != null) {
                        list = frames;
                        break;
                    } else {
                        throw new NullPointerException("Null frames");
                    }
                case "name":
                    String str2 = jsonReader.nextString();
                    if (str2 != null) {
                        str = str2;
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case "importance":
                    importance = jsonReader.nextInt();
                    b |= 1;
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        if (b == 1 && str != null && list != null) {
            return new Q_2(importance, str, list);
        }
        // Each missing field adds its own word. For an object with only name and frames, `b` is 0
        // and `sb` holds " importance".
        StringBuilder sb = new StringBuilder();
        if (str == null) {
            sb.append(" name");
        }
        if ((b & 1) == 0) {
            sb.append(" importance");
        }
        if (list == null) {
            sb.append(" frames");
        }
        throw new IllegalStateException(m_2.c("Missing required properties:", sb));
    }

    @Override // A3.b_2
    public Object b(A3.j_2 input) {
        return 403;
    }

    @Override // t1.u_2
    public Z_2 c(View v, Z_2 insets) {
        Tc.m_2.e(v, "v");
        j1.b_2 systemInsets = insets.a.f(7);
        Tc.m_2.d(systemInsets, "getInsets(...)");
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemInsets.d);
        return Z_2.b;
    }
}
