/*
 * Serializes kotlinx JsonArray values by handing the decoder or encoder to a list serializer that
 * Ae.a_2.a builds over Ee.o_2.a, and wraps each decoded list in a JsonArray. Both directions first
 * pass the decoder or encoder to a C.g_2 call. The nested descriptor reports the fixed JsonArray
 * serial name. It answers structural questions with constants or forwards them to the list
 * serializer's descriptor.
 */
package json;

import Gc.B_2;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;

public final class JsonArraySerializer implements KSerializer<JsonArray> {
    public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();
    public static final JsonArrayDescriptor descriptor = JsonArrayDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        C.g_2.f(decoder);
        return new JsonArray((List) Ae.a_2.a(Ee.o_2.a).deserialize(decoder));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonArray jsonArray = (JsonArray) obj;
        // A null value fails here with the parameter name "value", before anything reaches the
        // encoder.
        Intrinsics.checkNotNullParameter(jsonArray, "value");
        C.g_2.e(encoder);
        Ae.a_2.a(Ee.o_2.a).serialize(encoder, jsonArray);
    }

    public static final class JsonArrayDescriptor implements SerialDescriptor {
        public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
        public static final String serialName = "kotlinx.serialization.json.JsonArray";
        /**
         * Taken once per descriptor instance, and the index-based methods below forward to it.
         */
        public final De.d_2 delegate = Ae.a_2.a(Ee.o_2.a).b;

        @Override
        public final String getSerialName() {
            return serialName;
        }

        @Override
        public final boolean c() {
            this.delegate.getClass();
            return false;
        }

        @Override
        public final int getElementIndex(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            // Name lookups are answered by the delegate rather than by parsing the name here.
            return this.delegate.d(name);
        }

        @Override
        public final int getElementsCount() {
            this.delegate.getClass();
            // A single element is always reported, whatever the array's actual length.
            return 1;
        }

        @Override
        public final String getElementName(int i) {
            this.delegate.getClass();
            // Names come from the index itself, so index 3 is named "3".
            return String.valueOf(i);
        }

        @Override
        public final List<Annotation> getElementAnnotations(int i) {
            this.delegate.g(i);
            return B_2.r;
        }

        @Override
        public final SerialDescriptor getElementDescriptor(int i) {
            return this.delegate.h(i);
        }

        @Override
        public final Be.m_2 getKind() {
            this.delegate.getClass();
            return Be.n_2.b_2.a;
        }

        @Override
        public final boolean isElementOptional(int i) {
            // The delegate sees the index first, and every element is then reported as required.
            this.delegate.j(i);
            return false;
        }

        @Override
        public final List<Annotation> getAnnotations() {
            this.delegate.getClass();
            return B_2.r;
        }

        @Override
        public final boolean m() {
            this.delegate.getClass();
            return false;
        }
    }
}
