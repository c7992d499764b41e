// Library-internal parts of app/util/CompatWrapper.java (HandlerCompat, accessibility node
// providers, OverScroller, the window insets controllers, ContentInfoCompat, the webkit boundary
// proxies, TypefaceCompat's font selection and loading, the emoji metadata reader, MenuPopup's
// hover callbacks, CoordinatorLayout's and AppBarLayout's insets listeners, Play services ads and
// common internals): moved here unchanged; they use non-public library members and no app code
// reaches them. The app's part, a home widget's change-app dialog, stays in CompatWrapper.java.

package app.util;

import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.h_2;
import androidx.appcompat.view.menu.i_2;
import androidx.appcompat.view.menu.j_2;
import androidx.appcompat.view.menu.p_2;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderLegacy;
import actions.ActionCallback;
import async.AsyncHandlers;
import calls.ClientCall;
import colors.ColorHelper;
import connection.ConnectionFailedListener;
import connection.ConnectionFailureHandler;
import coordinator.ChildLayoutParams;
import extractors.FamilyStyleReader;
import fileutil.FontFiles;
import fontprovider.FontInfo;
import fontres.FontFamilyEntry;
import fontres.FontFileEntry;
import overlay.OverlayHost;
import app.preview.IconPreviewView;
import proxy.BoundaryProxy;
import tasks.TaskCompletion;
import telemetry.LoggingClient;
import telemetry.LoggingService;
import app.theme.AppContainer;
import app.theme.HexFormat;
import app.theme.Toggleable;
import typeface.StyleReader;
import typeface.TypefaceHelper;
import viewcompat.ContentInfoAccess;
import viewcompat.InsetsControllerApi30;
import viewcompat.InsetsControllerLegacy;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewCompatHelper;
import viewcompat.WindowInsetsWrapper;
import webview.ProviderFactory;
import widgets.AppOptionClickListener;
import widgets.ButtonRow;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaj;
import com.google.android.gms.ads.nonagon.signalgeneration.zzax;
import com.google.android.gms.ads.nonagon.signalgeneration.zzp;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.common.internal.d_2;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.internal.ads.zzari;
import com.google.android.gms.internal.ads.zzarn;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzccn;
import com.google.android.gms.internal.ads.zzgfp;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.material.appbar.b_2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Multi-purpose adapter whose behaviour depends on {@code type}; {@code value} holds the wrapped object.
 */
public class CompatWrapper implements MenuItemHoverListener, InsetsListener, StyleReader, ContentInfoAccess, ProviderFactory, zzari, zzgfp, d_2, ConnectionFailedListener, c_2, ClientCall, ActionCallback, Toggleable {

