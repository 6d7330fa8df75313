/*
 * Lookup table from lowercase SVG color keywords to int color values, filled once when the class
 * is first loaded. Lookups are case sensitive, so a caller must lowercase a name such as AliceBlue
 * before calling get, and an unknown name yields null. Alternative spellings, such as gray and
 * grey, map to the same value.
 */
package app.svg;

import app.util.MapUtils;

import java.util.HashMap;

public final class SvgColors {
    /**
     * Every stored value is below 16777216, so the top eight bits of each int are zero. Putting an
     * existing key again would replace its earlier value.
     */
    public static final HashMap<String, Integer> COLOR_NAMES = new HashMap<>();

    static {
        // Each putPair call is given two entries, with each number written just before its name
        // and the map passed between them.
        MapUtils.putPair(15792383, COLOR_NAMES, "aliceblue", 16444375, "antiquewhite");
        // This Integer is boxed once and used for both aqua and cyan, so the two keys hold the
        // identical value.
        Integer aqua = 65535;
        COLOR_NAMES.put("aqua", aqua);
        COLOR_NAMES.put("aquamarine", 8388564);
        MapUtils.putPair(15794175, COLOR_NAMES, "azure", 16119260, "beige");
        // black maps to 0, so a caller cannot treat a zero from this map as not found. get returns
        // null for that case instead.
        MapUtils.putPair(16770244, COLOR_NAMES, "bisque", 0, "black");
        MapUtils.putPair(16772045, COLOR_NAMES, "blanchedalmond", 255, "blue");
        MapUtils.putPair(9055202, COLOR_NAMES, "blueviolet", 10824234, "brown");
        MapUtils.putPair(14596231, COLOR_NAMES, "burlywood", 6266528, "cadetblue");
        MapUtils.putPair(8388352, COLOR_NAMES, "chartreuse", 13789470, "chocolate");
        MapUtils.putPair(16744272, COLOR_NAMES, "coral", 6591981, "cornflowerblue");
        MapUtils.putPair(16775388, COLOR_NAMES, "cornsilk", 14423100, "crimson");
        COLOR_NAMES.put("cyan", aqua);
        COLOR_NAMES.put("darkblue", 139);
        MapUtils.putPair(35723, COLOR_NAMES, "darkcyan", 12092939, "darkgoldenrod");
        // Each gray and grey spelling pair shares one Integer, as darkgray and darkgrey do here.
        // The same holds for dimgray, gray, lightgray, lightslategray, slategray and
        // darkslategray.
        Integer darkGray = 11119017;
        COLOR_NAMES.put("darkgray", darkGray);
        COLOR_NAMES.put("darkgreen", 25600);
        COLOR_NAMES.put("darkgrey", darkGray);
        COLOR_NAMES.put("darkkhaki", 12433259);
        MapUtils.putPair(9109643, COLOR_NAMES, "darkmagenta", 5597999, "darkolivegreen");
        MapUtils.putPair(16747520, COLOR_NAMES, "darkorange", 10040012, "darkorchid");
        MapUtils.putPair(9109504, COLOR_NAMES, "darkred", 15308410, "darksalmon");
        MapUtils.putPair(9419919, COLOR_NAMES, "darkseagreen", 4734347, "darkslateblue");
        Integer darkSlateGray = 3100495;
        COLOR_NAMES.put("darkslategray", darkSlateGray);
        COLOR_NAMES.put("darkslategrey", darkSlateGray);
        COLOR_NAMES.put("darkturquoise", 52945);
        COLOR_NAMES.put("darkviolet", 9699539);
        MapUtils.putPair(16716947, COLOR_NAMES, "deeppink", 49151, "deepskyblue");
        Integer dimGray = 6908265;
        COLOR_NAMES.put("dimgray", dimGray);
        COLOR_NAMES.put("dimgrey", dimGray);
        COLOR_NAMES.put("dodgerblue", 2003199);
        COLOR_NAMES.put("firebrick", 11674146);
        MapUtils.putPair(16775920, COLOR_NAMES, "floralwhite", 2263842, "forestgreen");
        // fuchsia and magenta are stored from this one Integer, so both names give the same color.
        Integer fuchsia = 16711935;
        COLOR_NAMES.put("fuchsia", fuchsia);
        COLOR_NAMES.put("gainsboro", 14474460);
        MapUtils.putPair(16316671, COLOR_NAMES, "ghostwhite", 16766720, "gold");
        COLOR_NAMES.put("goldenrod", 14329120);
        Integer gray = 8421504;
        COLOR_NAMES.put("gray", gray);
        MapUtils.putPair(32768, COLOR_NAMES, "green", 11403055, "greenyellow");
        // grey is put after green and greenyellow, yet it still refers to the gray value boxed
        // above. Insertion order does not matter for a HashMap.
        COLOR_NAMES.put("grey", gray);
        COLOR_NAMES.put("honeydew", 15794160);
        MapUtils.putPair(16738740, COLOR_NAMES, "hotpink", 13458524, "indianred");
        MapUtils.putPair(4915330, COLOR_NAMES, "indigo", 16777200, "ivory");
        MapUtils.putPair(15787660, COLOR_NAMES, "khaki", 15132410, "lavender");
        MapUtils.putPair(16773365, COLOR_NAMES, "lavenderblush", 8190976, "lawngreen");
        MapUtils.putPair(16775885, COLOR_NAMES, "lemonchiffon", 11393254, "lightblue");
        MapUtils.putPair(15761536, COLOR_NAMES, "lightcoral", 14745599, "lightcyan");
        COLOR_NAMES.put("lightgoldenrodyellow", 16448210);
        Integer lightGray = 13882323;
        COLOR_NAMES.put("lightgray", lightGray);
        COLOR_NAMES.put("lightgreen", 9498256);
        COLOR_NAMES.put("lightgrey", lightGray);
        MapUtils.putPair(16758465, COLOR_NAMES, "lightpink", 16752762, "lightsalmon");
        MapUtils.putPair(2142890, COLOR_NAMES, "lightseagreen", 8900346, "lightskyblue");
        Integer lightSlateGray = 7833753;
        COLOR_NAMES.put("lightslategray", lightSlateGray);
        COLOR_NAMES.put("lightslategrey", lightSlateGray);
        COLOR_NAMES.put("lightsteelblue", 11584734);
        COLOR_NAMES.put("lightyellow", 16777184);
        MapUtils.putPair(65280, COLOR_NAMES, "lime", 3329330, "limegreen");
        COLOR_NAMES.put("linen", 16445670);
        // magenta reuses the fuchsia value set earlier in this block, so that declaration has to
        // stay above this line.
        COLOR_NAMES.put("magenta", fuchsia);
        MapUtils.putPair(8388608, COLOR_NAMES, "maroon", 6737322, "mediumaquamarine");
        MapUtils.putPair(205, COLOR_NAMES, "mediumblue", 12211667, "mediumorchid");
        MapUtils.putPair(9662683, COLOR_NAMES, "mediumpurple", 3978097, "mediumseagreen");
        MapUtils.putPair(8087790, COLOR_NAMES, "mediumslateblue", 64154, "mediumspringgreen");
        MapUtils.putPair(4772300, COLOR_NAMES, "mediumturquoise", 13047173, "mediumvioletred");
        MapUtils.putPair(1644912, COLOR_NAMES, "midnightblue", 16121850, "mintcream");
        MapUtils.putPair(16770273, COLOR_NAMES, "mistyrose", 16770229, "moccasin");
        MapUtils.putPair(16768685, COLOR_NAMES, "navajowhite", 128, "navy");
        MapUtils.putPair(16643558, COLOR_NAMES, "oldlace", 8421376, "olive");
        MapUtils.putPair(7048739, COLOR_NAMES, "olivedrab", 16753920, "orange");
        MapUtils.putPair(16729344, COLOR_NAMES, "orangered", 14315734, "orchid");
        MapUtils.putPair(15657130, COLOR_NAMES, "palegoldenrod", 10025880, "palegreen");
        MapUtils.putPair(11529966, COLOR_NAMES, "paleturquoise", 14381203, "palevioletred");
        MapUtils.putPair(16773077, COLOR_NAMES, "papayawhip", 16767673, "peachpuff");
        MapUtils.putPair(13468991, COLOR_NAMES, "peru", 16761035, "pink");
        MapUtils.putPair(14524637, COLOR_NAMES, "plum", 11591910, "powderblue");
        MapUtils.putPair(8388736, COLOR_NAMES, "purple", 16711680, "red");
        MapUtils.putPair(12357519, COLOR_NAMES, "rosybrown", 4286945, "royalblue");
        MapUtils.putPair(9127187, COLOR_NAMES, "saddlebrown", 16416882, "salmon");
        MapUtils.putPair(16032864, COLOR_NAMES, "sandybrown", 3050327, "seagreen");
        MapUtils.putPair(16774638, COLOR_NAMES, "seashell", 10506797, "sienna");
        MapUtils.putPair(12632256, COLOR_NAMES, "silver", 8900331, "skyblue");
        COLOR_NAMES.put("slateblue", 6970061);
        Integer slateGray = 7372944;
        COLOR_NAMES.put("slategray", slateGray);
        COLOR_NAMES.put("slategrey", slateGray);
        COLOR_NAMES.put("snow", 16775930);
        MapUtils.putPair(65407, COLOR_NAMES, "springgreen", 4620980, "steelblue");
        MapUtils.putPair(13808780, COLOR_NAMES, "tan", 32896, "teal");
        MapUtils.putPair(14204888, COLOR_NAMES, "thistle", 16737095, "tomato");
        MapUtils.putPair(4251856, COLOR_NAMES, "turquoise", 15631086, "violet");
        // white holds the largest value in the table, 16777215, the highest number that fits in 24
        // bits.
        MapUtils.putPair(16113331, COLOR_NAMES, "wheat", 16777215, "white");
        MapUtils.putPair(16119285, COLOR_NAMES, "whitesmoke", 16776960, "yellow");
        // yellowgreen is the last of the alphabetical run. A new keyword can go anywhere in the
        // block, since a HashMap keeps no order.
        COLOR_NAMES.put("yellowgreen", 10145074);
    }
}
