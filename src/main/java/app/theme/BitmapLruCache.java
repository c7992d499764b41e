package app.theme;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by key, at most maxKilobytes of them; the least recently used go first.
 */
public final class BitmapLruCache extends LruCache<String, Bitmap> {

    public BitmapLruCache(int maxKilobytes) {
        super(maxKilobytes);
    }

    // the size of an entry in kilobytes, the unit of the maximum
    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }
}
