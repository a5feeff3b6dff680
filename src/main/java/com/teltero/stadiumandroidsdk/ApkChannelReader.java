/*
 * Reads the bytes stored under one numeric ID in an APK's signing block and decodes them as a
 * UTF-8 string. readChannel opens the file read-only and asks SigningBlockReader to locate the
 * block and map its IDs to buffers. It then closes the channel and file and copies the chosen
 * buffer's bytes out. An IOException, an SdkException or an absent entry all give null rather than
 * an exception.
 */
package com.teltero.stadiumandroidsdk;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class ApkChannelReader {
    /**
     * 获取渠道
     */
    public static String readChannel(File apkFile) {
        Map<Integer, ByteBuffer> idValues = null;
        RandomAccessFile apk = null;
        FileChannel fileChannel = null;
        try {
            apk = new RandomAccessFile(apkFile, "r");
            fileChannel = apk.getChannel();
            // If either lookup fails with IOException or SdkException, the failure is swallowed
            // and idValues stays null, so the method returns null instead of throwing.
            idValues = SigningBlockReader.findIdValues(SigningBlockReader.findSigningBlock(fileChannel).first);
        } catch (IOException | SdkException ignore) {
            idValues = null;
        } finally {
            // The channel is closed before the file, and each close failure is ignored so that the
            // other close still runs.
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignore) {
                }
            }
            if (apk != null) {
                try {
                    apk.close();
                } catch (IOException ignore) {
                }
            }
        }

        byte[] channelBytes = null;
        if(null != idValues) {
		    /*
		     * 读取渠道信息 (ID of the channel entry in the signing block)
		     */
            ByteBuffer byteBuffer = idValues.get(1903654775);

            if (byteBuffer != null) {
                byte[] buffer = byteBuffer.array();
                // Offsets are relative to the backing array, and only bytes between position and
                // limit belong to the entry; with arrayOffset 8, position 0 and limit 5, array
                // indices 8 to 12 are copied.
                int start = byteBuffer.arrayOffset() + byteBuffer.position();
                int end = byteBuffer.arrayOffset() + byteBuffer.limit();
                channelBytes = Arrays.copyOfRange(buffer, start, end);
            }
        }

        String channel = null;

        if (null != channelBytes) {
            try {
                // UTF-8 is a charset every Java platform must support, so the catch is not
                // expected to run; if it did, channel would stay null.
                channel = new String(channelBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return channel;
    }
}
