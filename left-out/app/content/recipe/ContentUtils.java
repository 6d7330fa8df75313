/*
 * Gathers unrelated static helpers for the content code. They derive resolver contexts, close a
 * resource without losing the failure in flight, log geofence failures, and format %s templates
 * without throwing on bad arguments. Others read range-checked numeric system properties, parse
 * unsigned decimals that return null instead of throwing, and map entities and recipes to other
 * types. An instance takes on two roles: get supplies a value chosen by its kind, and
 * elapsedRealtime reports time since boot. The static helpers keep no state, so they can be called
 * in any order.
 */
package app.content.recipe;

import logs.Logger2;

import core.Lazy;
import core.LazyThreadSafetyMode;
import core.UInt;
import core.ULong;

import collections.CollectionUtils;
import collections.CollectionsKt2;

import collect.Intrinsics;

import gms.GeofenceException;
import gms.GeofenceStatusCodes;

import android.os.SystemClock;

import com.google.android.gms.internal.measurement.M4_2;
import com.google.android.gms.internal.measurement.N4_2;
import com.google.android.gms.internal.measurement.O4_2;
import com.google.android.gms.internal.measurement.R4_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.event.scheduleItem.ScheduleItem;

import concat.StringConcat;

import reflection.ClassMapping;

import serialmodule.SerializersModule;

import app.schedule.data2.ScheduleItemEntity;

import errors.Throwables;

import graphics.SolidFill;

import geometry.PackedOffset;

import java.io.Closeable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlinx.serialization.KSerializer;

import text.NumberParsing;
import text.Radix;

import geofence.GeofenceLogger;

import layout.Placeholder;

import platform.SystemProps;

import border.Outline;

import timing.TimeSource;

import suppliers.ValueSupplier;

import resolution.ResolveContext;

import typeresolve.AnnotationsContextInitializer;
import typeresolve.ChildContextInitializer;
import typeresolve.OwnerTypeResolver;
import typeresolve.ResolverComponents;
import typeresolve.TypeResolver;

import declarations.ContainingDeclaration;

import typeparams.TypeParameterOwner;

import annotations.AnnotationList;

import serialization.SerializationException;
import serialization.SerializerLookup;

public class ContentUtils implements ValueSupplier, TimeSource {
    /**
     * Fixed at construction and read only by get. Kinds 14, 15 and 16 choose particular sources,
     * and every other value falls through to the last one.
     */
    public final int kind;

    public ContentUtils(int kind) {
        this.kind = kind;
    }

    public static final Outline createMeasure(float width, long color) {
        return new Outline(width, new SolidFill(color));
    }

    // Packs the raw bits of both floats into one long, the first in the high half.
    public static final long packFloats(float first, float second) {
        // Masking to the low 32 bits stops a negative float's bit pattern from sign-extending into
        // the high half. For packFloats(1f, 2f) the result is 0x3F800000_40000000.
        long floatToRawIntBits = Float.floatToRawIntBits(second) & 4294967295L;
        int initialized = PackedOffset.initialized;
        return floatToRawIntBits | ((long) Float.floatToRawIntBits(first) << 32);
    }

    public static Placeholder createEmpty() {
        return new Placeholder(null);
    }

    /**
     * Derives a child context for a declaration, keeping the parent's components. When bit 2 of
     * mask is set, the type parameter owner is dropped and the parent's type resolver is reused;
     * otherwise an owner-specific resolver is built from the parent context. The Lazy is requested
     * with mode NONE, so it takes no lock.
     */
    public static ResolveContext withBounds$default(ResolveContext resolveContext, ContainingDeclaration containingDeclaration, TypeParameterOwner typeParameterOwner, int mask) {
        TypeParameterOwner upperTypeArgumentsStart = typeParameterOwner;
        if ((mask & 2) != 0) {
            upperTypeArgumentsStart = null;
        }
        Intrinsics.checkNotNullParameter(resolveContext, "<this>");
        Lazy lazy = j0_2.B(LazyThreadSafetyMode.NONE, new ChildContextInitializer(resolveContext, containingDeclaration));
        ResolverComponents components = (ResolverComponents) resolveContext.components;
        TypeResolver typeResolver = upperTypeArgumentsStart != null
                ? new OwnerTypeResolver(resolveContext, containingDeclaration, upperTypeArgumentsStart, 0)
                : (TypeResolver) resolveContext.typeResolver;
        return new ResolveContext(components, typeResolver, lazy);
    }

