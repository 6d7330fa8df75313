/*
 * Decodes a MaxiCode symbol from a binarized image without locating finder patterns. It takes the
 * bounding box of all black pixels and samples a 33-row by 30-column grid inside it, with odd rows
 * offset by half a module. Each sampled module is mapped through BitMatrixParser.BIT_NUMBERS to a
 * bit of 144 six-bit codewords. The ErrorCorrector then repairs the codewords, the mode in the
 * first codeword chooses the layout, and DecodedBitStreamParser turns the data codewords into
 * text.
 */
package app.maxicode;

import common.BitMatrix;

import core.BinaryBitmap;

import correction.ErrorCorrector;

import parser.BitMatrixParser;
import parser.DecodedBitStreamParser;

import zxing.BarcodeFormat;
import zxing.ChecksumException;
import zxing.FormatException;
import zxing.NotFoundException;
import zxing.Reader;
import zxing.Result;
import zxing.ResultMetadataType;
import zxing.ResultPoint;

import java.text.DecimalFormat;
import java.util.EnumMap;

public final class MaxiCodeReader implements Reader {
   /**
    * Shared zero-length point array; results carry no points because no symbol corners are
    * located.
    */
   public static final ResultPoint[] EMPTY_RESULT_POINTS = new ResultPoint[0];
   /**
    * One corrector is kept for the reader's lifetime and reused by every decode call.
    */
   public final ErrorCorrector decoder = new ErrorCorrector(1);

