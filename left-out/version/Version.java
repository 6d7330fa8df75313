/*
 * A list of version numbers, with a current value of 1.0.7. A reader decodes a version from a
 * stream as a count followed by that many big-endian ints.
 */
package version;

import Gc.H_2;
import Gc.s_2;
import Gc.z_2;

import Zc.b_2;
import Zc.c_2;
import Zc.d_2;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class Version extends Fd.a_2 {
    public static final Version CURRENT = new Version(1, 0, 7);

    static {
        new Version();
    }

    public Version(int... numbers) {
        // The varargs array is copied, so later changes to the caller's array do not reach the
        // stored numbers.
        super(Arrays.copyOf(numbers, numbers.length));
    }

    public static final class VersionReader {
        public static Version read(InputStream input) {
            try {
                DataInputStream dataInputStream = new DataInputStream(input);
                // Reads the count, then iterates from 1 to count inclusive. A count of 3 reads
                // three more ints, and a zero or negative count reads none and yields an empty
                // Version.
                b_2 progression = new d_2(1, dataInputStream.readInt(), 1);
                ArrayList arrayList = new ArrayList(s_2.B(progression, 10));
                Iterator it = progression.iterator();
                while (((c_2) it).t) {
                    ((H_2) it).a();
                    arrayList.add(Integer.valueOf(dataInputStream.readInt()));
                }
                int[] intArray = z_2.s0(arrayList);
                return new Version(Arrays.copyOf(intArray, intArray.length));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions of the stream without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
