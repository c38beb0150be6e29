/*
 * Reads a UTF-8 string stored just before an eight-byte marker at the very end of a file. The
 * method a opens the file read-only, compares its last eight bytes with MAGIC through
 * isMagicMatch, reads a little-endian length with readShort, then reads that many bytes just
 * before the length. It returns an empty string when the marker is absent or the length is not
 * positive, and null when any read throws, for example on a file shorter than the marker.
 */
package com.bytedance.hume.readapk.a;

import java.io.DataInput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class a {

    /**
     * Compared byte for byte with the last MAGIC.length bytes of the file.
     */
    static final byte[] MAGIC = {0x6c, 0x74, 0x6c, 0x6f, 0x76, 0x65, 0x7a, 0x68};

    // Layout at the end of the file: [comment bytes][comment length, little-endian short][marker]
    public static String a(File apkFile) {
        String result = null;
        RandomAccessFile f = null;

        try {
            f = new RandomAccessFile(apkFile, "r");
            long fileLen = f.length();

            byte[] markerBytes = new byte[MAGIC.length];
            // read the marker itself
            long markerOffset = fileLen - MAGIC.length;
            f.seek(markerOffset);
            f.readFully(markerBytes);

            // test if we matched
            if (isMagicMatch(markerBytes)) {
                // Example: in a 1000-byte file the marker starts at 992 and the length at 990, so
                // a length of 10 places the text at bytes 980 to 989.
                long commentLenOffset = markerOffset - 2;
                f.seek(commentLenOffset);

                short commentLen = readShort(f);

                // The short is signed, so a stored length of 32768 or more reads as negative and
                // also ends in the empty result.
                if (commentLen > 0) {
                    f.seek(commentLenOffset - commentLen);
                    byte[] commentBytes = new byte[commentLen];
                    f.readFully(commentBytes);
                    result = new String(commentBytes, "UTF-8");
                } else {
                    result = "";
                }
            } else {
                result = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (f != null) {
                try {
                    f.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return result;
    }

    private static boolean isMagicMatch(final byte[] b) {
        if (b.length != MAGIC.length) {
            return false;
        }

        for (int i = 0; i < MAGIC.length; ++i) {
            if (b[i] != MAGIC[i]) {
                return false;
            }
        }

        return true;
    }

    private static short readShort(DataInput f) throws IOException {
        byte[] b = new byte[2];
        f.readFully(b);
        ByteBuffer bf = ByteBuffer.wrap(b);
        return bf.order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

}
