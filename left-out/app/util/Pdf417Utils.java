/*
 * Gathers unrelated static helpers and implements two interfaces on one class: a PDF417 barcode
 * encoder, a supplier, Compose helpers, index checks, package-fragment lookup, byte escaping,
 * reflection and coroutine helpers. The barcode path has a fixed order: encode reads the hints,
 * turns the text into codewords, picks a grid size, pads the data, adds error-correction codewords
 * and draws the rows. It then calls rotateArray and bitMatrixFrombitArray to turn the module rows
 * into the output matrix. Only get() and encode() read the instance field; every other method is
 * static and keeps no shared state.
 */
package app.util;

import app.data.LocalValueKey;
import app.data.ScopeUpdateScope;

import com.google.android.gms.internal.measurement.M4_2;
import com.google.android.gms.internal.measurement.N4_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.l5_2;
import com.google.android.gms.internal.measurement.q5_2;
import com.google.android.gms.internal.measurement.r5_2;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;

public class Pdf417Utils implements barcode.Writer, suppliers.ValueSupplier {
    /**
     * Set once by the constructor; get() switches on it to choose which supplier to read, with 22
     * and 23 as special cases and any other value using the default branch.
     */
    public final int kind;

    public Pdf417Utils(int kind) {
        this.kind = kind;
    }

    public static final models.Record toDomain(entities.RecordEntity entity) {
        // Copies every field of the entity one to one into the domain record; no field is
        // transformed or defaulted here.
        collect.Intrinsics.checkNotNullParameter(entity, "<this>");
        List<String> links = entity.links;
        Integer position = entity.position;
        long id = entity.id;
        String name = entity.name;
        String title = entity.title;
        String description = entity.description;
        List<String> tags = entity.tags;
        return new models.Record(id, position, name, title, description, tags, links);
    }

    public static final Class loadClassOrNull(ClassLoader loader, String fqName) {
        collect.Intrinsics.checkNotNullParameter(fqName, "fqName");
        Class loaded = null;
        try {
            // Passing false for initialize loads the class without running its static
            // initializers.
            loaded = Class.forName(fqName, false, loader);
        } catch (ClassNotFoundException e) {
            // missing class: result stays null
        }
        return loaded;
    }

    // First value in the high 32 bits, second in the low 32 bits.
    public static final long packInts(int high, int low) {
        // Masking low with 0xffffffffL stops its sign from spreading into the high half; for
        // example high 1 and low -1 give 0x00000001FFFFFFFF instead of -1.
        return low & 0xffffffffL | (long) high << 32;
    }

