/*
 * Builds minimal APK files by hand and points the application's sourceDir at them, so
 * ChannelReader.getChannel reads a real file. When the file has a v2 signing block holding a JSON
 * id-value pair, the channel field comes back. When there is no signing block, the result is null.
 */
package com.teltero.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.teltero.stadiumandroidsdk.ChannelReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** The channel the start reads from the APK's v2 signing block (the debug switch rests on it). */
@RunWith(RobolectricTestRunner.class)
public class ChannelReaderTest {
    @Test
    public void channelComesFromTheSigningBlockEntry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getCacheDir(), "app.apk");

        write(apk, apk("{\"channel\":\"store-7\",\"extra\":\"x\"}".getBytes(StandardCharsets.UTF_8)));
        // The path is replaced before each read, so the reader opens the APK just written.
        context.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("store-7", ChannelReader.getChannel(context));

        write(apk, apk(null));
        assertNull(ChannelReader.getChannel(context));
    }

    /** An APK with no entries: an optional signing block holding the channel entry, an empty central directory, the end record. */
    private static byte[] apk(byte[] channelJson) {
        ByteBuffer out = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        if (channelJson != null) {
            // The block size counts everything after the leading size field: the 8-byte pair
            // length, the 4-byte id, the JSON, the trailing 8-byte size and the 16-byte magic. For
            // this 33-byte JSON that is 8 + 4 + 33 + 8 + 16 = 69.
            long size = 8 + 4 + channelJson.length + 8 + 16;
            out.putLong(size);
            // Each pair is prefixed by its length as a long, which covers the 4-byte id plus the
            // value: 4 + 33 = 37 here.
            out.putLong(4 + channelJson.length).putInt(0x71777777).put(channelJson);
            out.putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        }
        // In the v2 signing layout, the block ends exactly where the central directory begins, so
        // this offset is taken after the block. With no block it is 0.
        int centralDirectory = out.position();
        // End of central directory record: the ZIP signature 0x06054b50, two zero disk numbers,
        // two zero entry counts, a zero directory size, the directory offset and a zero comment
        // length, 22 bytes in all.
        out.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(centralDirectory).putShort((short) 0);
        // Only the written bytes are returned, not the whole 512-byte buffer, so the end record
        // forms the file's last 22 bytes.
        byte[] bytes = new byte[out.position()];
        out.flip();
        out.get(bytes);
        return bytes;
    }

    private static void write(File file, byte[] bytes) throws Exception {
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(bytes);
        }
    }
}
