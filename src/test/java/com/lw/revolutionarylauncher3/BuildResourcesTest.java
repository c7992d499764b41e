package com.lw.revolutionarylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resources aapt builds from src/main/res and the libraries' res are the ones Robolectric loads. */
@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {
    /**
     * The strings and styles below come from the packaged resources, so a missing app or library
     * resource fails here first.
     */
    @Test
    public void appAndLibraryResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Revolutionary Launcher", context.getString(R.string.app_name));
        // the manifest's theme is an AppCompat theme, whose attributes come from the appcompat aar
        context.setTheme(R.style.LauncherTheme);
        TypedArray a = context.obtainStyledAttributes(new int[] {androidx.appcompat.R.attr.windowActionBar});
        // The theme itself must set the attribute; getBoolean's default of true means a false
        // below can only come from the theme.
        assertTrue(a.hasValue(0));
        assertEquals(false, a.getBoolean(0, true));
        // A TypedArray goes back to the shared pool once recycled and must not be read after this.
        a.recycle();
    }
}