    /**
     * Does nothing for a null closeable. With no failure in flight, an exception from close
     * propagates. With one, the close failure is added to it as suppressed and swallowed here,
     * leaving the caller to rethrow the original.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    Throwables.addSuppressed(cause, closeException);
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions from close escape unwrapped. It is written as a throw so the
            // compiler treats this branch as ending.
            throw sneakyThrow(thrown);
        }
    }

    public static final ResolveContext withAdditionalAnnotations(ResolveContext resolveContext, AnnotationList annotationList) {
        Intrinsics.checkNotNullParameter(resolveContext, "<this>");
        Intrinsics.checkNotNullParameter(annotationList, "additionalAnnotations");
        // An empty annotation list returns the very same context, so callers cannot count on
        // getting a new instance.
        if (annotationList.isEmpty()) {
            return resolveContext;
        }
        Lazy lazy = j0_2.B(LazyThreadSafetyMode.NONE, new AnnotationsContextInitializer(resolveContext, annotationList));
        ResolverComponents components = (ResolverComponents) resolveContext.components;
        TypeResolver typeResolver = (TypeResolver) resolveContext.typeResolver;
        return new ResolveContext(components, typeResolver, lazy);
    }

    public static final boolean isZero(int i) {
        return i == 0;
    }

    public static final void logGeofenceError(GeofenceLogger geofenceLogger, int code) {
        Intrinsics.checkNotNullParameter(geofenceLogger, "<this>");
        String statusName;
        // Codes 1000 to 1002 and 1004 get fixed names, and every other code, 1003 included, is
        // named by GeofenceStatusCodes. For code 1001 the log line reads "Geofencing error [1001]:
        // GEOFENCE_TOO_MANY_GEOFENCES".
        if (code == 1000) {
            statusName = "GEOFENCE_NOT_AVAILABLE";
        } else if (code == 1001) {
            statusName = "GEOFENCE_TOO_MANY_GEOFENCES";
        } else if (code == 1002) {
            statusName = "GEOFENCE_TOO_MANY_PENDING_INTENTS";
        } else if (code == 1003 || code != 1004) {
            statusName = GeofenceStatusCodes.getStatusCodeString(code);
            Intrinsics.checkNotNullExpressionValue(statusName, "getStatusCodeString(...)");
        } else {
            statusName = "GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION";
        }
        Logger2.logError(geofenceLogger, "Geofencing error [" + code + "]: " + statusName, null, new Object[0], 6);
    }

    public static final void logGeofenceFailure(GeofenceLogger geofenceLogger, Throwable throwable) {
        Intrinsics.checkNotNullParameter(geofenceLogger, "<this>");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // A GeofenceException is logged by its status code alone, without its stack trace. Any
        // other throwable is passed to the logger whole.
        if (throwable instanceof GeofenceException) {
            logGeofenceError(geofenceLogger, ((GeofenceException) throwable).status.code);
        } else {
            Logger2.logError(geofenceLogger, "Geofencing error", throwable, new Object[0], 2);
        }
    }

    public static final Set<ContentRecipeKey> toKeys(Collection<? extends ContentRecipe> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Iterable<ContentRecipe> iterable = (Iterable) collection;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (ContentRecipe recipe : iterable) {
            arrayList.add(recipe.getKey());
        }
        // Duplicate keys collapse in the set, so it can be smaller than the input.
        return CollectionsKt2.toSet(arrayList);
    }

    /**
     * Replaces each element of args in place with its string form, so the caller's array changes.
     * It then fills each %s in order. Arguments left over once placeholders run out are appended
     * in brackets, and placeholders left once arguments run out stay literal. For "a %s b %s" with
     * (1, 2, 3) the result is "a 1 b 2 [3]".
     */
    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            if (arg == null) {
                args[index] = "null";
            } else {
                try {
                    args[index] = arg.toString();
                } catch (Exception exception) {
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    String objectString = new StringBuilder(hexString.length() + name.length() + 1)
                            .append(name).append('@').append(hexString).toString();
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + objectString, (Throwable) exception);
                    String exceptionName = exception.getClass().getName();
                    StringBuilder sb = new StringBuilder(objectString.length() + 9 + exceptionName.length());
                    sb.append("<");
                    sb.append(objectString);
                    sb.append(" threw ");
                    sb.append(exceptionName);
                    sb.append(">");
                    args[index] = sb.toString();
                }
            }
        }
        int placeholderIndex = 0;
        int start = 0;
        // Presizes the buffer for about 16 characters per argument.
        StringBuilder result = new StringBuilder(template.length() + (args.length * 16));
        while (true) {
            if (argIndex >= args.length) {
                break;
            }
            placeholderIndex = template.indexOf("%s", placeholderIndex);
            if (placeholderIndex == -1) {
                break;
            }
            result.append((CharSequence) template, start, placeholderIndex);
            result.append(args[argIndex]);
            placeholderIndex += 2;
            start = placeholderIndex;
            argIndex++;
        }
        result.append((CharSequence) template, start, template.length());
        if (argIndex < args.length) {
            result.append(" [");
            result.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                result.append(", ");
                result.append(args[rest]);
            }
            result.append(']');
        }
        return result.toString();
    }

    public static final KSerializer serializerOf(SerializersModule serializersModule, Type type) {
        Intrinsics.checkNotNullParameter(serializersModule, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        // Falls back to an exception naming the raw class's simple name. A class without one, such
        // as a local or anonymous class, is reported with fixed text instead.
        KSerializer serializer = SerializerLookup.serializerOrNull(serializersModule, type, true);
        if (serializer != null) {
            return serializer;
        }
        Class rawClass = SerializerLookup.rawClass(type);
        Intrinsics.checkNotNullParameter(rawClass, "<this>");
        String s = ClassMapping.kotlinClass(rawClass).getSimpleName();
        if (s == null) {
            s = "<local class name not available>";
        }
        throw new SerializationException(StringConcat.join("Serializer for class '", s, "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"));
    }

    /**
     * Returns defaultValue when the property is unset or a SecurityException blocks reading it. A
     * set value must parse as a long and lie within minValue..maxValue inclusive, otherwise
     * IllegalStateException is thrown. With range 1..10, "7" gives 7, while "0" and "abc" both
     * throw.
     */
    public static final long getLongProperty(String propertyName, long defaultValue, long minValue, long maxValue) {
        int initialized = SystemProps.initialized;
        String value = null;
        try {
            value = System.getProperty(propertyName);
        } catch (SecurityException ignored) {
        }
        if (value != null) {
            Long parsed = NumberParsing.toLongOrNull(value);
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + value + "'").toString());
            }
            long longValue = parsed.longValue();
            boolean inRange = false;
            if (minValue <= longValue && longValue <= maxValue) {
                inRange = true;
            }
            if (!inRange) {
                throw new IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + longValue + "'").toString());
            }
            defaultValue = longValue;
        }
        return defaultValue;
    }

    public static int getIntProperty(String propertyName, int defaultValue, int mask) {
        // The minimum is always 1, and bit 8 of mask raises the maximum from 2097150 to
        // Integer.MAX_VALUE. The cast back to int loses nothing, since the result is either in
        // range or the int default.
        return (int) getLongProperty(propertyName, defaultValue, 1, (mask & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    public static final ScheduleItem toScheduleItem(ScheduleItemEntity scheduleItemEntity) {
        Intrinsics.checkNotNullParameter(scheduleItemEntity, "<this>");
        ScheduleItem.Companion.getClass();
        // Copies the fields one to one; nothing is converted or checked beyond the receiver being
        // non-null.
        return new ScheduleItem(scheduleItemEntity.id, scheduleItemEntity.activityId, scheduleItemEntity.stageId, scheduleItemEntity.name, scheduleItemEntity.subtitle, scheduleItemEntity.description, scheduleItemEntity.photos, scheduleItemEntity.tags, scheduleItemEntity.performerIds);
    }

    @Override
    public Object get() {
        // Kinds 14 and 16 narrow their source's value to int, 15 returns it unconverted, and any
        // other kind reads from a second source.
        switch (this.kind) {
            case 14:
                return (int) ((M4_2) N4_2.s.get()).p0();
            case 15:
                return ((M4_2) N4_2.s.get()).S();
            case 16:
                return (int) ((M4_2) N4_2.s.get()).j();
            default:
                return (int) ((R4_2) O4_2.s.get()).a();
        }
    }

    @Override
    public long elapsedRealtime() {
        // Counts milliseconds since boot, deep sleep included, so wall-clock changes do not affect
        // it.
        return SystemClock.elapsedRealtime();
    }

    public boolean isActive() {
        throw null;
    }

    public void setActive(boolean active) {
        throw null;
    }

    public void setPending(boolean pending) {
        throw null;
    }

    /**
     * Returns null instead of throwing on empty input, a sign other than a leading '+' followed by
     * digits, any non-digit, or overflow. For example, "+42" gives 42, while "-1" and "+" give
     * null. Unlike parseUnsignedLong, str is not checked for null.
     */
    public static final UInt parseUnsignedInt(String str) {
        Radix.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char firstChar = str.charAt(0);
        int index;
        // Any first character that sorts below '0' is treated as a sign, and only '+' with at
        // least one more character passes.
        if (Intrinsics.compare(firstChar, 48) < 0) {
            index = 1;
            if (length == 1 || firstChar != '+') {
                return null;
            }
        } else {
            index = 0;
        }
        // Above this value a further digit may overflow.
        int limit = 119304647;
        for (; index < length; index++) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // The first time result exceeds the smaller limit, the limit is raised to the unsigned
            // maximum divided by ten. Exceeding that raised limit means the next multiply by ten
            // would overflow, so null is returned.
            if (Integer.compareUnsigned(result, limit) > 0) {
                if (limit != 119304647) {
                    return null;
                }
                limit = Integer.divideUnsigned(-1, 10);
                if (Integer.compareUnsigned(result, limit) > 0) {
                    return null;
                }
            }
            int scaled = result * 10;
            result = digit + scaled;
            // Catches overflow from adding the last digit: the sum wraps below scaled.
            // "4294967295" parses to all 32 bits set, while "4294967296" wraps and returns null.
            if (Integer.compareUnsigned(result, scaled) < 0) {
                return null;
            }
        }
        return new UInt(result);
    }

    /**
     * Keeps the same rules as parseUnsignedInt but over 64 bits, and rejects a null str.
     * "18446744073709551615" gives all 64 bits set; one more than that wraps and returns null.
     */
    public static final ULong parseUnsignedLong(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Radix.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int index = 0;
        char firstChar = str.charAt(0);
        if (Intrinsics.compare(firstChar, 48) < 0) {
            index = 1;
            if (length == 1 || firstChar != '+') {
                return null;
            }
        }
        long radix = 10;
        long result = 0L;
        // Above this value a further digit may overflow.
        long limit = 512409557603043100L;
        for (; index < length; index++) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (Long.compareUnsigned(result, limit) > 0) {
                if (limit != 512409557603043100L) {
                    return null;
                }
                limit = Long.divideUnsigned(-1L, radix);
                if (Long.compareUnsigned(result, limit) > 0) {
                    return null;
                }
            }
            long scaled = result * radix;
            // The mask widens digit to long before it is added.
            result = (digit & 0xffffffffL) + scaled;
            if (Long.compareUnsigned(result, scaled) < 0) {
                return null;
            }
        }
        return new ULong(result);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
