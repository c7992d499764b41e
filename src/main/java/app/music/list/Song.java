package app.music.list;

import android.net.Uri;

import java.io.Serializable;

/**
 * Serializable, so that songs can be passed inside a Bundle or Intent. The uri field must also be
 * serializable at runtime for that to work.
 */
public final class Song implements Serializable {
    public String title;
    public String artist;
    public int duration;
    public long dateAdded;
    public Uri uri;
}