    /**
     * Chooses what value holds from the kind code alone: 8 gets an accessibility node provider
     * picked by SDK level, 17 a main-looper Handler, 29 nothing, 13 an ArrayList, 14 a HashMap,
     * and every other code a ConcurrentHashMap, which is what createTypefaceFromFamily later casts
     * value to.
     */
    public CompatWrapper(int type) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.type = type;
        if (type != 8) {
            if (type == 17) {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the platform can create async handlers directly. Below it, the
                // hidden three-argument constructor is reached by reflection with async set to
                // true, so messages posted through it are not held back by synchronization
                // barriers.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the hidden constructor cannot be reached, a plain synchronous Handler
                        // on the main looper is used instead, so callers still get a working
                        // handler, only without the async flag.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e2) {
                        // An exception thrown inside the constructor itself is unwrapped: runtime
                        // exceptions and errors propagate as they are, and a checked cause is
                        // wrapped in a RuntimeException.
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        } else if (cause instanceof Error) {
                            throw ((Error) cause);
                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                }
                this.value = handler;
            } else if (type == 29) {
                // This kind holds no value.
            } else if (type == 13) {
                this.value = new ArrayList();
            } else if (type != 14) {
                this.value = new ConcurrentHashMap();
            } else {
                this.value = new HashMap();
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            this.value = new NodeProviderApi26(this);
        } else {
            this.value = new NodeProviderLegacy(this);
        }
    }

    /**
     * Kind 10 wraps an OverScroller built with the given interpolator.
     */
    public CompatWrapper(Context context, Interpolator interpolator) {
        this.type = 10;
        this.value = new OverScroller(context, interpolator);
    }

    public CompatWrapper(MaterialButtonToggleGroup materialButtonToggleGroup) {
        // Delegates to the (Object, int) constructor with kind 25, passing the toggle group as the
        // wrapped object.
        this((Object) materialButtonToggleGroup, 25);
    }

    public CompatWrapper(View view) {
        this.type = 7;
        // From API 30 the platform insets controller path is used, and the view is also set on the
        // controller after construction. Older releases get the legacy controller built from the
        // view.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 controller = new InsetsControllerApi30(view);
            controller.view = view;
            this.value = controller;
            return;
        }
        this.value = new InsetsControllerLegacy(view);
    }

    public CompatWrapper(WindowInsetsController windowInsetsController) {
        this.type = 7;
        // Wraps an existing platform controller: no view is passed, and the controller field is
        // set directly.
        InsetsControllerApi30 controller = new InsetsControllerApi30(null);
        controller.controller = windowInsetsController;
        this.value = controller;
    }

    public CompatWrapper(ByteBuffer byteBuffer) {
        this.type = 12;
        this.value = byteBuffer;
        // ByteBuffer.order changes the buffer that was passed in, so the caller's buffer also
        // becomes big-endian. readUnsignedInt relies on this order: for example, bytes 00 00 01 00
        // read as 256.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public CompatWrapper(ContentInfo contentInfo) {
        this.type = 6;
        // getClass() throws NullPointerException on a null argument, so a null ContentInfo fails
        // here and not on first use.
        contentInfo.getClass();
        this.value = contentInfo;
    }

    public CompatWrapper(InvocationHandler invocationHandler) {
        this.type = 15;
        // Kind 15 stores the handler after BoundaryProxy.cast to the message port boundary
        // interface.
        this.value = (WebMessagePortBoundaryInterface) BoundaryProxy.cast(WebMessagePortBoundaryInterface.class, invocationHandler);
    }

    /**
     * Picks the entry whose weight and italic style are closest to the requested style.
     */
    public static Object selectBestEntry(Object[] objArr, int i, StyleReader reader) {
        // Request flags follow the Typeface style bits: bit 1 (BOLD) sets a target weight of 700,
        // otherwise 400, and bit 2 (ITALIC) asks for italic.
        int i2;
        if ((i & 1) != 0) {
            i2 = 700;
        } else {
            i2 = 400;
        }
        boolean z = (i & 2) != 0;
        Object obj = null;
        int i3 = Integer.MAX_VALUE;
        for (Object obj2 : objArr) {
            // Weight distance counts double and an italic mismatch adds one, so any weight
            // difference outweighs style. For a bold italic request, an upright 700 entry scores
            // 1, while an italic 600 entry scores 200.
            int abs = (Math.abs(reader.getWeight(obj2) - i2) * 2) + (reader.isItalic(obj2) == z ? 0 : 1);
            // Only a strictly lower score replaces the current choice, so among equal scores the
            // earliest entry wins. An empty array returns null.
            if (obj == null || i3 > abs) {
                i3 = abs;
                obj = obj2;
            }
        }
        return obj;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast lets a checked throwable leave a method that does not declare it. The
        // return type lets callers write throw rethrow(th), so the compiler treats that path as
        // ending.
        throw (T) th;
    }

    @Override // com.google.android.gms.internal.ads.zzari
    public final void zza(zzarn zzarn) {
        ((zzccn) this.value).zzd(zzarn);
    }

    @Override // com.google.android.gms.common.internal.d_2
    public final void a(final ConnectionResult connectionResult) {
        // When f is 0, the remote service is requested with the client's scopes. Otherwise the
        // result goes to the listener from f_2.zzc, and it is dropped when that listener is null.
        if (connectionResult.f == 0) {
            f_2 client = (f_2) this.value;
            client.getRemoteService(null, client.getScopes());
        } else if (f_2.zzc((f_2) this.value) != null) {
            f_2.zzc((f_2) this.value).onConnectionFailed(connectionResult);
        }
    }

    @Override // calls.ClientCall
    public final void accept(Object obj, Object obj2) {
        try {
            // The telemetry record held in value is written into a parcel obtained from the
            // service and sent with code 1. The completion gets its null result only after that
            // call returns.
            TelemetryData telemetryData = (TelemetryData) this.value;
            f_2 client = (LoggingClient) obj;
            TaskCompletion completion = (TaskCompletion) obj2;
            zaa service = (LoggingService) client.getService();
            Parcel parcel = service.zaa();
            zac.zac(parcel, telemetryData);
            service.zad(1, parcel);
            completion.setResult(null);
        } catch (Throwable th) {
            // Any failure, checked or not, is rethrown unchanged rather than wrapped, and the
            // completion then gets no result.
            throw rethrow(th);
        }
    }

    @Override // com.google.android.gms.internal.ads.zzgfp
    public final void zza(Throwable th) {
        zzu.zzo().zzw(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        // The failure report carries the exception message and the current value of G as a string,
        // read before any retry can change G.
        zzp.zzd(((zzaj) this.value).o, null, "sgf", new Pair("sgf_reason", th.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", AdFormat.BANNER.name()), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((zzaj) this.value).G.get())));
        zzm.zzh("Failed to initialize webview for loading SDKCore. ", th);
        // A retry needs the flag read for zzjI to be on and F to be unset; zzb sets F after a
        // successful start.
        if (((Boolean) zzba.zzc().zza(zzbep.zzjI)).booleanValue() && !((zzaj) this.value).F.get()) {
            // getAndIncrement counts every failure that reaches this check, even when no retry
            // follows. With a limit of 3, the checks see 0, 1 and 2 and call d(); the fourth
            // failure sees 3 and stops.
            if (((zzaj) this.value).G.getAndIncrement() < ((Integer) zzba.zzc().zza(zzbep.zzjJ)).intValue()) {
                ((zzaj) this.value).d();
            }
        }
    }

    @Override // com.google.android.gms.internal.ads.zzgfp
    public final void zzb(Object obj) {
        zzax result = (zzax) obj;
        zzm.zze("Initialized webview successfully for SDKCore.");
        // Success is reported, and F set, only while the same flag is on. Setting F blocks any
        // further retries from zza.
        if (((Boolean) zzba.zzc().zza(zzbep.zzjI)).booleanValue()) {
            zzp.zzd(((zzaj) this.value).o, null, "sgs", new Pair("se", "query_g"), new Pair("ad_format", AdFormat.BANNER.name()), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((zzaj) this.value).G.get())));
            ((zzaj) this.value).F.set(true);
        }
    }

    public NodeInfo findCachedFont(int i) {
        return null;
    }

    public NodeInfo findFallbackFont(int i) {
        return null;
    }

    public Typeface createTypefaceFromFamily(Context context, FontFamilyEntry family, Resources resources, int i) {
        // Picks the closest entry using a FamilyStyleReader built with kind 6. A family with no
        // entries gets null from selectBestEntry and so returns null.
        FontFileEntry entry = (FontFileEntry) selectBestEntry(family.entries, i, new FamilyStyleReader(this, 6));
        long j = 0;
        if (entry == null) {
            return null;
        }
        int i2 = entry.resourceId;
        String str = entry.fileName;
        // Loads the typeface through the shared helper implementation. A loaded typeface is cached
        // under an id built from the resources, resource id, file name and style.
        Typeface typeface = TypefaceHelper.impl.createTypefaceFromResources(context, resources, i2, str, i);
        if (typeface != null) {
            TypefaceHelper.cache.put(TypefaceHelper.createResourceUid(resources, i2, str, 0, i), typeface);
        }
        if (typeface != null) {
            try {
                // Typeface keeps its native handle in a private field, which is read here by
                // reflection. If the field is missing or inaccessible, the error is logged and the
                // handle stays 0.
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                j = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // A nonzero handle maps to the family in value, which must be the ConcurrentHashMap set by
        // the int constructor. Nothing is stored when loading failed or the handle could not be
        // read.
        if (j != 0) {
            ((ConcurrentHashMap) this.value).put(Long.valueOf(j), family);
        }
        return typeface;
    }

    public Typeface createTypefaceFromProvider(Context context, FontInfo[] fonts, int i) {
        InputStream inputStream = null;
        // An empty font array returns null before chooseBestSource runs, since selectBestEntry
        // would give null and the URI lookup would then fail.
        if (fonts.length < 1) {
            return null;
        }
        FontInfo chooseBestSource = chooseBestSource(i, fonts);
        try {
            // The chosen font's content URI is opened and turned into a typeface. An IOException
            // yields null, and the stream goes to closeQuietly in every case, including null when
            // opening failed.
            inputStream = context.getContentResolver().openInputStream(chooseBestSource.uri);
            return createTypefaceFromStream(context, inputStream);
        } catch (IOException unused) {
            return null;
        } finally {
            FontFiles.closeQuietly(inputStream);
        }
    }

    public Typeface createTypefaceFromResources(Context context, Resources resources, int i, String str, int i2) {
        // The resource is copied to a temporary file because Typeface.createFromFile needs a path.
        // A null from getTempFile ends the method with null.
        File file = FontFiles.getTempFile(context);
        Typeface typeface = null;
        if (file == null) {
            return null;
        }
        try {
            // A failed copy leaves typeface null, and a RuntimeException while loading also
            // returns null.
            if (FontFiles.copyResourceToFile(file, resources, i)) {
                typeface = Typeface.createFromFile(file.getPath());
            }
            return typeface;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            // The temporary file is deleted in every case, after the typeface has been built from
            // it.
            file.delete();
        }
    }

    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        // Stream input takes the same temporary-file path: copy, load from the path, delete in
        // finally. It returns null on a missing temporary file, a failed copy or a
        // RuntimeException.
        File file = FontFiles.getTempFile(context);
        Typeface typeface = null;
        if (file == null) {
            return null;
        }
        try {
            if (FontFiles.copyToFile(file, inputStream)) {
                typeface = Typeface.createFromFile(file.getPath());
            }
            return typeface;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            file.delete();
        }
    }

    @Override // viewcompat.ContentInfoAccess
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override // typeface.StyleReader
    public final int getWeight(Object obj) {
        // As a StyleReader, this wrapper reads the FontInfo weight and italic values that
        // selectBestEntry compares.
        return ((FontInfo) obj).weight;
    }

    @Override // typeface.StyleReader
    public final boolean isItalic(Object obj) {
        return ((FontInfo) obj).italic;
    }

    public FontInfo chooseBestSource(int i, FontInfo[] fonts) {
        // A new kind 3 wrapper serves as the reader, so each FontInfo is scored by its own weight
        // and italic values.
        return (FontInfo) selectBestEntry(fonts, i, new CompatWrapper(this, 3));
    }

    public final long readUnsignedInt() {
        // getInt sign-extends, so the mask keeps only the low 32 bits. For example, bytes FF FF FF
        // FE give -2 from getInt and 4294967294 here.
        return ((long) ((ByteBuffer) this.value).getInt()) & 4294967295L;
    }

    /**
     * Moves the position by i bytes. Buffer.position throws IllegalArgumentException if the new
     * position is negative or past the limit.
     */
    public final void skipBytes(int i) {
        ((Buffer) this.value).position(((ByteBuffer) this.value).position() + i);
    }

    @Override // connection.ConnectionFailedListener
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ((ConnectionFailureHandler) this.value).onConnectionFailed(connectionResult);
    }

    @Override // androidx.appcompat.widget.MenuItemHoverListener
    public final void onItemHoverEnter(p_2 menuBuilder, MenuItem menuItem) {
        j_2 menu = (j_2) this.value;
        // A new hover first cancels every pending callback on k, whichever menu posted it.
        menu.k.removeCallbacksAndMessages(null);
        int size = menu.m.size();
        int i = 0;
        // Searches m linearly for the hovered menu. A result of -1 marks it as not found, and then
        // nothing is scheduled.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menuBuilder == ((i_2) menu.m.get(i)).b) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            int i2 = i + 1;
            // The entry after the hovered one is passed on, or null when the hovered menu is the
            // last one.
            i_2 next = i2 < ((j_2) this.value).m.size() ? (i_2) ((j_2) this.value).m.get(i2) : null;
            h_2 hoverRunnable = new h_2(this, next, menuItem, menuBuilder, 0);
            ((j_2) this.value).k.postAtTime(hoverRunnable, menuBuilder, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override // viewcompat.InsetsListener
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        switch (this.type) {
            case 2:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
                // For kind 2, work happens only when the insets differ from those stored in r, so
                // repeated dispatches of equal insets change nothing.
                if (!Objects.equals(coordinatorLayout.r, insets)) {
                    coordinatorLayout.r = insets;
                    boolean z = false;
                    if (insets.getSystemWindowInsetTop() > 0) {
                        z = true;
                    }
                    coordinatorLayout.s = z;
                    // The layout keeps drawing while there is a positive top inset or a
                    // background; only with neither does it skip drawing.
                    coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
                    InsetsImpl impl = insets.impl;
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        int i2 = 0;
                        while (true) {
                            if (i2 >= childCount) {
                                break;
                            }
                            View childAt = coordinatorLayout.getChildAt(i2);
                            WeakHashMap weakHashMap2 = ViewCompatHelper.viewMap;
                            if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                                break;
                            }
                            i2++;
                        }
                    }
                    // A layout pass follows every change of the stored insets.
                    coordinatorLayout.requestLayout();
                }
                // The insets are returned as received, not consumed.
                return insets;
            default:
                b_2 appBar = (b_2) this.value;
                appBar.getClass();
                WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
                WindowInsetsWrapper newInsets;
                // The app bar keeps insets only while it fits system windows; otherwise null is
                // stored and compared, so toggling that setting also counts as a change.
                if (appBar.getFitsSystemWindows()) {
                    newInsets = insets;
                } else {
                    newInsets = null;
                }
                if (!Objects.equals(appBar.k, newInsets)) {
                    appBar.k = newInsets;
                    // Drawing is skipped unless y is set and the top inset is positive.
                    appBar.setWillNotDraw(appBar.y == null || appBar.getTopInset() <= 0);
                    appBar.requestLayout();
                }
                // The received insets are returned unchanged.
                return insets;
        }
    }

    @Override // viewcompat.ContentInfoAccess
    public final int getFlags2() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override // viewcompat.ContentInfoAccess
    public final ClipData getClip2() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override // viewcompat.ContentInfoAccess
    public final int getSource2() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override // androidx.appcompat.widget.MenuItemHoverListener
    public final void onItemHoverExit(p_2 menuBuilder, MenuItem menuItem) {
        ((j_2) this.value).k.removeCallbacksAndMessages(menuBuilder);
    }

    @Override // webview.ProviderFactory
    public final String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.value).getSupportedFeatures();
    }

    @Override // webview.ProviderFactory
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The provider object returned by the factory goes through BoundaryProxy.cast to the
        // WebView provider boundary interface before it is returned. getStatics does the same for
        // the statics object.
        return (WebViewProviderBoundaryInterface) BoundaryProxy.cast(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).createWebView(webView));
    }

    public boolean performAction(int i, int i2, Bundle bundle) {
        // Reports false for every action id, arguments and bundle alike.
        return false;
    }

    @Override // webview.ProviderFactory
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryProxy.cast(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).getStatics());
    }

    @Override
    public final String toString() {
        // Only kind 6 gets its own text, which wraps the ContentInfo's string; every other kind
        // uses Object.toString.
        switch (this.type) {
            case 6:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    public final void hideView(View view) {
        // A view without a parent keeps its visibility, but in both cases the host's onClosed is
        // called with 0.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        OverlayHost host = (OverlayHost) this.value;
        host.onClosed(0);
    }

}
