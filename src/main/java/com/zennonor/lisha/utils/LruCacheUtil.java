/*
 * Holds a process-wide in-memory cache keyed by strings, backed by android.util.LruCache, which
 * evicts the least recently used entries once the size limit is passed.
 */
package com.zennonor.lisha.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory cache sized to 1/8 of the heap; bitmaps count by their byte size.
 */
public class LruCacheUtil<T> {
    private static LruCacheUtil<Object> instance;
    /**
     * For example, a 256 MB heap limit gives 32 MB. A non-bitmap value counts as 1, so it barely
     * uses capacity.
     */
    private final LruCache<String, T> cache = new LruCache<String, T>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, T value) {
            return value instanceof Bitmap ? ((Bitmap) value).getByteCount() : 1;
        }
    };

    /**
     * The single instance is typed Object, so callers get a wildcard type and have to cast.
     */
    public static synchronized LruCacheUtil<?> getInstance() {
        if (instance == null) {
            instance = new LruCacheUtil<>();
        }
        return instance;
    }

    public T get(String key) {
        return cache.get(key);
    }

    public void put(String key, T value) {
        cache.put(key, value);
    }
}
