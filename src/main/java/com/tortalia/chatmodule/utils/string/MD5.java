/*
 * Streams a file through MessageDigest in 8 KB chunks, so memory stays flat for large files, and
 * prints the 16-byte digest as 32 lowercase hex characters.
 */
package com.tortalia.chatmodule.utils.string;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 of a file's contents, as lowercase hex; null when the file can't be read.
 */
public class MD5 {

    public static String getStreamMD5(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x pads each byte to two digits: 0x0a prints as 0a, and a negative byte prints
                // as its unsigned value.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // A missing or unreadable file gives null, as does a missing MD5 algorithm.
            return null;
        }
    }
}