    public static final void provideSaveableStateHolder(composable.ComposableContent content, app.data.Composer composer, int changed) {
        app.data.ComposerImpl restartComposer = composer.startRestartGroup(674185128);
        // The group is skipped only when the low two change bits equal 2, meaning content is known
        // to be unchanged, and the composer allows skipping.
        if ((changed & 3) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            Object[] inputs = new Object[1];
            // The parent registry read here is used both as the rememberSaveable input and as the
            // fallback registry for the restorer and factory, so a new parent registry forces a
            // new holder.
            LocalValueKey localRegistry = saveable.SaveableRegistries.LOCAL_REGISTRY;
            saveable.SaveableRegistry parentRegistry = (saveable.SaveableRegistry) restartComposer.consume(localRegistry);
            inputs[0] = parentRegistry;
            HolderSaver save = HolderSaver.INSTANCE;
            HolderRestorer restore = new HolderRestorer(parentRegistry, 0);
            savers.LambdaSaver defaultSaver = saveable.SaverDefaults.DEFAULT_SAVER;
            savers.LambdaSaver saver = new savers.LambdaSaver(save, restore);
            boolean registryChanged = restartComposer.changedInstance(parentRegistry);
            Object remembered = restartComposer.rememberedValue();
            // The factory is rebuilt when the parent registry instance changes or when nothing has
            // been remembered yet, so the holder never captures a stale registry.
            if (registryChanged || remembered == app.data.Composer.Companion.Empty) {
                remembered = new HolderFactory(parentRegistry);
                restartComposer.updateRememberedValue(remembered);
            }
            // The holder is saved through the save/restore saver pair and recreated from the
            // remembered factory when there is no saved state.
            StateHolder holder = (StateHolder) remember.SaveableRemember.rememberSaveable(inputs, saver, (functions.Function0) remembered, restartComposer, 0, 4);
            // Content runs with the holder provided under the same local key it was read from, so
            // nested saveable calls register with the holder instead of the parent registry.
            app.data.CompositionLocals.provide(localRegistry.provides(holder),
                    composable.ComposableLambdas.remember(1863926504, new HolderContent(holder, content), restartComposer),
                    restartComposer, 56);
        }
        // When the group needs recomposition, the restart block re-enters this function with the
        // same content and change flags.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.block = new HolderRestart(content, changed);
        }
    }

    public static final void ClickableButton(functions.Function0 onClick, material.InteractionSource interactionSource, ui.Modifier modifier, composable.ComposableContent content, app.data.Composer composer, int changed) {
        collect.Intrinsics.checkNotNullParameter(onClick, "onClick");
        collect.Intrinsics.checkNotNullParameter(modifier, "modifier");
        app.data.ComposerImpl restartComposer = composer.startRestartGroup(740860324);
        int dirty;
        // Each parameter has a three-bit slot in changed; when its slot is zero the composer is
        // asked, and the result sets 4 for changed or 2 for unchanged. For example, an unchanged
        // onClick gives dirty bit 2.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(interactionSource) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 2048 : 1024;
        }
        // Mask 0x493 keeps the low bit plus the middle bit of each of the four slots; a result of
        // 1170 (0x492) means all four reported unchanged, and only then may the body be skipped.
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The button gets a 48 percent corner shape; the modifier passed on is the caller's
            // modifier with two layout wrappers applied using 24 and 58.
            shapes.CornerShape shape = shapes.CornerShapes.percent(48);
            material.Buttons.button(onClick,
                    androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 24, 0), 58),
                    false, shape, interactionSource, null, null,
                    composable.ComposableLambdas.remember(747668404, new buttons.ButtonContent(content), restartComposer),
                    restartComposer,
                    dirty & 0xe | 0x30000000 | dirty << 9 & 0xe000);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.block = new buttons.ButtonRestart(onClick, interactionSource, modifier, content, changed);
        }
    }

    public static void addSuppressedSafely(Throwable throwable, Throwable exception) {
        collect.Intrinsics.checkNotNullParameter(throwable, "<this>");
        collect.Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed rejects a throwable suppressing itself, so that pair is skipped
        // rather than raising an error.
        if (throwable != exception) {
            platform.PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }

    public static final void checkElementIndex(int index, int size) {
        // Element indexes must lie in [0, size); for size 3, index 3 fails here.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(messages.Messages.concat(index, size, "index: ", ", size: "));
        }
    }

    public static final void checkPositionIndex(int index, int size) {
        // Position indexes may equal size, so for size 3 the values 0 to 3 pass.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(messages.Messages.concat(index, size, "index: ", ", size: "));
        }
    }

    public static final void checkFromToIndex(int fromIndex, int toIndex, int size) {
        // Bounds are checked before order, so fromIndex -1 gives IndexOutOfBoundsException even if
        // it also exceeds toIndex; a range such as 4..2 within size gives
        // IllegalArgumentException.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(messages.Messages.concat(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    public static final void collectPackageFragments(providers.PackageFragmentProvider provider, names.FqName fqName, ArrayList list) {
        collect.Intrinsics.checkNotNullParameter(provider, "<this>");
        collect.Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Optimized providers fill the list themselves; other providers return a collection that
        // is appended whole.
        if (provider instanceof providers.PackageFragmentProviderOptimized) {
            ((providers.PackageFragmentProviderOptimized) provider).collectPackageFragments(fqName, list);
        } else {
            list.addAll((Collection) provider.getPackageFragments(fqName));
        }
    }

    public static final boolean intsEqual(int first, int second) {
        return first == second;
    }

    // Escapes the bytes as a C-style string literal body.
    public static String escapeBytes(androidx.datastore.preferences.protobuf.ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int index = 0; index < bytes.size(); index++) {
            byte value = bytes.byteAt(index);
            // Double quote (34), single quote (39) and backslash (92) are escaped before the
            // switch, and control codes 7 to 13 get their letter escapes.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                {
                                    builder.append("\\a");
                                    break;
                                }
                            case 8:
                                {
                                    builder.append("\\b");
                                    break;
                                }
                            case 9:
                                {
                                    builder.append("\\t");
                                    break;
                                }
                            case 10:
                                {
                                    builder.append("\\n");
                                    break;
                                }
                            case 11:
                                {
                                    builder.append("\\v");
                                    break;
                                }
                            case 12:
                                {
                                    builder.append("\\f");
                                    break;
                                }
                            case 13:
                                {
                                    builder.append("\\r");
                                    break;
                                }
                            default:
                                {
                                    // Printable ASCII from space to tilde is copied as it is.
                                    if (value >= 32 && value <= 126) {
                                        builder.append((char) value);
                                        break;
                                    }
                                    builder.append('\\');
                                    // Any other byte is written as three octal digits of its
                                    // unsigned value, because the unsigned shift and masks ignore
                                    // the sign-extended upper bits; for example byte -128 gives 2,
                                    // 0, 0, that is a backslash followed by 200.
                                    builder.append((char) ((value >>> 6 & 3) + 48));
                                    builder.append((char) ((value >>> 3 & 7) + 48));
                                    builder.append((char) ((value & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    // Escapes the bytes as a C-style string literal body.
    public static String escapeBytes(com.google.protobuf.ByteString bytes) {
        // Same mapping as the other overload, applied to this ByteString type.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int index = 0; index < bytes.size(); index++) {
            byte value = bytes.byteAt(index);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                {
                                    builder.append("\\a");
                                    break;
                                }
                            case 8:
                                {
                                    builder.append("\\b");
                                    break;
                                }
                            case 9:
                                {
                                    builder.append("\\t");
                                    break;
                                }
                            case 10:
                                {
                                    builder.append("\\n");
                                    break;
                                }
                            case 11:
                                {
                                    builder.append("\\v");
                                    break;
                                }
                            case 12:
                                {
                                    builder.append("\\f");
                                    break;
                                }
                            case 13:
                                {
                                    builder.append("\\r");
                                    break;
                                }
                            default:
                                {
                                    if (value >= 32 && value <= 126) {
                                        builder.append((char) value);
                                        break;
                                    }
                                    builder.append('\\');
                                    builder.append((char) ((value >>> 6 & 3) + 48));
                                    builder.append((char) ((value >>> 3 & 7) + 48));
                                    builder.append((char) ((value & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    // Reflectively calls the "serializer" getter taking one KSerializer per type argument.
    public static final KSerializer invokeSerializerGetter(Object companion, KSerializer... serializers) {
        try {
            KSerializer serializer = null;
            try {
                int length = serializers.length;
                int index = 0;
                Class[] parameterTypes;
                // One KSerializer.class entry per argument makes the lookup match a getter whose
                // arity equals the number of type-argument serializers passed.
                if (length == 0) {
                    parameterTypes = new Class[0];
                } else {
                    int count = serializers.length;
                    parameterTypes = new Class[count];
                    for (; index < count; index++) {
                        parameterTypes[index] = KSerializer.class;
                    }
                }
                // getDeclaredMethod searches only the companion's own class, not its superclasses.
                Object result = companion.getClass().getDeclaredMethod("serializer", Arrays.copyOf(parameterTypes, parameterTypes.length))
                        .invoke(companion, Arrays.copyOf(serializers, serializers.length));
                // A getter result that is not a KSerializer yields null, as a missing getter does.
                if (result instanceof KSerializer) {
                    serializer = (KSerializer) result;
                }
            } catch (NoSuchMethodException e) {
                // no getter: result stays null
            } catch (InvocationTargetException e) {
                // The exception is rewrapped so that its message comes from the underlying cause,
                // or from the original wrapper when the cause has no message.
                Throwable cause = e.getCause();
                if (cause != null) {
                    String message;
                    throw new InvocationTargetException(cause,
                            (message = cause.getMessage()) == null ? e.getMessage() : message);
                }
                throw e;
            }
            return serializer;
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, is rethrown as it is through rethrow, so
            // callers see the original exception without a throws clause.
            throw rethrow(undeclared);
        }
    }

    public static final boolean isEmpty(providers.PackageFragmentProvider provider, names.FqName fqName) {
        collect.Intrinsics.checkNotNullParameter(provider, "<this>");
        collect.Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Optimized providers answer emptiness directly; other providers build the full fragment
        // list and test whether it is empty.
        return provider instanceof providers.PackageFragmentProviderOptimized
                ? ((providers.PackageFragmentProviderOptimized) provider).isEmpty(fqName)
                : packageFragments(provider, fqName).isEmpty();
    }

    public static sequences.SequenceBuilderIterator iterator(functions.Function2 block) {
        sequences.SequenceBuilderIterator iterator = new sequences.SequenceBuilderIterator<>();
        // The iterator is both the receiver and the completion of the coroutine, so each resume
        // runs the block until its next yield and returns control to the iterator.
        iterator.nextStep = barcode.CoroutineStarter.createUnintercepted(iterator, iterator, block);
        return iterator;
    }

    public static final ui.Modifier gestureIf(ui.Modifier modifier, GestureState state, GestureOptions options, nodes.GestureDispatcher dispatcher, gestures.FlingHandler flingHandler, boolean enabled, app.data.Composer composer, int changed) {
        if (!enabled) {
            // Separate replace-group keys for the enabled and disabled branches keep their
            // remembered slots apart, so switching enabled discards the remembered element.
            composer.startReplaceGroup(-1890658823);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1890632411);
            // For each input, the element is marked invalid when its change bits are uncertain and
            // the composer reports a change, or when the bits already say changed (32, 256, 2048,
            // 16384 or 131072 in that input's slot).
            int invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.changed(state) || (changed & 0x30) == 32 ? 1 : 0)
                    | ((changed & 0x380 ^ 0x180) > 256 && composer.changed(options) || (changed & 0x180) == 256 ? 1 : 0)
                    | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.changed(false) || (changed & 0xc00) == 2048 ? 1 : 0)
                    | ((0xe000 & changed ^ 0x6000) > 16384 && composer.changed(dispatcher) || (changed & 0x6000) == 16384 ? 1 : 0)
                    | ((0x70000 & changed ^ 0x30000) > 131072 && composer.changed(flingHandler) || (changed & 0x30000) == 131072 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            // A new gesture element is built only when an input changed or nothing was remembered
            // yet; otherwise the earlier element is reused, so the modifier chain stays equal
            // across recompositions.
            if (invalid != 0 || remembered == app.data.Composer.Companion.Empty) {
                remembered = new GestureElement(state, options, dispatcher, flingHandler);
                composer.updateRememberedValue(remembered);
            }
            modifier = modifier.then((GestureElement) remembered);
            composer.endReplaceGroup();
        }
        return modifier;
    }

    // Alternates characters of both strings; the first may be one longer.
    public static String interleave(String first, String second) {
        int difference = first.length() - second.length();
        // The first string must be as long as the second or exactly one longer; for example "ace"
        // and "bd" give "abcde", while "a" and "bc" are rejected.
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length = first.length();
        int capacity = second.length() + length;
        StringBuilder builder = new StringBuilder(capacity);
        for (int index = 0; index < first.length(); index++) {
            builder.append(first.charAt(index));
            // The check only matters on the last step when the first string is one longer.
            if (second.length() > index) {
                builder.append(second.charAt(index));
            }
        }
        return builder.toString();
    }

    public static final callbacks.Callback newCallback(functions.Function0 factory) {
        // The ref is filled after construction so the callback can reach itself through the ref it
        // was given.
        runtime.ObjectRef ref = new runtime.ObjectRef<>();
        refs.RefCallback callback = new refs.RefCallback(ref, factory);
        ref.element = callback;
        return callback;
    }

    public static final ArrayList packageFragments(providers.PackageFragmentProvider provider, names.FqName fqName) {
        collect.Intrinsics.checkNotNullParameter(provider, "<this>");
        collect.Intrinsics.checkNotNullParameter(fqName, "fqName");
        ArrayList list = new ArrayList<>();
        collectPackageFragments(provider, fqName, list);
        return list;
    }

    /**
     * Generic erasure turns the cast into a no-op, so a checked throwable passes through without
     * being declared; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static common.BitMatrix bitMatrixFrombitArray(byte[][] input, int margin) {
        // The margin is added on every side, so a 10x4 input with margin 2 becomes a 14x8 matrix.
        int doubleMargin = margin * 2;
        int width = input[0].length + doubleMargin;
        int height = input.length + doubleMargin;
        common.BitMatrix output = new common.BitMatrix(width, height);
        int[] bits = output.bits;
        int bitCount = bits.length;
        for (int index = 0; index < bitCount; index++) {
            bits[index] = 0;
        }
        // Rows are written bottom-up: with margin 2 and three input rows (height 7), input rows 0,
        // 1 and 2 land on y = 4, 3 and 2.
        int nextY = height - margin;
        for (int inputY = 0; inputY < input.length; inputY++) {
            int outputY = nextY - 1;
            byte[] row = input[inputY];
            for (int inputX = 0; inputX < input[0].length; inputX++) {
                // Only cells holding exactly 1 set a bit; any other value stays clear.
                if (row[inputX] == 1) {
                    output.set(inputX + margin, outputY);
                }
            }
            nextY = outputY;
        }
        return output;
    }

    public static byte[][] rotateArray(byte[][] input) {
        // Rotates a quarter turn clockwise: a matrix with r rows and c columns becomes c rows by r
        // columns, and the first input row becomes the last output column. Every row must be as
        // long as the first row.
        byte[][] rotated = new byte[input[0].length][input.length];
        for (int row = 0; row < input.length; row++) {
            int target = (input.length - row) - 1;
            for (int column = 0; column < input[0].length; column++) {
                rotated[column][target] = input[row][column];
            }
        }
        return rotated;
    }

    public static final Object runSuspendCatching(scopes.ScopeCoroutine coroutine, scopes.ScopeCoroutine receiver, functions.Function2 block) {
        try {
            Object result;
            try {
                // The block is called with the receiver and the coroutine, which serves as its
                // continuation.
                runtime.TypeIntrinsics.beforeCheckcastToFunctionOfArity(2, block);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable e) {
                // A throw from the block is turned into a failed result and goes through the same
                // completion logic as a normal result.
                result = new jobs.CompletedExceptionally(e, false);
            }
            Object suspended = coroutines.CoroutineSingletons.COROUTINE_SUSPENDED;
            // When the block suspended, the marker is passed back without completing the
            // coroutine.
            if (result != suspended) {
                Object state = coroutine.makeCompletingOnce(result);
                // If the coroutine is already completing or is waiting for its children, the
                // suspension marker is returned. A failed state rethrows its cause, and any other
                // state is unboxed and returned.
                if (state != jobs.JobSupportKt.COMPLETING_ALREADY && state != jobs.JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    if (state instanceof jobs.CompletedExceptionally) {
                        throw ((jobs.CompletedExceptionally) state).cause;
                    }
                    suspended = jobs.JobSupportKt.unboxState(state);
                }
            }
            return suspended;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void throwIllegalStateWithMessage(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public Object get() {
        switch (kind) {
            // Each branch reads a different supplier and calls its own accessor; kind values other
            // than 22 and 23 fall to the default branch.
            case 22:
                return ((q5_2) r5_2.s.get()).b();
            case 23:
                return ((M4_2) N4_2.s.get()).r0();
            default:
                return ((k5_2) l5_2.s.get()).a();
        }
    }

    @Override
    public common.BitMatrix encode(String contents, barcode.BarcodeFormat format, int width, int height, Map hints) throws barcode.WriterException {
        // Only the PDF417 format is accepted; any other format fails before any hint is read.
        if (format != barcode.BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got ".concat(String.valueOf(format)));
        }
        // The defaults when no hint is given are: automatic compaction, non-compact rows, 2 to 30
        // columns and rows, margin 30, error correction level 2, and the coder's default charset.
        pdf417.CompactionMode compaction = pdf417.CompactionMode.AUTO;
        barcode.EncodeHintType compactHint = barcode.EncodeHintType.PDF417_COMPACT;
        boolean compact;
        if (hints.containsKey(compactHint)) {
            compact = Boolean.parseBoolean(hints.get(compactHint).toString());
        } else {
            compact = false;
        }
        barcode.EncodeHintType compactionHint = barcode.EncodeHintType.PDF417_COMPACTION;
        if (hints.containsKey(compactionHint)) {
            compaction = pdf417.CompactionMode.valueOf(hints.get(compactionHint).toString());
        }
        barcode.EncodeHintType dimensionsHint = barcode.EncodeHintType.PDF417_DIMENSIONS;
        int maxRows;
        int minCols;
        int maxCols;
        int minRows;
        if (hints.containsKey(dimensionsHint)) {
            pdf417.DimensionsHint dimensions = (pdf417.DimensionsHint) hints.get(dimensionsHint);
            maxRows = dimensions.getMaxRows();
            minCols = dimensions.getMinCols();
            maxCols = dimensions.getMaxCols();
            minRows = dimensions.getMinRows();
        } else {
            maxRows = 30;
            minCols = 2;
            maxCols = 30;
            minRows = 2;
        }
        barcode.EncodeHintType marginHint = barcode.EncodeHintType.MARGIN;
        int margin;
        if (hints.containsKey(marginHint)) {
            margin = Integer.parseInt(hints.get(marginHint).toString());
        } else {
            margin = 30;
        }
        barcode.EncodeHintType errorCorrectionHint = barcode.EncodeHintType.ERROR_CORRECTION;
        int errorLevel;
        if (hints.containsKey(errorCorrectionHint)) {
            errorLevel = Integer.parseInt(hints.get(errorCorrectionHint).toString());
        } else {
            errorLevel = 2;
        }
        barcode.EncodeHintType charsetHint = barcode.EncodeHintType.CHARACTER_SET;
        boolean hasCharset = hints.containsKey(charsetHint);
        int[] dimension = null;
        Charset requestedCharset;
        if (hasCharset) {
            requestedCharset = Charset.forName(hints.get(charsetHint).toString());
        } else {
            requestedCharset = null;
        }
        // Levels run from 0 to 8, so the shift below stays small.
        if (errorLevel < 0 || errorLevel > 8) {
            throw new IllegalArgumentException("Error correction level must be between 0 and 8!");
        }
        // The shift adds one to the level first: level 2 gives 8 error-correction codewords and
        // level 8 gives 512.
        int errorCorrectionCodewords = 1 << errorLevel + 1;
        byte[] lookupTable = pdf417.HighLevelCoder.LOOKUP_TABLE;
        StringBuilder codewords = new StringBuilder(contents.length());
        Charset defaultCharset = pdf417.HighLevelCoder.DEFAULT_CHARSET;
        Charset encoding;
        if (requestedCharset == null) {
            encoding = defaultCharset;
        } else {
            Charset selectedCharset;
            // An ECI designator is written only when the requested charset differs from the
            // default and has a known ECI entry; otherwise the data is simply encoded in that
            // charset.
            if (!defaultCharset.equals(requestedCharset)) {
                String charsetName = requestedCharset.name();
                selectedCharset = requestedCharset;
                common.CharacterSetECI eci = (common.CharacterSetECI) common.CharacterSetECI.NAME_TO_ECI.get(charsetName);
                if (eci != null) {
                    // ECI designator codeword ahead of the data
                    int eciValue = eci.values[0];
                    // Values below 900 take codeword 927 plus the value. Values below 810900 take
                    // 926 plus two codewords; for example ECI 1000 gives 926, 0, 100.
                    if (eciValue >= 0 && eciValue < 900) {
                        codewords.append('\u039f');
                        codewords.append((char) eciValue);
                    } else if (eciValue < 810900) {
                        codewords.append('\u039e');
                        codewords.append((char) (eciValue / 900 - 1));
                        codewords.append((char) (eciValue % 900));
                    } else {
                        if (eciValue >= 811800) {
                            throw new barcode.WriterException("ECI number not in valid range from 0..811799, but was "
                                    .concat(String.valueOf(eciValue)));
                        }
                        codewords.append('\u039d');
                        codewords.append((char) (810900 - eciValue));
                    }
                }
            } else {
                selectedCharset = requestedCharset;
            }
            encoding = selectedCharset;
        }
        int length = contents.length();
        int ordinal = compaction.ordinal();
        int finalMargin;
        int finalErrorLevel;
        boolean finalCompact;
        int finalMinCols;
        highLevel: {
            // Ordinal 1 sends the whole text through text compaction, ordinal 2 through byte
            // compaction in one call, and ordinal 3 through numeric compaction; any other ordinal
            // takes the automatic path.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // automatic compaction: mode 0 text, 1 byte, 2 numeric
                        int encodingMode = 0;
                        int position = 0;
                        while (true) {
                            int textSubMode = 0;
                            while (true) {
                                finalMargin = margin;
                                if (position < length) {
                                    int scanLength = contents.length();
                                    boolean savedCompact;
                                    int numericCount;
                                    if (position < scanLength) {
                                        char first = contents.charAt(position);
                                        savedCompact = compact;
                                        int index = position;
                                        char current = first;
                                        int digits = 0;
                                        // Counts the run of digits starting at the current
                                        // position; the loop stops at the first non-digit or at
                                        // the end of the contents.
                                        while (current >= '0' && current <= '9' && index < scanLength) {
                                            digits++;
                                            if (++index < scanLength) {
                                                current = contents.charAt(index);
                                            }
                                        }
                                        numericCount = digits;
                                    } else {
                                        savedCompact = compact;
                                        numericCount = 0;
                                    }
                                    // A run of 13 or more digits is written as codeword 902
                                    // followed by numeric compaction and leaves encodingMode at 2.
                                    // Shorter runs are absorbed into the text or byte run below.
                                    if (numericCount >= 13) {
                                        codewords.append('\u0386');
                                        pdf417.HighLevelCoder.encodeNumeric(position, numericCount, contents, codewords);
                                        position += numericCount;
                                        margin = finalMargin;
                                        compact = savedCompact;
                                        encodingMode = 2;
                                        break;
                                    }
                                    int textLength = contents.length();
                                    int textIndex = position;
                                    int savedMinCols;
                                    int savedErrorLevel;
                                    int textCount;
                                    while (true) {
                                        if (textIndex < textLength) {
                                            char textChar = contents.charAt(textIndex);
                                            savedMinCols = minCols;
                                            char current = textChar;
                                            savedErrorLevel = errorLevel;
                                            int digitRun = 0;
                                            // Digit runs shorter than 13 count as text. A run of
                                            // 13 ends the text run before those digits, which is
                                            // why digitRun is subtracted from textCount.
                                            while (digitRun < 13 && current >= '0' && current <= '9' && textIndex < textLength) {
                                                digitRun++;
                                                if (++textIndex < textLength) {
                                                    current = contents.charAt(textIndex);
                                                }
                                            }
                                            if (digitRun >= 13) {
                                                textCount = textIndex - position - digitRun;
                                                break;
                                            }
                                            if (digitRun > 0) {
                                                errorLevel = savedErrorLevel;
                                                minCols = savedMinCols;
                                                continue;
                                            }
                                            char candidate = contents.charAt(textIndex);
                                            // Besides printable ASCII, only tab, line feed and
                                            // carriage return count as text characters; anything
                                            // else ends the run.
                                            if (candidate == '\t' || candidate == '\n' || candidate == '\r'
                                                    || candidate >= ' ' && candidate <= '~') {
                                                textIndex++;
                                                errorLevel = savedErrorLevel;
                                                minCols = savedMinCols;
                                                continue;
                                            }
                                        } else {
                                            savedErrorLevel = errorLevel;
                                            savedMinCols = minCols;
                                        }
                                        textCount = textIndex - position;
                                        break;
                                    }
                                    // Text runs shorter than 5 switch to bytes unless the whole
                                    // contents is one digit run. For example "ABC1234567890123"
                                    // has a 3-character text run, so "ABC" goes out as bytes and
                                    // the 13 digits then follow in numeric mode.
                                    if (textCount < 5 && numericCount != length) {
                                        CharsetEncoder encoder = encoding.newEncoder();
                                        int binaryLength = contents.length();
                                        int binaryIndex;
                                        for (binaryIndex = position; binaryIndex < binaryLength; binaryIndex++) {
                                            char binaryChar = contents.charAt(binaryIndex);
                                            int digitRun = 0;
                                            int lookahead;
                                            // The byte run stops where 13 consecutive digits
                                            // begin, so those digits are left for numeric
                                            // compaction on the next pass.
                                            for (; digitRun < 13 && binaryChar >= '0' && binaryChar <= '9'; binaryChar = contents.charAt(lookahead)) {
                                                digitRun++;
                                                lookahead = binaryIndex + digitRun;
                                                if (lookahead >= binaryLength) {
                                                    break;
                                                }
                                            }
                                            if (digitRun >= 13) {
                                                break;
                                            }
                                            char candidate = contents.charAt(binaryIndex);
                                            // Each character of the byte run must be encodable in
                                            // the chosen charset, otherwise encoding fails with
                                            // its code point.
                                            if (!encoder.canEncode(candidate)) {
                                                throw new barcode.WriterException("Non-encodable character detected: " + candidate
                                                        + " (Unicode: " + (int) candidate + ")");
                                            }
                                        }
                                        int byteCount = binaryIndex - position;
                                        // At least one character is consumed, so the loop always
                                        // advances even when the byte run is empty.
                                        if (byteCount == 0) {
                                            byteCount = 1;
                                        }
                                        int end = position + byteCount;
                                        byte[] bytes = contents.substring(position, end).getBytes(encoding);
                                        // A single byte seen while in text mode is written with
                                        // mode argument 0, and encodingMode stays 0 afterwards.
                                        // Longer runs switch encodingMode to 1 and reset the text
                                        // submode.
                                        if (bytes.length == 1 && encodingMode == 0) {
                                            pdf417.HighLevelCoder.encodeBytes(bytes, 1, 0, codewords);
                                        } else {
                                            pdf417.HighLevelCoder.encodeBytes(bytes, bytes.length, encodingMode, codewords);
                                            encodingMode = 1;
                                            textSubMode = 0;
                                        }
                                        position = end;
                                        margin = finalMargin;
                                        errorLevel = savedErrorLevel;
                                        compact = savedCompact;
                                        minCols = savedMinCols;
                                        continue;
                                    }
                                    int subMode;
                                    // Coming back to text from another mode writes codeword 900
                                    // and restarts at submode 0.
                                    if (encodingMode != 0) {
                                        codewords.append('\u0384');
                                        subMode = 0;
                                        encodingMode = 0;
                                    } else {
                                        subMode = textSubMode;
                                    }
                                    textSubMode = pdf417.HighLevelCoder.encodeText(contents, position, textCount, codewords, subMode);
                                    position += textCount;
                                    margin = finalMargin;
                                    errorLevel = savedErrorLevel;
                                    compact = savedCompact;
                                    minCols = savedMinCols;
                                    continue;
                                }
                                finalErrorLevel = errorLevel;
                                finalCompact = compact;
                                finalMinCols = minCols;
                                break highLevel;
                            }
                        }
                    }
                    // Numeric-only compaction writes codeword 902 and then encodes every character
                    // as digits.
                    finalMargin = margin;
                    finalErrorLevel = errorLevel;
                    finalCompact = compact;
                    finalMinCols = minCols;
                    codewords.append('\u0386');
                    pdf417.HighLevelCoder.encodeNumeric(0, length, contents, codewords);
                } else {
                    finalMargin = margin;
                    finalErrorLevel = errorLevel;
                    finalCompact = compact;
                    finalMinCols = minCols;
                    byte[] bytes = contents.getBytes(encoding);
                    pdf417.HighLevelCoder.encodeBytes(bytes, bytes.length, 1, codewords);
                }
            } else {
                finalMargin = margin;
                finalErrorLevel = errorLevel;
                finalCompact = compact;
                finalMinCols = minCols;
                pdf417.HighLevelCoder.encodeText(contents, 0, length, codewords, 0);
            }
        }
        String dataCodewords = codewords.toString();
        int sourceCodewords = dataCodewords.length();
        // pick the column count whose aspect ratio is closest to 3
        float ratio = 0.0F;
        // needed counts the data, one length codeword and the error-correction codewords; rows is
        // needed divided by cols rounded up. For example, needed 20 with 3 columns gives 7 rows.
        for (int cols = finalMinCols; cols <= maxCols; cols++) {
            int needed = sourceCodewords + 1 + errorCorrectionCodewords;
            int rows = needed / cols;
            int rowsPlusOne = rows + 1;
            if (cols * rowsPlusOne < needed + cols) {
                rows = rowsPlusOne;
            }
            // Adding columns can only lower the row count, so once rows drop below minRows no
            // wider choice can fit.
            if (rows < minRows) {
                break;
            }
            if (rows <= maxRows) {
                // This estimates the symbol's width-to-height ratio. For example 2 columns and 10
                // rows give 103 × 0.357 / 20 ≈ 1.84. The choice closest to 3 wins, and a tie goes
                // to the later, wider candidate because equal distance is accepted.
                float candidateRatio = (cols * 17 + 69) * 0.357F / (rows * 2.0F);
                if (dimension == null || !(Math.abs(candidateRatio - 3.0F) > Math.abs(ratio - 3.0F))) {
                    int[] candidateDimension = {cols, rows};
                    ratio = candidateRatio;
                    dimension = candidateDimension;
                }
            }
        }
        if (dimension == null) {
            int needed = sourceCodewords + 1 + errorCorrectionCodewords;
            int rows = needed / finalMinCols;
            int rowsPlusOne = rows + 1;
            // If even the narrowest width needs fewer rows than minRows, the grid is set to
            // minCols by minRows; otherwise no size fits and encoding fails.
            if ((finalMinCols * rowsPlusOne < needed + finalMinCols ? rowsPlusOne : rows) < minRows) {
                dimension = new int[]{finalMinCols, minRows};
            }
        }
        if (dimension == null) {
            throw new barcode.WriterException("Unable to fit message in columns");
        }
        int columns = dimension[0];
        int rowCount = dimension[1];
        int capacity = columns * rowCount - errorCorrectionCodewords;
        int padCount;
        // Pad codewords fill the grid. For example 3 columns by 7 rows with 8 error-correction
        // codewords leave 13 data slots; with 11 source codewords that gives 1 pad codeword.
        if (capacity > sourceCodewords + 1) {
            padCount = capacity - sourceCodewords - 1;
        } else {
            padCount = 0;
        }
        // The data, the length codeword and the error-correction codewords together may not exceed
        // 929 codewords.
        if (sourceCodewords + errorCorrectionCodewords + 1 > 929) {
            throw new barcode.WriterException("Encoded message contains too many code words, message too big (" + contents.length() + " bytes)");
        }
        int dataLength = sourceCodewords + padCount + 1;
        StringBuilder dataBuilder = new StringBuilder(dataLength);
        // The first codeword holds the data length, counting itself and the padding; in the
        // example above that is 13.
        dataBuilder.append((char) dataLength);
        dataBuilder.append(dataCodewords);
        for (int pad = 0; pad < padCount; pad++) {
            // Codeword 900 is used as padding.
            dataBuilder.append('\u0384');
        }
        String fullCodewords = dataBuilder.toString();
        if (finalErrorLevel >= 0) {
            int level = finalErrorLevel;
            if (level <= 8) {
                // Reed-Solomon error correction over GF(929)
                char[] ecBuffer = new char[errorCorrectionCodewords];
                int fullLength = fullCodewords.length();
                for (int index = 0; index < fullLength; index++) {
                    char codeword = fullCodewords.charAt(index);
                    int slot = errorCorrectionCodewords - 1;
                    // Each data codeword is divided through a shift register modulo 929, using the
                    // coefficient row for the error level; the top register feeds back into every
                    // stage.
                    int feedback = (codeword + ecBuffer[slot]) % 929;
                    int[][] coefficients;
                    while (true) {
                        coefficients = pdf417.ErrorCorrectionTable.COEFFICIENTS;
                        if (slot <= 0) {
                            break;
                        }
                        int term = 929 - coefficients[level][slot] * feedback % 929;
                        ecBuffer[slot] = (char) ((ecBuffer[slot - 1] + term) % 929);
                        slot--;
                    }
                    ecBuffer[0] = (char) ((929 - feedback * coefficients[level][0] % 929) % 929);
                }
                StringBuilder ecBuilder = new StringBuilder(errorCorrectionCodewords);
                for (int index = errorCorrectionCodewords - 1; index >= 0; index--) {
                    char value = ecBuffer[index];
                    // The registers are negated modulo 929, leaving zero as zero, and are read out
                    // from the highest register to the lowest.
                    if (value != '\0') {
                        ecBuffer[index] = (char) (929 - value);
                    }
                    ecBuilder.append(ecBuffer[index]);
                }
                String ecCodewords = ecBuilder.toString();
                pdf417.CodewordMatrix matrix = new pdf417.CodewordMatrix(rowCount, columns);
                // Data plus error-correction codewords fill exactly columns × rows cells, which
                // are consumed row by row.
                String allCodewords = strings.Strings.concat(fullCodewords, ecCodewords);
                int codewordIndex = 0;
                for (int y = 0; y < rowCount; y++) {
                    // Rows cycle through three clusters, and each cluster uses its own pattern
                    // table.
                    int cluster = y % 3;
                    matrix.currentRow++;
                    // The matrix is advanced to the next row before anything is written, so every
                    // pattern below goes into row y.
                    pdf417.RowEncoder.encodeChar(130728, 17, matrix.row());
                    int rowBase;
                    int left;
                    int offset;
                    int right;
                    if (cluster == 0) {
                        // Row indicator values combine the row group (y/3 × 30) with one of
                        // (rows-1)/3, level×3 + (rows-1)%3 or columns-1, depending on the cluster.
                        // For example 7 rows, 3 columns and level 2 give left/right pairs 2/2, 6/2
                        // and 2/6 for rows 0, 1 and 2.
                        rowBase = y / 3 * 30;
                        left = (rowCount - 1) / 3 + rowBase;
                        offset = columns - 1;
                        right = offset + rowBase;
                    } else if (cluster != 1) {
                        int base = y / 3 * 30;
                        left = columns - 1 + base;
                        right = level * 3 + base + (rowCount - 1) % 3;
                    } else {
                        rowBase = y / 3 * 30;
                        int lastRow = rowCount - 1;
                        left = level * 3 + rowBase + lastRow % 3;
                        offset = lastRow / 3;
                        right = offset + rowBase;
                    }
                    int[][] table = pdf417.RowEncoder.CODEWORD_TABLE;
                    pdf417.RowEncoder.encodeChar(table[cluster][left], 17, matrix.row());
                    for (int x = 0; x < columns; x++) {
                        pdf417.RowEncoder.encodeChar(table[cluster][allCodewords.charAt(codewordIndex)], 17, matrix.row());
                        codewordIndex++;
                    }
                    // Compact rows drop the right indicator and write a 1-module end pattern; full
                    // rows write the right indicator and an 18-module end pattern.
                    if (finalCompact) {
                        pdf417.RowEncoder.encodeChar(260649, 1, matrix.row());
                    } else {
                        pdf417.RowEncoder.encodeChar(table[cluster][right], 17, matrix.row());
                        pdf417.RowEncoder.encodeChar(260649, 18, matrix.row());
                    }
                }
                // Each module is first made 4 units tall and 1 unit wide.
                byte[][] scaled = matrix.scaled(1, 4);
                int rotated;
                // The symbol is rotated when its orientation does not match the requested one, for
                // example when the request is taller than wide but the symbol is wider than tall.
                if ((height > width ? 1 : 0) != (scaled[0].length < scaled.length ? 1 : 0)) {
                    scaled = rotateArray(scaled);
                    rotated = 1;
                } else {
                    rotated = 0;
                }
                // The integer scale is the largest one that fits both sides. For example, a 100×28
                // symbol in a 400×200 request gives min(4, 7) = 4; the rows are rebuilt at that
                // scale and rotated again if needed.
                int scale = Math.min(width / scaled[0].length, height / scaled.length);
                common.BitMatrix result;
                if (scale > 1) {
                    byte[][] scaledUp = matrix.scaled(scale, scale << 2);
                    // The margin is applied last, around the scaled matrix, and is not scaled
                    // itself.
                    result = bitMatrixFrombitArray(rotated != 0 ? rotateArray(scaledUp) : scaledUp, finalMargin);
                } else {
                    result = bitMatrixFrombitArray(scaled, finalMargin);
                }
                return result;
            }
        }
        throw new IllegalArgumentException("Error correction level must be between 0 and 8!");
    }
}
