/*
 * Wraps one SharedPreferences file and reads or writes booleans, ints and strings keyed by string
 * resource ids, turning each id into its key text through the application context. Every accessor
 * except getBoolean takes an optional trailing SharedPreferences to use instead of the store's own
 * file. getPreferences picks the first one given or falls back to the default. Writes use apply,
 * so they are committed in the background without blocking the caller.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lw.revolutionarylauncher3.utils.MyApplication;

public abstract class PreferenceStore {

    public final Context context;

    public final SharedPreferences preferences;

    public PreferenceStore(final MyApplication application, final String name) {

        context = application.getApplicationContext();

        // A null or empty name falls back to the package name with a _preferences suffix.
        final String m_name = (TextUtils.isEmpty(name)) ?
                context.getPackageName() + "_" + "preferences" :
                name;

        preferences = context.getSharedPreferences(m_name, Context.MODE_PRIVATE);
    }

    public final boolean getBoolean(int key, boolean defaultValue) {

        final String keyString = context.getString(key);

        boolean result;

        // A value stored under this key with another type makes the lookup throw
        // ClassCastException; the default is returned instead.
        try {
            result = getPreferences(preferences).getBoolean(keyString, defaultValue);
        } catch (ClassCastException error) {
            result = defaultValue;
        }

        return result;
    }

    public final int getInt(int key, int defaultValue, SharedPreferences... preferences) {

        final String keyString = context.getString(key);

        int result;

        try {
            result = getPreferences(preferences).getInt(keyString, defaultValue);
        } catch (ClassCastException error) {
            result = defaultValue;
        }

        return result;
    }

    public final String getString(int key, String defaultValue, SharedPreferences... preferences) {

        final String keyString = context.getString(key);

        // Unlike the boolean and int readers, a type mismatch here is not caught and reaches the
        // caller.
        return getPreferences(preferences).getString(keyString, defaultValue);
    }

    public final SharedPreferences getPreferences(SharedPreferences... values) {

        // Only the first extra argument is used; any further ones are ignored.
        return values.length > 0 ? values[0] : preferences;
    }

    public final void putBoolean(int key, boolean value, SharedPreferences... preferences) {

        final String keyString = context.getString(key);

        getPreferences(preferences).edit().putBoolean(keyString, value).apply();
    }

    public final void putInt(int key, int value, SharedPreferences... preferences) {

        final String keyString = context.getString(key);

        getPreferences(preferences).edit().putInt(keyString, value).apply();
    }

    public final void putString(int key, String value, SharedPreferences... preferences) {

        final String keyString = context.getString(key);

        getPreferences(preferences).edit().putString(keyString, value).apply();
    }
}
