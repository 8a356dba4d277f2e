package com.welvonor.app.presentation.ui.utils.media;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SHA-1 sum of a file's content, as lower-case hex, sent along with an upload so the server
 * can check what arrived.
 */
public final class FileSHA1Code {
    private FileSHA1Code() {
    }

    /**
     * @return the hex SHA-1 of the file at path, or an empty string when it cannot be read.
     */
    public static String sha1Code(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
