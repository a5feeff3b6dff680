package com.teltero.stadiumandroidsdk;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the APK Signing Block (v2 scheme): the ZIP end of central directory gives the central
 * directory offset, and the block sits right before it, ending with its size and the magic
 * "APK Sig Block 42". Its body is a list of length-prefixed (id, value) pairs.
 */
public final class SigningBlockReader {
    private static final int EOCD_SIG = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    /**
     * Returns the whole signing block (little-endian, position 0) and its offset in the file.
     */
    public static Pair<ByteBuffer, Long> findSigningBlock(FileChannel channel) throws IOException, SdkException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SdkException("APK too small for ZIP end of central directory");
        }
        // The EOCD record ends the file, followed by a comment of at most 0xffff bytes.
        int tailSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(channel, fileSize - tailSize, tailSize);
        int eocd = -1;
        for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIG && (tail.getShort(i + 20) & 0xffff) == tailSize - EOCD_MIN_SIZE - i) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            throw new SdkException("ZIP end of central directory not found");
        }
        long cdOffset = tail.getInt(eocd + 16) & 0xffffffffL;
        if (cdOffset < 32 || cdOffset > fileSize) {
            throw new SdkException("APK Signing Block not found");
        }
        ByteBuffer footer = read(channel, cdOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SdkException("APK Signing Block not found");
        }
        long sizeInFooter = footer.getLong(0);
        long totalSize = sizeInFooter + 8;
        if (sizeInFooter < 24 || totalSize > cdOffset || totalSize > Integer.MAX_VALUE) {
            throw new SdkException("APK Signing Block size out of range");
        }
        long blockOffset = cdOffset - totalSize;
        ByteBuffer block = read(channel, blockOffset, (int) totalSize);
        if (block.getLong(0) != sizeInFooter) {
            throw new SdkException("APK Signing Block sizes differ");
        }
        return new Pair<>(block, blockOffset);
    }

    /**
     * Maps each pair id of the block to a slice holding its value.
     */
    public static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws SdkException {
        if (block.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new SdkException("APK Signing Block must be little-endian");
        }
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        int pos = 8;
        int end = block.capacity() - 24;
        while (pos < end) {
            if (end - pos < 8) {
                throw new SdkException("Truncated pair in APK Signing Block");
            }
            long len = block.getLong(pos);
            if (len < 4 || len > end - pos - 8) {
                throw new SdkException("Bad pair length in APK Signing Block");
            }
            int id = block.getInt(pos + 8);
            ByteBuffer dup = block.duplicate();
            dup.position(pos + 12);
            dup.limit(pos + 8 + (int) len);
            idValues.put(id, dup.slice().order(ByteOrder.LITTLE_ENDIAN));
            pos += 8 + (int) len;
        }
        return idValues;
    }

    private static ByteBuffer read(FileChannel channel, long offset, int size) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        while (buf.hasRemaining()) {
            if (channel.read(buf, offset + buf.position()) < 0) {
                throw new IOException("Unexpected end of APK");
            }
        }
        buf.flip();
        return buf;
    }
}