   @Override
   public final Result decode(BinaryBitmap image, EnumMap hints) throws ChecksumException, FormatException, NotFoundException {
      BitMatrix matrix = image.getBlackMatrix();
      int left = matrix.width;
      int height = matrix.height;
      int bottom = -1;
      int right = -1;
      int top = height;

      // Bounding box of all set pixels, scanned one 32-bit word at a time
      for(int y = 0; y < height; ++y) {
         for(int word = 0; word < matrix.rowSize; ++word) {
            int bits = matrix.bits[matrix.rowSize * y + word];
            if (bits != 0) {
               if (y < top) {
                  top = y;
               }

               if (y > bottom) {
                  bottom = y;
               }

               int wordX = word << 5;
               // Only a word that starts left of the current left edge can improve it.
               if (wordX < left) {
                  int bit;
                  // Finds the lowest set bit: shifting left by 31 - bit keeps only bits 0..bit, so
                  // the loop stops at the first bit that survives. For example, bits 0b1000 stops
                  // at bit 3. The loop cannot run past 31 because bits is non-zero.
                  for(bit = 0; (bits << (31 - bit)) == 0; ++bit) {
                  }

                  int x = wordX + bit;
                  if (x < left) {
                     left = x;
                  }
               }

               // A word can raise right only if its last pixel, wordX + 31, lies beyond it.
               if (wordX + 31 > right) {
                  int bit;
                  // Finds the highest set bit with an unsigned shift: the first bit, counting down
                  // from 31, where bits >>> bit is non-zero.
                  for(bit = 31; (bits >>> bit) == 0; --bit) {
                  }

                  int x = wordX + bit;
                  if (x > right) {
                     right = x;
                  }
               }
            }
         }
      }

      int[] boundingBox;
      // With no set pixels, left stays at width and right at -1, so this check fails and the image
      // is reported as not found.
      if (right >= left && bottom >= top) {
         boundingBox = new int[]{left, top, right - left + 1, bottom - top + 1};
      } else {
         boundingBox = null;
      }

      if (boundingBox == null) {
         throw NotFoundException.INSTANCE;
      }

      int boxLeft = boundingBox[0];
      int boxTop = boundingBox[1];
      int boxWidth = boundingBox[2];
      int boxHeight = boundingBox[3];
      int[] rows = new int[33];

      for(int row = 0; row < 33; ++row) {
         // Samples the centre of each of 33 equal row bands: with boxHeight 66, row 0 reads y =
         // boxTop + 1 and row 1 reads boxTop + 3.
         int sampleY = (boxHeight / 2 + row * boxHeight) / 33 + boxTop;

         for(int column = 0; column < 30; ++column) {
            // Column centre scaled by 30. For example, boxWidth 60 gives x = boxLeft + 1 for
            // column 0 on even rows and boxLeft + 2 on odd rows, where half a width is added
            // before dividing.
            int scaledX = boxWidth / 2 + column * boxWidth;
            // odd rows are shifted by half a module
            if (matrix.get(((row & 1) * boxWidth / 2 + scaledX) / 30 + boxLeft, sampleY)) {
               // Since column is below 30, column / 32 is always 0, so each sampled row occupies
               // one int with column c in bit c.
               rows[row + column / 32] |= 1 << (column & 31);
            }
         }
      }

      ErrorCorrector decoder = this.decoder;
      byte[] codewords = new byte[144];

      for(int row = 0; row < 33; ++row) {
         // BIT_NUMBERS gives each module's bit index in the codeword stream; modules with a
         // negative entry are skipped.
         int[] bitNumbers = BitMatrixParser.BIT_NUMBERS[row];

         for(int column = 0; column < 30; ++column) {
            int bit = bitNumbers[column];
            if (bit >= 0 && (rows[row + column / 32] >>> (column & 31) & 1) != 0) {
               // Six bits per codeword, most significant first: bit 13 sets 1 << 4 in codeword 2.
               codewords[bit / 6] |= (byte)(1 << (5 - bit % 6));
            }
         }
      }

      // The block at the start is corrected before codeword 0 is read, so the mode nibble comes
      // from repaired data.
      decoder.correctErrors(codewords, 0, 10, 10, 0);
      int mode = codewords[0] & 15;
      byte[] datawords;
      // Modes 2 to 4 take 84 data codewords from position 20 and mode 5 takes 68. The remaining 40
      // or 56 of those 124 codewords go to correction, done in two calls that differ only in their
      // last argument. Any other mode is a format error.
      switch (mode) {
         case 2:
         case 3:
         case 4:
            decoder.correctErrors(codewords, 20, 84, 40, 1);
            decoder.correctErrors(codewords, 20, 84, 40, 2);
            datawords = new byte[94];
            break;
         case 5:
            decoder.correctErrors(codewords, 20, 68, 56, 1);
            decoder.correctErrors(codewords, 20, 68, 56, 2);
            datawords = new byte[78];
            break;
         default:
            throw FormatException.getFormatInstance();
      }

      // Datawords are codewords 0-9 followed by those from 20 onward; codewords 10-19 are left
      // out, giving 94 or 78 bytes.
      System.arraycopy(codewords, 0, datawords, 0, 10);
      System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
      StringBuilder builder = new StringBuilder(144);
      // Modes 4 and 5 decode the message from dataword 1 to the end. Modes 2 and 3 first extract
      // postcode, country and service, then decode from dataword 10.
      if (mode != 2 && mode != 3) {
         if (mode != 4) {
            if (mode == 5) {
               builder.append(DecodedBitStreamParser.getMessage(datawords, 1, 77));
            }
         } else {
            builder.append(DecodedBitStreamParser.getMessage(datawords, 1, 93));
         }
      } else {
         String postcode;
         if (mode == 2) {
            // getInt assembles a number from the listed bit positions in order: here 30 positions
            // give the numeric postcode, and the next six give its digit count.
            int postcodeNumber = DecodedBitStreamParser.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
            int postcodeLength = DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32});
            // The count selects a zero-padding pattern from a ten-character string, so counts
            // above 10 are rejected. For example, count 5 and value 1234 yield 01234.
            if (postcodeLength > 10) {
               throw FormatException.getFormatInstance();
            }
            postcode = new DecimalFormat("0000000000".substring(0, postcodeLength)).format(postcodeNumber);
         } else {
            String[] sets = DecodedBitStreamParser.SETS;
            // Mode 3 postcodes are six characters, each a 6-bit index into the first character
            // set.
            postcode = String.valueOf(new char[]{sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32})), sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26})), sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{27, 28, 29, 30, 19, 20})), sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{21, 22, 23, 24, 13, 14})), sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{15, 16, 17, 18, 7, 8})), sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{9, 10, 11, 12, 1, 2}))});
         }

         DecimalFormat threeDigits = new DecimalFormat("000");
         // Country and service are 10-bit values padded to three digits; for example, 56 becomes
         // 056.
         String country = threeDigits.format(DecodedBitStreamParser.getInt(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
         String service = threeDigits.format(DecodedBitStreamParser.getInt(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
         builder.append(DecodedBitStreamParser.getMessage(datawords, 10, 84));
         // When the message opens with this header, the fields, each followed by a group
         // separator, go after its first nine characters; otherwise they are prefixed.
         if (builder.toString().startsWith("[)>\u001e01\u001d")) {
            builder.insert(9, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
         } else {
            builder.insert(0, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
         }
      }

      String text = builder.toString();
      // The mode number is reported as the error correction level metadata.
      String errorCorrectionLevel = String.valueOf(mode);
      // The raw datawords travel with the text as the result bytes.
      Result result = new Result(text, datawords, EMPTY_RESULT_POINTS, BarcodeFormat.MAXICODE);
      if (errorCorrectionLevel != null) {
         result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, errorCorrectionLevel);
      }

      return result;
   }

   @Override
   public final void reset() {
   }
}
