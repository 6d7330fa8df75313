/*
 * One class serving four unrelated roles, chosen by constructor, that share three loosely typed
 * fields: a DAO that reads and writes PerformerEntity rows through EventDatabase_Impl, a w3.l0_2
 * callback that forwards a response to an s3_2 service, a bit-level text decoder over an O5.a_2
 * source, and a per-thread value holder. Each method casts the fields to the types one constructor
 * stores, so a field holding another role's object makes that cast throw ClassCastException. The
 * decoder reuses one StringBuilder and one a6.l_2 state, so one instance must not decode on two
 * threads at once.
 */
package app.data;

import android.database.Cursor;

import com.allevan.event.dao.EventDatabase_Impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import converters.ListConverter;
import app.performers.PerformerDao;
import app.performers.PerformerEntity;
import app.performers.PerformerInsertionAdapter;
import w3.s3_2;

public final class PerformerDaoImpl implements PerformerDao, w3.l0_2 {
    /**
     * Holds the String in the callback role, the EventDatabase_Impl in the DAO role, the O5.a_2
     * bit source in the decoder role, and an AtomicReference whose content is read as a V.e_2 map
     * in the thread-value role.
     */
    public final Object __db;
    /**
     * Holds the ArrayList given to the callback, the PerformerInsertionAdapter, the decoder's
     * a6.l_2 state, or, in the thread-value role, a plain Object that setThreadLocal locks on.
     */
    public final Object __insertAdapterOfPerformerEntity;
    /**
     * Not final because setThreadLocal writes it; it holds the s3_2 service, a ListConverter, the
     * decoder's reusable StringBuilder, or the value for the thread whose id equals a_2.a_6.
     */
    public Object __preparedStmtOfPoke;

    /**
     * Callback-role constructor; f later hands str and performers to service.C exactly as given
     * here.
     */
    public PerformerDaoImpl(s3_2 service, String str, ArrayList performers) {
        this.__db = str;
        this.__insertAdapterOfPerformerEntity = performers;
        this.__preparedStmtOfPoke = service;
    }

    @Override // app.performers.PerformerDao
    public void insertPerformers(ArrayList performers) {
        EventDatabase_Impl database = (EventDatabase_Impl) this.__db;
        // The calls keep a fixed order: b(), c(), then the adapter's g over the whole list. q()
        // runs only if g returns normally, while l() in the finally block runs either way, so an
        // exception from g skips q() but still reaches l().
        database.b();
        database.c();
        try {
            ((PerformerInsertionAdapter) this.__insertAdapterOfPerformerEntity).g(performers);
            database.q();
        } finally {
            database.l();
        }
    }

    /**
     * Reads the row at the cursor's current position without moving it and tolerates columns
     * absent from the result: an index of -1 from f2.a_2.a makes that field null. queryPerformers
     * relies on this because its caller-built query may select only some columns.
     */
    public PerformerEntity readPerformer(Cursor cursor) {
        int idIndex = f2.a_2.a(cursor, "id");
        int nameIndex = f2.a_2.a(cursor, "name");
        int subtitleIndex = f2.a_2.a(cursor, "subtitle");
        int descriptionIndex = f2.a_2.a(cursor, "description");
        int orderIndex = f2.a_2.a(cursor, "order");
        int photosIndex = f2.a_2.a(cursor, "photos");
        int tagsIndex = f2.a_2.a(cursor, "tags");
        String string = idIndex == -1 ? null : cursor.getString(idIndex);
        String string2 = nameIndex == -1 ? null : cursor.getString(nameIndex);
        String string3 = (subtitleIndex == -1 || cursor.isNull(subtitleIndex)) ? null : cursor.getString(subtitleIndex);
        String string4 = (descriptionIndex == -1 || cursor.isNull(descriptionIndex)) ? null : cursor.getString(descriptionIndex);
        // order is boxed so that SQL NULL stays distinct from 0: a stored 3 becomes Integer 3, a
        // NULL becomes null.
        Integer valueOf = (orderIndex == -1 || cursor.isNull(orderIndex)) ? null : Integer.valueOf(cursor.getInt(orderIndex));
        List photos;
        // photos and tags are read as single strings and turned into lists by
        // ListConverter.fromString; only an absent column, not a NULL value, is mapped to null
        // here.
        if (photosIndex == -1) {
            photos = null;
        } else {
            photos = ListConverter.fromString(cursor.getString(photosIndex));
        }
        List tags;
        if (tagsIndex == -1) {
            tags = null;
        } else {
            tags = ListConverter.fromString(cursor.getString(tagsIndex));
        }
        return new PerformerEntity(string, string2, string3, string4, valueOf, photos, tags);
    }

