/*
 * Stores strings in files under the app cache directory, one file per key, each holding an
 * absolute expiry time in milliseconds before its value. put writes both parts. getAsString reads
 * the whole file, checks the time and returns the text after the first newline. remove deletes the
 * file. A single instance is created lazily from the application context.
 */
package com.zennonor.lisha.utils;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * File cache of strings with an expiry: each key is one file holding "expiryMillis\nvalue".
 */
public class ACache {
    private static ACache instance;
    private final File dir;

    private ACache(Context context) {
        dir = new File(context.getCacheDir(), "ACache");
        // The mkdirs result is ignored; a directory that already exists is fine.
        dir.mkdirs();
    }

    public static synchronized ACache getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to an activity.
            instance = new ACache(context.getApplicationContext());
        }
        return instance;
    }

    private File file(String key) {
        // The file is named after the key's hashCode, so the key text itself is not stored.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value, int saveSeconds) {
        // The multiplier 1000L keeps the product in long. For example, saveSeconds 60 stores the
        // current millis plus 60000.
        String content = (System.currentTimeMillis() + saveSeconds * 1000L) + "\n" + value;
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write is only logged; the caller is not told and a later read returns
            // whatever was there before.
            e.printStackTrace();
        }
    }

    /**
     * The stored value, or null when absent or expired (an expired entry is deleted).
     */
    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
            byte[] bytes = new byte[(int) f.length()];
            in.readFully(bytes);
            String content = new String(bytes, StandardCharsets.UTF_8);
            // Only the first newline separates expiry from value, so the value may itself contain
            // newlines.
            int nl = content.indexOf('\n');
            if (nl < 0) {
                return null;
            }
            // The entry still counts as valid at exactly its expiry millisecond; it expires once
            // the clock is past it.
            if (System.currentTimeMillis() > Long.parseLong(content.substring(0, nl))) {
                f.delete();
                return null;
            }
            return content.substring(nl + 1);
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    public void remove(String key) {
        file(key).delete();
    }
}
