/*
 * Holds a message with a single repeated field (number 1) of Dd.e_2 messages, plus unknown fields
 * in r. The parsing constructor collects the list. The nested builder merges parsed or existing
 * instances into its own list, copying it before the first append. Parsed and built instances
 * expose the list as unmodifiable, and the serialized size and initialization status are memoized
 * in u and t.
 */
package Dd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class d_2 extends Jd.h_2 implements Jd.q_2 {
    /**
     * Default instance; the static block gives it the empty list, and the builder's merge skips
     * it.
     */
    public static final Dd.d_2 v = new Dd.d_2();
    public static final Jd.b_2 w = new Jd.b_2() {
        @Override
        public final Object a(Jd.d_2 input, Jd.f_2 extensionRegistry) throws Jd.j_2 {
            return new Dd.d_2(input, extensionRegistry);
        }
    };
    /**
     * Cached isInitialized result: -1 unknown, 0 false, 1 true.
     */
    public byte t = -1;
    /**
     * Cached size, -1 until first computed.
     */
    public int u = -1;
    public List<Dd.e_2> s;
    public final Jd.c_2 r;

    static {
        v.s = Collections.emptyList();
    }

    public d_2(b_2 builder) {
        super(0);
        this.r = builder.r;
    }

    public d_2() {
        this.r = Jd.c_2.r;
    }

    /**
     * Tag 10 is field 1 length-delimited (1 * 8 + 2). Any other nonzero tag goes to input.q() with
     * the unknown-field stream, and a false result ends the loop just as tag 0 does.
     */
    public d_2(Jd.d_2 input, Jd.f_2 extensionRegistry) throws Jd.j_2 {
        this.s = Collections.emptyList();
        Jd.c_2.b_2 unknownFieldsOutput = new Jd.c_2.b_2();
        Jd.e_2 unknownFieldsStream = Jd.e_2.j(unknownFieldsOutput, 1);
        boolean done = false;
        // Set to 1 once s is replaced by a fresh ArrayList, so the shared empty list is never
        // appended to.
        int mutableBits = 0;
        try {
            while (!done) {
                int tag = input.n();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    if (mutableBits != 1) {
                        this.s = new ArrayList<>();
                        mutableBits = 1;
                    }
                    this.s.add(input.g(Dd.e_2.A, extensionRegistry));
                } else if (!input.q(tag, unknownFieldsStream)) {
                    done = true;
                }
            }
        } catch (Jd.j_2 e) {
            // The partial message travels on the exception so b_2.j() can merge it.
            e.r = this;
            throw e;
        } catch (IOException e) {
            Jd.j_2 wrapped = new Jd.j_2(e.getMessage());
            wrapped.r = this;
            throw wrapped;
        } finally {
            // Runs on every path, so even a partial message holds an unmodifiable list.
            if (mutableBits == 1) {
                this.s = Collections.unmodifiableList(this.s);
            }
            try {
                unknownFieldsStream.i();
            } catch (IOException e) {
                // the unknown fields read so far are kept
            } finally {
                // The inner finally makes sure r is assigned even if i() throws.
                this.r = unknownFieldsOutput.f();
            }
        }
    }

    @Override
    public final void a(Jd.e_2 output) {
        // Fills the u cache before writing.
        getSerializedSize();
        int i = 0;
        while (i < this.s.size()) {
            output.o(1, this.s.get(i));
            i++;
        }
        output.r(this.r);
    }

    @Override
    public final int getSerializedSize() {
        int i = this.u;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.s.size(); i3++) {
            i2 += Jd.e_2.d(1, this.s.get(i3));
        }
        // The size is the sum of each element's field size plus r.size(); there is no packed or
        // per-tag term here.
        int size = i2 + this.r.size();
        this.u = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.t;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // The message counts as initialized only if every element is; an empty list counts as
        // initialized.
        for (int i = 0; i < this.s.size(); i++) {
            if (!this.s.get(i).isInitialized()) {
                this.t = 0;
                return false;
            }
        }
        this.t = 1;
        return true;
    }

    @Override
    public final Jd.p_2.a_2 newBuilderForType() {
        return new b_2();
    }

    @Override
    public final Jd.p_2.a_2 toBuilder() {
        b_2 builder = new b_2();
        builder.h(this);
        return builder;
    }

    /**
     * Builder where bit 1 of s means t is this builder's own mutable list.
     */
    public static final class b_2 extends Jd.h_2.a_2 implements Jd.q_2 {
        public List<Dd.e_2> t = Collections.emptyList();
        public int s;

        @Override
        public final Jd.a_2.a_3 b_6(Jd.d_2 stream, Jd.f_2 extensionRegistry) throws Jd.j_2 {
            j(stream, extensionRegistry);
            return this;
        }

        @Override
        public final Jd.p_2.a_2 C(Jd.d_2 stream, Jd.f_2 extensionRegistry) throws Jd.j_2 {
            j(stream, extensionRegistry);
            return this;
        }

        /**
         * Throws Jd.v_2 rather than return an uninitialized message.
         */
        @Override
        public final Jd.p_2 build() {
            Dd.d_2 partial = g();
            if (partial.isInitialized()) {
                return partial;
            }
            throw new Jd.v_2();
        }

        @Override
        public final Jd.h_2.a_2 c_5() {
            b_2 builder = new b_2();
            builder.h(g());
            return builder;
        }

        @Override
        public final Object clone() {
            b_2 builder = new b_2();
            builder.h(g());
            return builder;
        }

        @Override
        public final Jd.h_2.a_2 d(Jd.h_2 message) {
            h((Dd.d_2) message);
            return this;
        }

        /**
         * Wraps t as unmodifiable and clears bit 1 because the built message shares the list; a
         * later merge copies it before appending.
         */
        public final Dd.d_2 g() {
            Dd.d_2 result = new Dd.d_2(this);
            if ((this.s & 1) == 1) {
                this.t = Collections.unmodifiableList(this.t);
                this.s &= -2;
            }
            result.s = this.t;
            return result;
        }

        /**
         * Skips the default instance. An empty builder list adopts the other message's list as is;
         * otherwise the list is copied once and the other elements appended. For example, [a]
         * merged with [b, c] gives [a, b, c].
         */
        public final void h(Dd.d_2 other) {
            if (other != Dd.d_2.v) {
                if (!other.s.isEmpty()) {
                    if (this.t.isEmpty()) {
                        this.t = other.s;
                        this.s &= -2;
                    } else {
                        if ((this.s & 1) != 1) {
                            this.t = new ArrayList<>(this.t);
                            this.s |= 1;
                        }
                        this.t.addAll(other.s);
                    }
                }
                this.r = this.r.e(other.r);
            }
        }

        /**
         * Parses and merges one message. On Jd.j_2 the partial message from the exception is
         * merged before the exception is rethrown.
         */
        public final void j(Jd.d_2 stream, Jd.f_2 extensionRegistry) throws Jd.j_2 {
            Dd.d_2 partial = null;
            Dd.d_2 parsed;
            try {
                try {
                    parsed = new Dd.d_2(stream, extensionRegistry);
                } catch (Jd.j_2 e) {
                    partial = (Dd.d_2) e.r;
                    throw e;
                }
            } catch (Throwable th) {
                // whatever was read before the failure is still merged
                if (partial != null) {
                    h(partial);
                }
                throw th;
            }
            h(parsed);
        }
    }
}
