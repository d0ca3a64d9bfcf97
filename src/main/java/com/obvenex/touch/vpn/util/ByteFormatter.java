/*
 * Formats a count with a unit prefix, in steps of 1000 with bps units or 1024 with B units.
 */
package com.obvenex.touch.vpn.util;

public class ByteFormatter {
    public static String formatBytes(long bytes, boolean si) { //si = true (bit), false (bytes)
        final int baseTypeVal = si ? 1000 : 1024;
        if (bytes < baseTypeVal) return bytes + (si ? " bps" : " B");
        // With base 1024, 1536 gives exp 1, so the prefix is K and, in an English locale, the text
        // is 1.50 KB.
        final int exp = (int) (Math.log(bytes) / Math.log(baseTypeVal));
        final String pre = ("KMGTPE").charAt(exp - 1) + "";
        return String.format("%.2f %s", bytes / Math.pow(baseTypeVal, exp), pre) + (si ? "bps" : "B");
    }
}
