/*
 * Builds throwaway files that start with a fixed zip-like body and end with the given byte blocks.
 * It expects a.a to return the channel text when a length and the marker follow it, and an empty
 * string for a zero length or for no trailing blocks at all.
 */
package com.bytedance.hume.readapk.a;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ChannelReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File apk(byte[]... parts) throws IOException {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("PK zip body".getBytes(StandardCharsets.UTF_8));
            for (byte[] part : parts) {
                out.write(part);
            }
        }
        return file;
    }

    @Test
    public void readsTheChannelStringBeforeTheMarkerAndNothingWithoutIt() throws Exception {
        byte[] channel = "agent_123".getBytes(StandardCharsets.UTF_8);
        // Two bytes follow the text: the first holds its byte count, 9 for agent_123, and the
        // second is zero.
        byte[] length = {(byte) channel.length, 0};
        byte[] marker = "ltlovezh".getBytes(StandardCharsets.US_ASCII);
        assertEquals("agent_123", a.a(apk(channel, length, marker)));
        assertEquals("", a.a(apk(new byte[]{0, 0}, marker)));
        assertEquals("", a.a(apk()));
    }
}
