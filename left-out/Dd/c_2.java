/*
 * Holds a message with one int field (number 1, default 6), a repeated field of t_2 messages
 * (number 2), a repeated int field (number 31) and unknown fields kept in s. The parsing
 * constructor reads tags in a loop and fills these fields. The nested builder b_2 merges parsed or
 * existing instances into its own lists, copying a shared list before it first appends to it.
 * Built and parsed instances expose unmodifiable lists, and the size and initialization checks
 * memoize their results in y and x.
 */
package Dd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c_2 extends Jd.h_2.c_2<c_2> {
    /**
     * Default instance, returned by getDefaultInstanceForType and skipped by the builder's merge.
     * Its presence bits stay 0, so field 1 is not written even though the static block sets u to
     * 6.
     */
    public static final Dd.c_2 z = new Dd.c_2(0);
    /**
     * Parser passed to input.g() wherever this message is nested; it only runs the parsing
     * constructor.
     */
    public static final Jd.b_2 A = new Jd.b_2() {
        @Override
        public final Object a(Jd.d_2 input, Jd.f_2 extensionRegistry) throws Jd.j_2 {
            return new Dd.c_2(input, extensionRegistry);
        }
    };
    /**
     * Cached isInitialized result: -1 not yet computed, 0 false, 1 true.
     */
    public byte x;
    /**
     * Cached serialized size, -1 until getSerializedSize first runs; no shown code resets it.
     */
    public int y;
    public List<t_2> v;
    public List<Integer> w;
    public int u;
    public final Jd.c_2 s;
    /**
     * Presence bits; bit 1 means field 1 was read or set and must be written out.
     */
    public int t;

    static {
        z.u = 6;
        z.v = Collections.emptyList();
        z.w = Collections.emptyList();
    }

    public c_2(int i) {
        this.x = -1;
        this.y = -1;
        this.s = Jd.c_2.r;
    }

    /**
     * Reads tags until tag 0, or until i() returns false for an unrecognized tag. Each tag is the
     * field number times eight plus the wire type, so 8 is field 1 as a varint, 18 is field 2
     * length-delimited, and 248 and 250 are field 31 as a single varint or as a packed run.
     */
    public c_2(Jd.d_2 input, Jd.f_2 extensionRegistry) throws Jd.j_2 {
        this.x = -1;
        this.y = -1;
        this.u = 6;
        this.v = Collections.emptyList();
        this.w = Collections.emptyList();
        Jd.c_2.b_2 unknownFieldsOutput = new Jd.c_2.b_2();
        Jd.e_2 unknownFieldsStream = Jd.e_2.j(unknownFieldsOutput, 1);
        boolean done = false;
        // Bit 2 marks v and bit 4 marks w as replaced by a fresh ArrayList, so the shared empty
        // list is never appended to and each list is created only on its first element.
        int mutableBits = 0;
        try {
            while (!done) {
                int tag = input.n();
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    this.t |= 1;
                    this.u = input.k();
                } else if (tag == 18) {
                    if ((mutableBits & 2) != 2) {
                        this.v = new ArrayList<>();
                        mutableBits |= 2;
                    }
                    this.v.add(input.g(t_2.D, extensionRegistry));
                } else if (tag == 248) {
                    if ((mutableBits & 4) != 4) {
                        this.w = new ArrayList<>();
                        mutableBits |= 4;
                    }
                    this.w.add(Integer.valueOf(input.k()));
                } else if (tag == 250) {
                    // packed form of field 31
                    int limit = input.d(input.k());
                    // An empty packed run leaves w as it was, since a new list is made only while
                    // b() is positive.
                    if ((mutableBits & 4) != 4 && input.b() > 0) {
                        this.w = new ArrayList<>();
                        mutableBits |= 4;
                    }
                    while (input.b() > 0) {
                        this.w.add(Integer.valueOf(input.k()));
                    }
                    input.c(limit);
                } else if (!i(input, unknownFieldsStream, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (Jd.j_2 e) {
            // The partly filled message travels on the exception so b_2.k() can still merge what
            // was read.
            e.r = this;
            throw e;
        } catch (IOException e) {
            Jd.j_2 wrapped = new Jd.j_2(e.getMessage());
            wrapped.r = this;
            throw wrapped;
        } finally {
            // Runs on success and failure alike, so even a partial message exposes only
            // unmodifiable lists.
            if ((mutableBits & 2) == 2) {
                this.v = Collections.unmodifiableList(this.v);
            }
            if ((mutableBits & 4) == 4) {
                this.w = Collections.unmodifiableList(this.w);
            }
            try {
                unknownFieldsStream.i();
            } catch (IOException e) {
                // the unknown fields read so far are kept
            } finally {
                // Assigned in an inner finally so s gets the buffered unknown fields even when i()
                // throws.
                this.s = unknownFieldsOutput.f();
            }
            h();
        }
    }

    public c_2(b_2 builder) {
        super(builder);
        this.x = -1;
        this.y = -1;
        this.s = builder.r;
    }

    public c_2() {
        this.x = -1;
        this.y = -1;
        throw null;
    }

    @Override
    public final void a(Jd.e_2 output) {
        // Fills the y cache before anything is written.
        getSerializedSize();
        Jd.h_2.c_2.a_2 extensionWriter = new Jd.h_2.c_2.a_2();
        if ((this.t & 1) == 1) {
            output.m(1, this.u);
        }
        for (int i = 0; i < this.v.size(); i++) {
            output.o(2, this.v.get(i));
        }
        for (int i2 = 0; i2 < this.w.size(); i2++) {
            output.m(31, this.w.get(i2).intValue());
        }
        extensionWriter.a(19000, output);
        output.r(this.s);
    }

    @Override
    public final Jd.p_2 getDefaultInstanceForType() {
        return z;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.y;
        if (size != -1) {
            return size;
        }
        int i = 0;
        if ((this.t & 1) == 1) {
            i = 0 + Jd.e_2.b(1, this.u);
        }
        for (int i2 = 0; i2 < this.v.size(); i2++) {
            i += Jd.e_2.d(2, this.v.get(i2));
        }
        int i3 = 0;
        for (int i4 = 0; i4 < this.w.size(); i4++) {
            i3 += Jd.e_2.c(this.w.get(i4).intValue());
        }
        // Each element of field 31 carries its own tag, and 248 exceeds 127, so that tag takes two
        // varint bytes. This is why w.size() * 2 is added to the value bytes counted in i3; for
        // example, two elements add 4 tag bytes.
        int size2 = e() + (this.s.size() + i + i3 + (this.w.size() * 2));
        this.y = size2;
        return size2;
    }

    @Override
    public final boolean isInitialized() {
        // Returns the cached answer when x is 0 or 1. Otherwise every t_2 in v and then d() must
        // pass, and the outcome is stored.
        byte b = this.x;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        for (int i = 0; i < this.v.size(); i++) {
            if (!this.v.get(i).isInitialized()) {
                this.x = 0;
                return false;
            }
        }
        if (!d()) {
            this.x = 0;
            return false;
        }
        this.x = 1;
        return true;
    }

    @Override
    public final Jd.p_2.a_2 newBuilderForType() {
        return new b_2();
    }

    @Override
    public final Jd.p_2.a_2 toBuilder() {
        b_2 builder = new b_2();
        builder.j(this);
        return builder;
    }

    /**
     * Builder whose u bits mean: 1, field 1 is set; 2, list w belongs to this builder and may be
     * appended to; 4, the same for x. Field v holds field 1 with the default 6.
     */
    public static final class b_2 extends Jd.h_2.b_2 {
        public List<t_2> w = Collections.emptyList();
        public List<Integer> x = Collections.emptyList();
        public int u;
        public int v = 6;

        @Override
        public final Jd.a_2.a_3 b_6(Jd.d_2 stream, Jd.f_2 extensionRegistry) throws Jd.j_2 {
            k(stream, extensionRegistry);
            return this;
        }

        @Override
        public final Jd.p_2.a_2 C(Jd.d_2 stream, Jd.f_2 extensionRegistry) throws Jd.j_2 {
            k(stream, extensionRegistry);
            return this;
        }

        /**
         * Throws Jd.v_2 rather than return a message whose isInitialized is false.
         */
        @Override
        public final Jd.p_2 build() {
            Dd.c_2 partial = h();
            if (partial.isInitialized()) {
                return partial;
            }
            throw new Jd.v_2();
        }

        /**
         * Snapshots through h(), which also freezes this builder's lists, so both builders share
         * them until either one copies on its next append.
         */
        @Override
        public final Jd.h_2.a_2 c_5() {
            b_2 builder = new b_2();
            builder.j(h());
            return builder;
        }

        @Override
        public final Object clone() {
            b_2 builder = new b_2();
            builder.j(h());
            return builder;
        }

        @Override
        public final Jd.h_2.a_2 d(Jd.h_2 message) {
            j((Dd.c_2) message);
            return this;
        }

        /**
         * Copies field 1 even when bit 1 is clear, so an unset builder yields u = 6 with t = 0.
         * The lists are wrapped unmodifiable and their ownership bits cleared because the built
         * message now shares them. For example, u = 7 becomes 1 here and result.t is 1.
         */
        public final Dd.c_2 h() {
            Dd.c_2 result = new Dd.c_2(this);
            int bits = this.u;
            int resultBits = (bits & 1) != 1 ? 0 : 1;
            result.u = this.v;
            if ((this.u & 2) == 2) {
                this.w = Collections.unmodifiableList(this.w);
                this.u &= -3;
            }
            result.v = this.w;
            if ((this.u & 4) == 4) {
                this.x = Collections.unmodifiableList(this.x);
                this.u &= -5;
            }
            result.w = this.x;
            result.t = resultBits;
            return result;
        }

        public final void j(Dd.c_2 other) {
            if (other != Dd.c_2.z) {
                if ((other.t & 1) == 1) {
                    int value = other.u;
                    this.u |= 1;
                    this.v = value;
                }
                // An empty builder list adopts the other message's list without copying and clears
                // its ownership bit. Otherwise the list is copied once if not already owned, and
                // the other elements are appended, so repeated values concatenate in merge order.
                if (!other.v.isEmpty()) {
                    if (this.w.isEmpty()) {
                        this.w = other.v;
                        this.u &= -3;
                    } else {
                        if ((this.u & 2) != 2) {
                            this.w = new ArrayList<>(this.w);
                            this.u |= 2;
                        }
                        this.w.addAll(other.v);
                    }
                }
                if (!other.w.isEmpty()) {
                    if (this.x.isEmpty()) {
                        this.x = other.w;
                        this.u &= -5;
                    } else {
                        if ((this.u & 4) != 4) {
                            this.x = new ArrayList<>(this.x);
                            this.u |= 4;
                        }
                        this.x.addAll(other.w);
                    }
                }
                g(other);
                this.r = this.r.e(other.s);
            }
        }

        /**
         * Parses one message from stream and merges it. If parsing throws Jd.j_2, the partial
         * message attached to the exception is merged first and the exception is then rethrown, so
         * fields read before a truncated input are kept.
         */
        public final void k(Jd.d_2 stream, Jd.f_2 extensionRegistry) throws Jd.j_2 {
            Dd.c_2 partial = null;
            Dd.c_2 parsed;
            try {
                try {
                    parsed = new Dd.c_2(stream, extensionRegistry);
                } catch (Jd.j_2 e) {
                    partial = (Dd.c_2) e.r;
                    throw e;
                }
            } catch (Throwable th) {
                // whatever was read before the failure is still merged
                if (partial != null) {
                    j(partial);
                }
                throw th;
            }
            j(parsed);
        }
    }
}