    @Override // app.performers.PerformerDao
    public PerformerEntity findPerformer(String str) {
        // The id is bound as the one argument of a LIKE comparison, so % or _ inside it act as
        // wildcards and can match several rows, of which only the first returned is used.
        d2.m_2 query = d2.m_2.f(1, "SELECT * FROM PerformerEntity WHERE id LIKE ?");
        query.k(1, str);
        EventDatabase_Impl database = (EventDatabase_Impl) this.__db;
        database.b();
        Cursor cursor = f2.b_2.b(database, query, false);
        try {
            // Column indices are resolved once with f2.a_2.b before any row is read, and the reads
            // below use them with no -1 check.
            int idIndex = f2.a_2.b(cursor, "id");
            int nameIndex = f2.a_2.b(cursor, "name");
            int subtitleIndex = f2.a_2.b(cursor, "subtitle");
            int descriptionIndex = f2.a_2.b(cursor, "description");
            int orderIndex = f2.a_2.b(cursor, "order");
            int photosIndex = f2.a_2.b(cursor, "photos");
            int tagsIndex = f2.a_2.b(cursor, "tags");
            PerformerEntity performerEntity = null;
            // moveToFirst is false on an empty result, so an id with no match returns null.
            if (cursor.moveToFirst()) {
                String string = cursor.getString(idIndex);
                String string2 = cursor.getString(nameIndex);
                String string3 = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                String string4 = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                Integer valueOf = cursor.isNull(orderIndex) ? null : Integer.valueOf(cursor.getInt(orderIndex));
                List photos = ListConverter.fromString(cursor.getString(photosIndex));
                List tags = ListConverter.fromString(cursor.getString(tagsIndex));
                performerEntity = new PerformerEntity(string, string2, string3, string4, valueOf, photos, tags);
            }
            return performerEntity;
        } finally {
            cursor.close();
            query.i();
        }
    }

    @Override // app.performers.PerformerDao
    public ArrayList getAll() {
        d2.m_2 query = d2.m_2.f(0, "SELECT * FROM PerformerEntity");
        EventDatabase_Impl database = (EventDatabase_Impl) this.__db;
        database.b();
        Cursor cursor = f2.b_2.b(database, query, false);
        try {
            int idIndex = f2.a_2.b(cursor, "id");
            int nameIndex = f2.a_2.b(cursor, "name");
            int subtitleIndex = f2.a_2.b(cursor, "subtitle");
            int descriptionIndex = f2.a_2.b(cursor, "description");
            int orderIndex = f2.a_2.b(cursor, "order");
            int photosIndex = f2.a_2.b(cursor, "photos");
            int tagsIndex = f2.a_2.b(cursor, "tags");
            // Capacity comes from getCount so the list never grows; the cursor starts before the
            // first row, so moveToNext visits each row once, and an empty table gives an empty
            // list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(idIndex);
                String string2 = cursor.getString(nameIndex);
                String string3 = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                String string4 = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                arrayList.add(new PerformerEntity(string, string2, string3, string4, cursor.isNull(orderIndex) ? null : Integer.valueOf(cursor.getInt(orderIndex)), ListConverter.fromString(cursor.getString(photosIndex)), ListConverter.fromString(cursor.getString(tagsIndex))));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.i();
        }
    }

