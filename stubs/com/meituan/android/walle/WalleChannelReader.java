// Stand-in for the Walle channel reader: reads the channel that packaging wrote as JSON under ID
// 0x71777777 in the installed APK's signing block (v2), which lies just before the central directory.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_ID = 0x71777777;

    /** The channel, or null when the APK cannot be read or carries none. */
    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            long eocd = apk.length() - 22;
            for (long min = Math.max(0, eocd - 0xFFFF); eocd >= min; eocd--) {
                apk.seek(eocd);
                if (Integer.reverseBytes(apk.readInt()) == 0x06054b50) {
                    break;
                }
            }
            apk.seek(eocd + 16);
            long centralDir = Integer.toUnsignedLong(Integer.reverseBytes(apk.readInt()));
            apk.seek(centralDir - 24);
            long size = Long.reverseBytes(apk.readLong());
            byte[] magic = new byte[16];
            apk.readFully(magic);
            if (!"APK Sig Block 42".equals(new String(magic, StandardCharsets.US_ASCII))) {
                return null;
            }
            for (long pair = centralDir - size; pair < centralDir - 24; ) {
                apk.seek(pair);
                long length = Long.reverseBytes(apk.readLong());
                if (Integer.reverseBytes(apk.readInt()) == CHANNEL_ID) {
                    byte[] value = new byte[(int) length - 4];
                    apk.readFully(value);
                    return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
                }
                pair += 8 + length;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
