/*
 * Searches a two-colour image for two bar patterns, each given as run-width ratios, and returns
 * their corners. detect looks for the left guard from the top-left, then looks for the second
 * pattern starting at the first one's top-right corner. scanCandidates finds a row holding a
 * pattern, walks up to its first row and follows it down. findPatternBounds locates a pattern
 * within one row, and patternVariance scores measured runs against the ratios.
 */
package app.pattern;

import J5.q_2;

import O5.b_2;

import java.util.ArrayList;
import java.util.Arrays;

public final class FinderPatternDetector
{
    /**
     * Widths of alternating runs, the first where image.b is true; the eight entries sum to 17
     * units.
     */
    public static final int[] leftGuardPattern = { 8, 1, 1, 1, 1, 1, 1, 3 };
    /**
     * Nine runs summing to 18 units.
     */
    public static final int[] finderPattern = { 7, 1, 1, 3, 1, 1, 1, 2, 1 };

    /**
     * The left scan's top start, top end, bottom start and bottom end go to slots 0, 4, 1 and 5;
     * cornerOrderB sends the second scan's corners to 6, 2, 7 and 3.
     */
    public static final int[] cornerOrderA = { 0, 4, 1, 5 };
    public static final int[] cornerOrderB = { 6, 2, 7, 3 };

    /**
     * Returns an empty list for a zero-height image, otherwise at most one eight-slot array; the
     * corners of a pattern that was not found stay null.
     */
    public static ArrayList detect(b_2 image)
    {
        ArrayList candidates = new ArrayList();
        int imageHeight = image.s;
        if (imageHeight <= 0)
            return candidates;

        q_2[] sourceCorners = new q_2[8];

        q_2[] leftCorners  = scanCandidates(image, imageHeight, image.r,  0,  0, leftGuardPattern);
        for (int i = 0; i < 4; i++)
            sourceCorners[cornerOrderA[i]] = leftCorners[i];

        // Slot 4 is the left pattern's top end; when the left pattern is missing, the second scan
        // starts at row 0, column 0.
        q_2 middleLeft      = sourceCorners[4];

        // the second pattern is searched from where the first one was found
        q_2[] rightCorners = scanCandidates(image, imageHeight, image.r,  (middleLeft != null ?  (int) middleLeft.b : 0),  (middleLeft != null ?  (int) middleLeft.a : 0), finderPattern);
        for (int i = 0; i < 4; i++)
            sourceCorners[cornerOrderB[i]] = rightCorners[i];

        // Slot 0 comes from the left scan and slot 3 from the second, so the array is kept if
        // either scan succeeded.
        if (sourceCorners[0] != null || sourceCorners[3] != null)
            candidates.add(sourceCorners);

        return candidates;
    }

    /**
     * Probes every fifth row from startYPos at column startXPos. Every slot stays null unless the
     * pattern spans at least 10 rows.
     */
    public static q_2[] scanCandidates(b_2 image, int imageHeight, int imageWidth, int startYPos, int startXPos, int[] pattern)
    {
        q_2[] foundCorners    = new q_2[4];

        int[] patternRef        = pattern;
        // One counter per run; the same buffer is shared by every findPatternBounds call, which
        // zeroes it first.
        int[] counters          = new int[patternRef.length];

        int row                 = startYPos;
        int middle              = startXPos;

        boolean patternFound    = false;
        int[] leftBounds        = null;
        int[] rightBounds       = null;

        while( row < imageHeight )
        {
            leftBounds = findPatternBounds(image, middle, row, imageWidth, patternRef, counters);

            if (leftBounds != null)
            {
                patternFound = true;
                break;
            }

            row += 5;
        }

        if (patternFound)
        {
            // rightBounds keeps the last successful bounds, because a failed probe overwrites
            // leftBounds with null.
            rightBounds = leftBounds;

            // move up to the first row that still holds the pattern
            while (row > 0)
            {
                leftBounds = findPatternBounds(image, middle, row - 1, imageWidth, patternRef, counters);

                if (leftBounds == null)
                    break;

                rightBounds = leftBounds;
                row--;
            }

            foundCorners[0] = new q_2(rightBounds[0], row);
            foundCorners[1] = new q_2(rightBounds[1], row);
        }

        // When nothing matched, row is at or past imageHeight, so the height check below sees a
        // difference of 1.
        int firstRow = row;
        row++;

        if (patternFound)
        {
            int misses = 0;

            // Later rows are probed from the last matched start column, so the probe follows the
            // bounds row by row.
            leftBounds = new int[] { (int) foundCorners[0].a, (int) foundCorners[1].a };

            // follow the pattern downwards, tolerating a limited number of missed rows
            while (row < imageHeight)
            {
                int[] checkBounds = findPatternBounds(image, leftBounds[0], row, imageWidth, patternRef, counters);

                // Both ends must move by under 5 pixels: bounds 100..190 accept 104..186 but not
                // 105..190.
                if (checkBounds != null && Math.abs(leftBounds[0] - checkBounds[0]) < 5 && Math.abs(leftBounds[1] - checkBounds[1]) < 5)
                {
                    leftBounds = checkBounds;
                    misses = 0;
                } else {
                    // The check comes before the increment, so the 27th consecutive miss ends the
                    // trace.
                    if (misses > 25)
                        break;

                    misses++;
                }

                row++;
            }

            // Steps back to the last matched row. For example, a match at row 40 followed by
            // misses stops at row 67 with misses at 26, and 67 - 27 = 40; running off the bottom
            // gives the same result.
            row -= (misses + 1);

            foundCorners[2] = new q_2(leftBounds[0], row);
            foundCorners[3] = new q_2(leftBounds[1], row);
        }

        if (row - firstRow < 10)
            Arrays.fill(foundCorners, null);

        return foundCorners;
    }

