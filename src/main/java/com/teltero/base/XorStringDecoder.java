package com.teltero.base;

import java.nio.charset.StandardCharsets;

public class XorStringDecoder {
    /**
     * XOR字符串解密函数
     * @param encoded 加密后的数组
     * @param key 解密密钥
     * @return 解密后的字符串
     */
    public static String decodeXorString(int[] encoded, int key) {
        // 创建一个字节数组，用于存储解密后的字节
        byte[] decoded = new byte[encoded.length - 1]; // 忽略最后一个元素

        // 解密每个字节
        for (int i = 0; i < encoded.length - 1; i++) {
            decoded[i] = (byte)((encoded[i] ^ key) & 0xFF);
        }

        // 使用字节数组构建字符串
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
