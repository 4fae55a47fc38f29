/*
 * Holds number parsers that return 0 instead of throwing, and a reader that pulls a channel name
 * from the installed APK file.
 */
package com.weltania.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonParser;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

public class BRUtils {

    /**
     * Truncates toward zero through the double, so "3.9" gives 3 and "-3.9" gives -3. Values
     * beyond the int range clamp to its limits.
     */
    public static int fmtInt(String s) { return (int) fmtDouble(s); }

    public static double fmtDouble(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * True only when the object's string form is non-empty, so "  " counts as not empty.
     */
    public static boolean isNotEmpty(Object o) { return o != null && !TextUtils.isEmpty(o.toString()); }

    /** APK 签名块 id 下 Walle 写的 channel，或 null */
    public static String b(Context context, int id) {
        try (FileChannel file = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r").getChannel()) {
            ByteBuffer apk = file.map(FileChannel.MapMode.READ_ONLY, 0, file.size()).order(ByteOrder.LITTLE_ENDIAN);
            // Scans backward from 22 bytes before the end for the four-byte marker, then reads the
            // int 16 bytes past it as the offset cd. The signing block must end just before cd
            // with its 16-byte magic.
            int end = apk.limit() - 22;
            while (apk.getInt(end) != 0x06054b50) end--;
            int cd = apk.getInt(end + 16);
            if (!"APK Sig Block 42".equals(text(apk, cd - 16, 16))) return null;
            // The block size sits 24 bytes before cd. Each entry is an 8-byte length, then a
            // 4-byte id, then the value, so the value is the length minus 4 bytes long.
            for (int at = cd - (int) apk.getLong(cd - 24); at < cd - 24; at += 8 + (int) apk.getLong(at)) {
                if (apk.getInt(at + 8) == id) {
                    String json = text(apk, at + 12, (int) apk.getLong(at) - 4);
                    // The value must be JSON with a string field named channel; any bounds, parse
                    // or missing-field error is logged and gives null.
                    return JsonParser.parseString(json).getAsJsonObject().get("channel").getAsString();
                }
            }
        } catch (Exception e) {
            BRLogger.w(e);
        }
        return null;
    }

    private static String text(ByteBuffer apk, int at, int length) {
        byte[] bytes = new byte[length];
        ((ByteBuffer) apk.position(at)).get(bytes);
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }
}