    /**
     * Returns the start of the first fitting window in row y and the first pixel past it. If the
     * row ends inside the window, it returns width - 1 instead; if no window fits, it returns
     * null.
     */
    public static int[] findPatternBounds(b_2 image, int x, int y, int width, int[] pattern, int[] counters)
    {
        int[] patternRef = pattern;
        int[] counterTrack = counters;
        Arrays.fill(counterTrack, 0, counterTrack.length, 0);

        int[] bounds = new int[2];
        int nout = patternRef.length;

        // step left over at most three set pixels
        int th = 0;
        while (image.b(x, y) && x > 0)
        {
            // th is tested before it grows, so x drops by at most three and never below 0.
            if (th++ >= 3)
                break;

            x--;
        }

        int counterPosition = 0;
        int patternStart    = x;
        boolean isWhite     = false;

        int i = x;
        for (; i < width; i++)
        {
            // The run grows while the pixel stays on its side; isWhite false means the run counts
            // pixels where image.b is true.
            if (image.b(i, y) != isWhite)
            {
                counterTrack[counterPosition]++;
                continue;
            } else if (counterPosition == nout - 1) {
                // Once every run is filled, the window is accepted if its score is under 0.42.
                // Otherwise it slides forward by dropping the first two runs, which keeps the
                // colour order.
                if (patternVariance(counterTrack, patternRef) < 0.42f)
                {
                    bounds[0] = patternStart;
                    bounds[1] = i;
                    return bounds;
                }

                // The start moves past the two dropped runs and the rest shift left; the current
                // pixel then opens the last run.
                patternStart += counterTrack[0] + counterTrack[1];
                System.arraycopy(counterTrack, 2, counterTrack, 0, counterPosition - 1);
                counterTrack[counterPosition - 1] = 0;
                counterTrack[counterPosition]     = 0;

                counterPosition--;
            } else {
                counterPosition++;
            }

            counterTrack[counterPosition] = 1;
            isWhite = !isWhite;
        }

        // A window that reaches the end of the row gets one final check.
        if (counterPosition == nout - 1 && patternVariance(counterTrack, patternRef) < 0.42f)
        {
            return new int[] { patternStart, i - 1 };
        }

        return null;
    }

    /**
     * The unit is the total pixel count over the pattern's unit count. Any run off by more than
     * 0.8 units scores infinity; otherwise the score is the summed deviation per pixel. For
     * example, finderPattern with runs 14,2,2,6,2,2,2,4,2 has 36 pixels, a unit of 2 and a score
     * of 0.
     */
    public static float patternVariance(int[] counters, int[] pattern)
    {
        int totalPatterns = counters.length;
        int total = 0;
        int patternSize = 0;

        for (int x = 0; x < totalPatterns; x++)
        {
            total += counters[x];
            patternSize += pattern[x];
        }

        if (total < patternSize)
            return Float.POSITIVE_INFINITY;

        float unitBarWidth  = (float) total / patternSize;
        float maxIndividualVariance = 0.8f * unitBarWidth;

        float totalVariance = 0.0f;

        for (int x = 0; x < totalPatterns; x++)
        {
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counters[x] > scaledPattern ? counters[x] - scaledPattern : scaledPattern - counters[x];

            if (variance > maxIndividualVariance)
                return Float.POSITIVE_INFINITY;

            totalVariance += variance;
        }

        return totalVariance / total;
    }
}