    @Override // app.performers.PerformerDao
    public ArrayList queryPerformers(i2.e_2 supportQuery) {
        EventDatabase_Impl database = (EventDatabase_Impl) this.__db;
        database.b();
        Cursor cursor = f2.b_2.b(database, supportQuery, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(readPerformer(cursor));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * DAO-role constructor: the insertion adapter receives this DAO and the database, and a
     * ListConverter built with 1 goes into __preparedStmtOfPoke.
     */
    public PerformerDaoImpl(EventDatabase_Impl database) {
        this.__preparedStmtOfPoke = new ListConverter(1);
        this.__db = database;
        this.__insertAdapterOfPerformerEntity = new PerformerInsertionAdapter(this, database);
    }

    @Override // w3.l0_2
    public void f(String str, int code, IOException exception, byte[] body, Map headers) {
        ArrayList arrayList = (ArrayList) this.__insertAdapterOfPerformerEntity;
        ((s3_2) this.__preparedStmtOfPoke).C(true, code, exception, body, (String) this.__db, arrayList);
    }

    /**
     * Decoder-role constructor: decoding starts in NUMERIC at position 0, and since state.b is
     * never reset later, each decodeBlock call resumes in the encodation the previous call left.
     */
    public PerformerDaoImpl(O5.a_2 bits) {
        a6.l_2 state = new a6.l_2();
        state.a = 0;
        state.b = a6.l_2.a_2.NUMERIC;
        this.__insertAdapterOfPerformerEntity = state;
        this.__preparedStmtOfPoke = new StringBuilder();
        this.__db = bits;
    }

    /**
     * Thread-value constructor: the map starts as V.f_2.a, setThreadLocal locks on the new Object,
     * and the fast-path value in __preparedStmtOfPoke starts as null.
     */
    public PerformerDaoImpl() {
        this.__db = new AtomicReference<>(V.f_2.a);
        this.__insertAdapterOfPerformerEntity = new Object();
    }

    /**
     * Decodes consecutive blocks from position and appends to builder, keeping any text it already
     * holds. Each block's b field goes through a6.q_2.a and a non-null result is appended. The
     * loop stops when a block ends where it began, that is, when no input was consumed, and that
     * last block's output is still appended first.
     */
    public final String decodeSegments(StringBuilder builder, int position) throws J5.f_2, J5.k_2 {
        String remaining = null;
        while (true) {
            a6.n_2 decodeBlock = decodeBlock(position, remaining);
            String parsed = a6.q_2.a(decodeBlock.b);
            if (parsed != null) {
                builder.append(parsed);
            }
            // A block ending in a leftover digit has d set; its c value becomes text, e.g. 7
            // becomes "7", and decodeBlock puts it at the front of the next block's buffer.
            if (decodeBlock.d) {
                remaining = String.valueOf(decodeBlock.c);
            } else {
                remaining = null;
            }
            if (position == decodeBlock.a) {
                return builder.toString();
            }
            position = decodeBlock.a;
        }
    }

    // Decodes characters in the current encodation, switching encodation on latches,
    // until a terminator is found or the position stops advancing.
    public final a6.n_2 decodeBlock(int position, String remaining) throws J5.f_2 {
        // The shared StringBuilder is cleared and reused on each call, with carried text first;
        // results leave through toString, so reusing the buffer later does not alter text already
        // returned. Only the position is reset from the argument.
        StringBuilder buffer = (StringBuilder) this.__preparedStmtOfPoke;
        buffer.setLength(0);
        if (remaining != null) {
            buffer.append(remaining);
        }
        a6.l_2 state = (a6.l_2) this.__insertAdapterOfPerformerEntity;
        state.a = position;
        int startPosition;
        a6.k_2 result;
        boolean finished;
        int endPosition;
        do {
            startPosition = state.a;
            a6.l_2.a_2 encoding = state.b;
            a6.l_2.a_2 alpha = a6.l_2.a_2.ALPHA;
            a6.l_2.a_2 isoIec646 = a6.l_2.a_2.ISO_IEC_646;
            a6.l_2.a_2 numeric = a6.l_2.a_2.NUMERIC;
            O5.a_2 bits = (O5.a_2) this.__db;
            if (encoding == alpha) {
                while (true) {
                    int current = state.a;
                    alphaCharacter: {
                        // Alpha accepts a character when five bits give 5 to 15, or else six bits
                        // give 16 to 62. A five-bit value below 5 means a six-bit value below 10,
                        // and six-bit 16 to 31 already pass as five-bit 8 to 15, so the six-bit
                        // test only admits 32 to 62. Too few bits left also rejects, leading to
                        // the latch checks.
                        if (current + 5 <= bits.s) {
                            int fiveBitValue = readBits(current, 5, bits);
                            if (fiveBitValue < 5 || fiveBitValue >= 16) {
                                if (current + 6 > bits.s) {
                                    break alphaCharacter;
                                }
                                int sixBitValue = readBits(current, 6, bits);
                                if (sixBitValue < 16 || sixBitValue >= 63) {
                                    break alphaCharacter;
                                }
                            }
                            int charPosition = state.a;
                            int fiveBits = readBits(charPosition, 5, bits);
                            a6.m_2 decodedChar;
                            // Five-bit 15 decodes to '$', which ends the block, and 5 to 14 give
                            // digits, e.g. 10 + 43 = 53, the character '5'; both consume five
                            // bits.
                            if (fiveBits == 15) {
                                decodedChar = new a6.m_2('$', charPosition + 5);
                            } else if (fiveBits >= 5 && fiveBits < 15) {
                                decodedChar = new a6.m_2((char) (fiveBits + 43), charPosition + 5);
                            } else {
                                int sixBits = readBits(charPosition, 6, bits);
                                // Six-bit 32 to 57 give A to Z, e.g. 32 + 33 = 65, 'A'; 58 to 62
                                // take fixed characters from the switch, and the acceptance test
                                // keeps other values out.
                                if (sixBits >= 32 && sixBits < 58) {
                                    decodedChar = new a6.m_2((char) (sixBits + 33), charPosition + 6);
                                } else {
                                    int character;
                                    switch (sixBits) {
                                        case 58:
                                            character = 42;
                                            break;
                                        case 59:
                                            character = 44;
                                            break;
                                        case 60:
                                            character = 45;
                                            break;
                                        case 61:
                                            character = 46;
                                            break;
                                        case 62:
                                            character = 47;
                                            break;
                                        default:
                                            throw new IllegalStateException("Decoding invalid alphanumeric value: "
                                                    .concat(String.valueOf(sixBits)));
                                    }
                                    decodedChar = new a6.m_2((char) character, charPosition + 6);
                                }
                            }
                            int newPosition = state.a = decodedChar.a;
                            char value = decodedChar.b;
                            // The '$' is never appended: the block ends with the buffer so far and
                            // the position just past the terminator, marked finished.
                            if (value == '$') {
                                a6.n_2 information = new a6.n_2(newPosition, buffer.toString());
                                result = new a6.k_2(information, true);
                                break;
                            }
                            buffer.append(value);
                            continue;
                        }
                    }
                    // No character fits here. Three 0 bits (bits.d false) latch to NUMERIC and
                    // consume three positions; otherwise, including when fewer than three remain,
                    // a 00100 run latches to ISO_IEC_646 and consumes five. With neither, the
                    // position stays put, which ends decodeBlock.
                    int latchPosition = state.a;
                    int latchEnd = latchPosition + 3;
                    alphaLatch: {
                        if (latchEnd <= bits.s) {
                            while (true) {
                                if (latchPosition >= latchEnd) {
                                    state.a += 3;
                                    state.b = numeric;
                                    break alphaLatch;
                                }
                                if (bits.d(latchPosition)) {
                                    break;
                                }
                                latchPosition++;
                            }
                        }
                        if (isRunOfFive(state.a)) {
                            int advanced = state.a;
                            int size = bits.s;
                            // The advance is clamped: at position 10 with bits.s 12, 15 is not
                            // below 12, so the position becomes 12.
                            if (advanced + 5 < size) {
                                advanced += 5;
                                state.a = advanced;
                            } else {
                                state.a = size;
                            }
                            state.b = isoIec646;
                        }
                    }
                    result = new a6.k_2(null, false);
                    break;
                }
                finished = result.b;
            } else if (encoding == isoIec646) {
                while (true) {
                    int current = state.a;
                    isoCharacter: {
                        // ISO_IEC_646 accepts five bits of 5 to 15, else seven bits of 64 to 115,
                        // else eight bits of 232 to 252. An eight-bit value accepted here has its
                        // seven-bit prefix at 116 to 126, so it skips both letter ranges and lands
                        // in the switch, which covers all 21 values.
                        if (current + 5 <= bits.s) {
                            int fiveBitValue = readBits(current, 5, bits);
                            if (fiveBitValue < 5 || fiveBitValue >= 16) {
                                if (current + 7 > bits.s) {
                                    break isoCharacter;
                                }
                                int sevenBitValue = readBits(current, 7, bits);
                                if (sevenBitValue < 64 || sevenBitValue >= 116) {
                                    if (current + 8 > bits.s) {
                                        break isoCharacter;
                                    }
                                    int eightBitValue = readBits(current, 8, bits);
                                    if (eightBitValue < 232 || eightBitValue >= 253) {
                                        break isoCharacter;
                                    }
                                }
                            }
                            int charPosition = state.a;
                            int fiveBits = readBits(charPosition, 5, bits);
                            a6.m_2 decodedChar;
                            if (fiveBits == 15) {
                                decodedChar = new a6.m_2('$', charPosition + 5);
                            } else if (fiveBits >= 5 && fiveBits < 15) {
                                decodedChar = new a6.m_2((char) (fiveBits + 43), charPosition + 5);
                            } else {
                                // Seven-bit 64 to 89 give upper-case and 90 to 115 lower-case
                                // letters, e.g. 64 + 1 = 65, 'A', and 90 + 7 = 97, 'a'.
                                int sevenBits = readBits(charPosition, 7, bits);
                                if (sevenBits >= 64 && sevenBits < 90) {
                                    decodedChar = new a6.m_2((char) (sevenBits + 1), charPosition + 7);
                                } else if (sevenBits >= 90 && sevenBits < 116) {
                                    decodedChar = new a6.m_2((char) (sevenBits + 7), charPosition + 7);
                                } else {
                                    int character;
                                    switch (readBits(charPosition, 8, bits)) {
                                        case 232:
                                            character = 33;
                                            break;
                                        case 233:
                                            character = 34;
                                            break;
                                        case 234:
                                            character = 37;
                                            break;
                                        case 235:
                                            character = 38;
                                            break;
                                        case 236:
                                            character = 39;
                                            break;
                                        case 237:
                                            character = 40;
                                            break;
                                        case 238:
                                            character = 41;
                                            break;
                                        case 239:
                                            character = 42;
                                            break;
                                        case 240:
                                            character = 43;
                                            break;
                                        case 241:
                                            character = 44;
                                            break;
                                        case 242:
                                            character = 45;
                                            break;
                                        case 243:
                                            character = 46;
                                            break;
                                        case 244:
                                            character = 47;
                                            break;
                                        case 245:
                                            character = 58;
                                            break;
                                        case 246:
                                            character = 59;
                                            break;
                                        case 247:
                                            character = 60;
                                            break;
                                        case 248:
                                            character = 61;
                                            break;
                                        case 249:
                                            character = 62;
                                            break;
                                        case 250:
                                            character = 63;
                                            break;
                                        case 251:
                                            character = 95;
                                            break;
                                        case 252:
                                            character = 32;
                                            break;
                                        default:
                                            throw J5.f_2.a();
                                    }
                                    decodedChar = new a6.m_2((char) character, charPosition + 8);
                                }
                            }
                            int newPosition = state.a = decodedChar.a;
                            char value = decodedChar.b;
                            if (value == '$') {
                                a6.n_2 information = new a6.n_2(newPosition, buffer.toString());
                                result = new a6.k_2(information, true);
                                break;
                            }
                            buffer.append(value);
                            continue;
                        }
                    }
                    // Same latch rules as alpha, except that a 00100 run returns to ALPHA; three 0
                    // bits still go to NUMERIC.
                    int latchPosition = state.a;
                    int latchEnd = latchPosition + 3;
                    isoLatch: {
                        if (latchEnd <= bits.s) {
                            while (true) {
                                if (latchPosition >= latchEnd) {
                                    state.a += 3;
                                    state.b = numeric;
                                    break isoLatch;
                                }
                                if (bits.d(latchPosition)) {
                                    break;
                                }
                                latchPosition++;
                            }
                        }
                        if (isRunOfFive(state.a)) {
                            int advanced = state.a;
                            int size = bits.s;
                            if (advanced + 5 < size) {
                                advanced += 5;
                                state.a = advanced;
                            } else {
                                state.a = size;
                            }
                            state.b = alpha;
                        }
                    }
                    result = new a6.k_2(null, false);
                    break;
                }
                finished = result.b;
            } else {
                while (true) {
                    int current = state.a;
                    int size = bits.s;
                    boolean numericAvailable;
                    numericCheck: {
                        // With seven or more bits left, a digit pair is read unless the first four
                        // bits are all 0 (three checked in the loop, the fourth via bits.d(end));
                        // with fewer left, only if at least four remain.
                        if (current + 7 <= size) {
                            int index = current;
                            while (true) {
                                int end = current + 3;
                                if (index >= end) {
                                    numericAvailable = bits.d(end);
                                    break numericCheck;
                                }
                                if (bits.d(index)) {
                                    break;
                                }
                                index++;
                            }
                            numericAvailable = true;
                        } else {
                            current += 4;
                            if (current > size) {
                                numericAvailable = false;
                            } else {
                                numericAvailable = true;
                            }
                        }
                    }
                    if (numericAvailable) {
                        int numericPosition = state.a;
                        int numericEnd = numericPosition + 7;
                        a6.o_2 decodedNumeric;
                        // Under seven bits left, the next four give one value with 10 implied as
                        // second: 0 gives two 10s, 6 gives digit 5 then 10, and either way the
                        // position jumps to bits.s.
                        if (numericEnd > bits.s) {
                            int fourBits = readBits(numericPosition, 4, bits);
                            if (fourBits == 0) {
                                decodedNumeric = new a6.o_2(bits.s, 10, 10);
                            } else {
                                decodedNumeric = new a6.o_2(bits.s, fourBits - 1, 10);
                            }
                        } else {
                            // Seven bits minus 8 split into two base-11 values, where 10 marks a
                            // terminator rather than a digit: 50 - 8 = 42 gives 3 and 9, the text
                            // "39", and 51 - 8 = 43 gives 3 and 10. The check above keeps the raw
                            // value at least 8, and at most 127 - 8 = 119 gives 10 and 9, so a
                            // full read never yields two 10s.
                            int sevenBits = readBits(numericPosition, 7, bits) - 8;
                            int firstDigit = sevenBits / 11;
                            int secondDigit = sevenBits % 11;
                            decodedNumeric = new a6.o_2(numericEnd, firstDigit, secondDigit);
                        }
                        int newPosition = decodedNumeric.a;
                        state.a = newPosition;
                        int firstDigitValue = decodedNumeric.b;
                        // A leading 10 ends the block: if the second is also 10 nothing is left
                        // over, otherwise that digit, e.g. 9, is returned apart from the text for
                        // decodeSegments to carry.
                        boolean firstIsTerminator = firstDigitValue == 10;
                        int secondDigitValue = decodedNumeric.c;
                        if (firstIsTerminator) {
                            a6.n_2 information = secondDigitValue == 10 ? new a6.n_2(newPosition, buffer.toString()) : new a6.n_2(buffer.toString(), newPosition, secondDigitValue);
                            result = new a6.k_2(information, true);
                        } else {
                            // append(int) writes the decimal digit, e.g. 3 as "3"; a second value
                            // of 10 ends the block after the first digit.
                            buffer.append(firstDigitValue);
                            if (secondDigitValue != 10) {
                                buffer.append(secondDigitValue);
                                continue;
                            }
                            a6.n_2 information = new a6.n_2(state.a, buffer.toString());
                            result = new a6.k_2(information, true);
                        }
                    } else {
                        // No digit pair fits: if the up to four remaining bits checked are all 0,
                        // switch to ALPHA and skip four positions; a 1 among them, or no bit left,
                        // changes nothing and so ends decodeBlock.
                        int latchPosition = state.a;
                        if (latchPosition + 1 <= bits.s) {
                            int offset = 0;
                            while (true) {
                                if (offset < 4) {
                                    int bitPosition = offset + latchPosition;
                                    if (bitPosition < bits.s) {
                                        if (bits.d(bitPosition)) {
                                            break;
                                        }
                                        offset++;
                                        continue;
                                    }
                                }
                                state.b = alpha;
                                state.a += 4;
                                break;
                            }
                        }
                        result = new a6.k_2(null, false);
                    }
                    finished = result.b;
                    break;
                }
            }
            endPosition = state.a;
        } while ((startPosition != endPosition || finished) && !finished);
        a6.n_2 information = result.a;
        // A terminator with a leftover digit is reported with that digit; any other exit,
        // including running out of bits, gives the position reached and the buffer so far.
        if (information != null && information.d) {
            return new a6.n_2(buffer.toString(), endPosition, information.c);
        }
        return new a6.n_2(endPosition, buffer.toString());
    }

    // True when the next five bits (as far as available) match the latch pattern 00100.
    public final boolean isRunOfFive(int position) {
        O5.a_2 bits = (O5.a_2) this.__db;
        // An exhausted input never matches, and near the end only existing bits are checked: with
        // two left, both 0, the loop stops after offset 1 and returns true.
        if (position + 1 > bits.s) {
            return false;
        }
        for (int offset = 0; offset < 5 && offset + position < ((O5.a_2) this.__db).s; offset++) {
            if (offset == 2) {
                if (!((O5.a_2) this.__db).d(position + 2)) {
                    return false;
                }
            } else if (bits.d(position + offset)) {
                return false;
            }
        }
        return true;
    }

    // Reads count bits starting at position as an unsigned big-endian value.
    public static int readBits(int position, int count, O5.a_2 bits) {
        int value = 0;
        for (int offset = 0; offset < count; offset++) {
            if (bits.d(offset + position)) {
                // Offset 0 takes weight 2^(count-1): count 5 with bits.d true only at position+1
                // and position+4 gives 8 + 1 = 9.
                value |= 1 << ((count - offset) - 1);
            }
        }
        return value;
    }

    /**
     * Returns the calling thread's value, or null if it has none; reads take no lock and use
     * whatever map the AtomicReference holds at that moment.
     */
    public final Object getThreadLocal() {
        Object value;
        long id = Thread.currentThread().getId();
        // The thread whose id equals a_2.a_6 keeps its value in __preparedStmtOfPoke and bypasses
        // both map and lock.
        if (id == a_2.a_6) {
            return this.__preparedStmtOfPoke;
        }
        V.e_2 threadMap = (V.e_2) ((AtomicReference) this.__db).get();
        int index = threadMap.a(id);
        if (index >= 0) {
            value = threadMap.c[index];
        } else {
            value = null;
        }
        return value;
    }

    public final void setThreadLocal(Object value) {
        long id = Thread.currentThread().getId();
        if (id == a_2.a_6) {
            this.__preparedStmtOfPoke = value;
            return;
        }
        // Other writers lock so that reading the map and setting the reference cannot interleave;
        // otherwise two threads adding entries at once could each replace the map and one entry
        // would be lost.
        synchronized (this.__insertAdapterOfPerformerEntity) {
            AtomicReference atomicReference = (AtomicReference) this.__db;
            V.e_2 threadMap = (V.e_2) atomicReference.get();
            int index = threadMap.a(id);
            if (index >= 0) {
                // An existing entry is overwritten in place in c; a thread without one gets the
                // map returned by threadMap.b(value, id), which replaces the reference.
                threadMap.c[index] = value;
            } else {
                atomicReference.set(threadMap.b(value, id));
            }
        }
    }
}
