// Library-internal parts of app/ui/TaggedHolder.java (Room's SimpleSQLiteQuery, the fragment
// lifecycle dispatcher, ViewPager's and BottomSheetBehavior's insets listeners, the font callback,
// WorkManager's OperationImpl, Play services ads and common internals, GradientColorInflater's
// colour stops and small holders): moved here unchanged; they use non-public library members and
// no app code reaches them. The app's part, saving an edited home folder, stays in
// TaggedHolder.java.

package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.k0_2;
import androidx.lifecycle.z_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.zzari;
import com.google.android.gms.internal.ads.zzarn;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.pattern.PolarMath;

import i0.InsetsListener;
import i0.ViewInsetsHelper;
import i0.WindowInsetsHolder;

import i1.PaddingSnapshot;

import j1.HostActivity;

import app.theme.HexFormat;
import app.theme.Preferences;
import app.theme.Toggleable;

import a5.AppIconView;
import g5.AppConstants;
import u4.AppEntry;
import h2.ProxyTarget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import v4.FolderListDialog;

import x1.NoOpClickListener;
import x1.RangeBarView;
import x1.ClockTileView;

/**
 * One class serves many unrelated roles. kind picks the role, and primary and secondary hold
 * role-specific objects that are cast at each use. Calling a method meant for another kind
 * therefore fails with ClassCastException or finds null. Kinds set below include 1 colour stops, 4
 * fragment lifecycle dispatch, 7 layout insets, 10 URL load, 11 banner callbacks, 15 completion,
 * 16 task maps, 18 field list, 19 availability cache and 24 preferences.
 */
public final class TaggedHolder implements n1.SqlQuery, InsetsListener, ClockTileView, zzari, CustomEventBannerListener, CustomEventNativeListener, k3.CompletionListener, Toggleable {
    /**
     * First role-specific object. Examples: the colour array for kind 1, the listener list for
     * kind 4, the Rect for kind 7, the adapter for the ad callbacks, the SparseIntArray cache for
     * kind 19.
     */
    public Object primary;
    /**
     * Second role-specific object. Examples: the stop positions for kind 1, the fragment manager
     * for kind 4, the layout for kind 7, the mediation listener for the ad callbacks, the
     * availability checker for kind 19.
     */
    public Object secondary;

    // Selects the role this holder plays; each constructor sets it.
    public int kind;

    /**
     * Both maps are copied under their own locks and iterated outside them, so callers adding or
     * removing entries meanwhile neither block nor disturb the loop. An entry is acted on when z10
     * is true or its Boolean value is true. In the second map, each such TaskSource is failed with
     * an h_2 built from status.
     */
    public final void notifyResults(boolean z10, Status status) {
        HashMap hashMap;
        HashMap hashMap2;
        synchronized ((Map) primary) {
            hashMap = new HashMap<>((Map) primary);
        }
        synchronized ((Map) secondary) {
            hashMap2 = new HashMap<>((Map) secondary);
        }
        for (Map.Entry next2 : (Set<Map.Entry>) hashMap.entrySet()) {
            if (z10 || ((Boolean) next2.getValue()).booleanValue()) {
                androidx.activity.DrawMath.v(next2.getKey());
                throw null;
            }
        }
        Iterator it3 = hashMap2.entrySet().iterator();
        while (it3.hasNext()) {
            Map.Entry next3 = (Map.Entry) it3.next();
            if (z10 || ((Boolean) next3.getValue()).booleanValue()) {
                ((k3.TaskSource) next3.getKey()).failWith(new com.google.android.gms.common.api.h_2(status));
            }
        }
    }

    @Override
    public final void bindTo(o1.SqlProgram program) {
        // secondary holds the bind arguments in order; when it is null, nothing is bound. SQL
        // parameters are 1-based, so index is incremented before each bind: {null, 5, "a"} gives
        // bindNull(1), bindLong(2, 5), bindString(3, "a").
        Object[] objArr = (Object[]) secondary;
        if (objArr != null) {
            int index = 0;
            for (Object obj : objArr) {
                index++;
                if (obj == null) {
                    program.bindNull(index);
                } else if (obj instanceof byte[]) {
                    program.bindBlob(index, (byte[]) obj);
                } else if (obj instanceof Float) {
                    program.bindDouble(index, ((Float) obj).floatValue());
                } else if (obj instanceof Double) {
                    program.bindDouble(index, ((Double) obj).doubleValue());
                } else if (obj instanceof Long) {
                    program.bindLong(index, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    program.bindLong(index, (long) ((Integer) obj).intValue());
                } else if (obj instanceof Short) {
                    program.bindLong(index, (long) ((Short) obj).shortValue());
                } else if (obj instanceof Byte) {
                    program.bindLong(index, (long) ((Byte) obj).byteValue());
                } else if (obj instanceof String) {
                    program.bindString(index, (String) obj);
                } else if (obj instanceof Boolean) {
                    program.bindLong(index, ((Boolean) obj).booleanValue() ? 1L : 0L);
                } else {
                    // Any other type aborts binding with an IllegalArgumentException that names
                    // the object and its 1-based index. For example, a Date in second place
                    // reports index 2. Arguments before it remain bound.
                    StringBuilder sb2 = new StringBuilder("Cannot bind ");
                    sb2.append(obj);
                    sb2.append(" at index ");
                    sb2.append(index);
                    sb2.append(" Supported types: null, byte[], float, double, long, int, short, byte, string");
                    throw new IllegalArgumentException(sb2.toString());
                }
            }
        }
    }

    @Override
    public final String getSql() {
        // The SQL text is kept in primary exactly as given; its arguments come from secondary
        // through bindTo.
        return (String) this.primary;
    }

    public final void addParam(Object obj, String str) {
        // Kind 18: appends one entry built by PolarMath.concat from the name, "=" and
        // String.valueOf(obj), so a null value is written as "null". toString later joins these
        // entries in insertion order.
        String s = PolarMath.concat(str, "=", String.valueOf(obj));
        ((List<String>) primary).add(s);
    }

    public final void dispatchCreate(boolean onlyRecursive) {
        // Every dispatch method follows the same order. If the manager in secondary has a parent,
        // the event is first forwarded through parent.l().l with true. Only then is this manager's
        // own listener list in primary looked at.
        androidx.fragment.app.u_2 parent = ((k0_2) secondary).v;
        if (parent != null) {
            parent.l().l.dispatchCreate(true);
        }
        // primary is a CopyOnWriteArrayList, so the iterator walks a snapshot and listeners added
        // during dispatch do not affect it.
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            androidx.activity.DrawMath.v(iterator.next());
            throw null;
        }
    }

    public final void dispatchActivityCreated(boolean onlyRecursive) {
        // The manager's host context is read before the same parent-first forwarding as
        // dispatchCreate.
        k0_2 manager = (k0_2) secondary;
        Context context = manager.t.j;
        androidx.fragment.app.u_2 parent = manager.v;
        if (parent != null) {
            parent.l().l.dispatchActivityCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            androidx.activity.DrawMath.v(iterator.next());
            throw null;
        }
    }


    public final void dispatchStart(boolean onlyRecursive) {
        androidx.fragment.app.u_2 parent = ((k0_2) secondary).v;
        if (parent != null) {
            parent.l().l.dispatchStart(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            androidx.activity.DrawMath.v(iterator.next());
            throw null;
        }
    }

    public final void dispatchResume(boolean onlyRecursive) {
        androidx.fragment.app.u_2 parent = ((k0_2) secondary).v;
        if (parent != null) {
            parent.l().l.dispatchResume(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            androidx.activity.DrawMath.v(iterator.next());
            throw null;
        }
    }


    @Override
    public final WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets) {
        // Kind 7 handles the layout in secondary; every other kind runs the bottom-sheet branch
        // below.
        switch(kind) {
            case 7:
                // The layout applies the insets to itself first. Consumed insets are returned as
                // they are, and the children never see them.
                WindowInsetsHolder applied = ViewInsetsHelper.applyInsets(view, insets);
                if (!applied.impl.isConsumed()) {
                    // The Rect is reused between calls. It starts at the layout's remaining
                    // insets, and each side shrinks to the smallest value any child leaves. For
                    // example, with top 60 and children returning 0 and 60, top becomes 0, so a
                    // side consumed by one child is reported as consumed.
                    Rect rect = (Rect) this.primary;
                    rect.left = applied.getLeftInset();
                    rect.top = applied.getTopInset();
                    rect.right = applied.getRightInset();
                    rect.bottom = applied.getBottomInset();
                    // Every child receives the same applied insets, not what the previous child
                    // left, so children never see each other's consumption.
                    int childCount = ((u1.InsetsLayout) this.secondary).getChildCount();
                    for (int index = 0; index < childCount; index++) {
                        WindowInsetsHolder childInsets = ViewInsetsHelper.dispatchInsets(((u1.InsetsLayout) this.secondary).getChildAt(index), applied);
                        rect.left = Math.min(childInsets.getLeftInset(), rect.left);
                        rect.top = Math.min(childInsets.getTopInset(), rect.top);
                        rect.right = Math.min(childInsets.getRightInset(), rect.right);
                        rect.bottom = Math.min(childInsets.getBottomInset(), rect.bottom);
                    }
                    // The returned insets carry the per-side minimums. The Rect is rewritten in
                    // full on each call, so no values carry over between dispatches.
                    applied = applied.replaceInsets(rect.left, rect.top, rect.right, rect.bottom);
                }
                return applied;
            default:
                // Default branch: padding is built from the snapshot in secondary rather than from
                // the view's current padding, so repeated dispatches do not add the insets up.
                // Sides whose flag is off keep their current padding.
                HostActivity host = (HostActivity) this.primary;
                PaddingSnapshot padding = (PaddingSnapshot) this.secondary;
                int start = padding.start;
                int end = padding.end;
                int bottom = padding.bottom;
                i0.InsetsImpl impl = insets.impl;
                // Two inset types are read. systemBars supplies the side and top values; gestures
                // supplies only the bottom value, used when applyGestureInsets is set.
                b0.InsetValues systemBars = impl.getInsets(7);
                b0.InsetValues gestures = impl.getInsets(32);
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) host.behavior;
                bottomSheetBehavior.w = systemBars.top;
                boolean isRtl = m4.ViewUtils.isLayoutRtl(view);
                int paddingBottom = view.getPaddingBottom();
                int paddingLeft = view.getPaddingLeft();
                int paddingRight = view.getPaddingRight();
                // With flag o, bottom padding is the snapshot bottom plus the insets' bottom
                // inset, and that inset is also stored in v. For example, snapshot 16 and inset 48
                // give 64, however often insets arrive.
                if (bottomSheetBehavior.o) {
                    bottomSheetBehavior.v = insets.getBottomInset();
                    paddingBottom = bottom + bottomSheetBehavior.v;
                }
                // Left and right padding swap their snapshot source in RTL. Take start 16, end 8,
                // left inset 24 and right inset 0. LTR gives left 16 + 24 = 40 and right 8 + 0 =
                // 8, while RTL gives left 8 + 24 = 32 and right 16 + 0 = 16.
                if (bottomSheetBehavior.p) {
                    if (isRtl) {
                        paddingLeft = end;
                    } else {
                        paddingLeft = start;
                    }
                    paddingLeft += systemBars.left;
                }
                if (bottomSheetBehavior.q) {
                    if (!isRtl) {
                        // In LTR the right side uses the end padding, so start is overwritten
                        // here; nothing reads start afterwards.
                        start = end;
                    }
                    paddingRight = start + systemBars.right;
                }
                // Margins follow the systemBars insets per side when flags s, t and u are set.
                // setLayoutParams is called at most once, and only when some margin actually
                // changed, which avoids a needless layout pass.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                boolean changed = false;
                if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != systemBars.left) {
                    marginLayoutParams.leftMargin = systemBars.left;
                    changed = true;
                }
                if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != systemBars.right) {
                    marginLayoutParams.rightMargin = systemBars.right;
                    changed = true;
                }
                if (!bottomSheetBehavior.u || marginLayoutParams.topMargin == systemBars.top) {
                    if (changed) {
                        view.setLayoutParams(marginLayoutParams);
                    }
                } else {
                    marginLayoutParams.topMargin = systemBars.top;
                    view.setLayoutParams(marginLayoutParams);
                }
                // Top padding is left as it was; only left, right and bottom are replaced.
                view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
                // The gesture bottom is stored in m before J() runs. J() runs only when o or
                // applyGestureInsets is set, that is, when v or m has just been updated.
                if (host.applyGestureInsets) {
                    bottomSheetBehavior.m = gestures.bottom;
                }
                if (bottomSheetBehavior.o || host.applyGestureInsets) {
                    bottomSheetBehavior.J();
                }
                // The insets are returned unconsumed, so the view's children still receive them.
                return insets;
        }
    }

    public final void dispatchPause(boolean onlyRecursive) {
        androidx.fragment.app.u_2 parent = ((k0_2) secondary).v;
        if (parent != null) {
            parent.l().l.dispatchPause(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            androidx.activity.DrawMath.v(iterator.next());
            throw null;
        }
    }

    public final void dispatchStop(boolean onlyRecursive) {
        androidx.fragment.app.u_2 parent = ((k0_2) secondary).v;
        if (parent != null) {
            parent.l().l.dispatchStop(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            androidx.activity.DrawMath.v(iterator.next());
            throw null;
        }
    }

    public final void dispatchDestroyView(boolean onlyRecursive) {
        k0_2 manager = (k0_2) secondary;
        Context context = manager.t.j;
        androidx.fragment.app.u_2 parent = manager.v;
        if (parent != null) {
            parent.l().l.dispatchDestroyView(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            androidx.activity.DrawMath.v(iterator.next());
            throw null;
        }
    }

    public final void dispatchDestroy(boolean onlyRecursive) {
        androidx.fragment.app.u_2 parent = ((k0_2) secondary).v;
        if (parent != null) {
            parent.l().l.dispatchDestroy(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            androidx.activity.DrawMath.v(iterator.next());
            throw null;
        }
    }

    public final void dispatchDetach(boolean onlyRecursive) {
        androidx.fragment.app.u_2 parent = ((k0_2) secondary).v;
        if (parent != null) {
            parent.l().l.dispatchDetach(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            androidx.activity.DrawMath.v(iterator.next());
            throw null;
        }
    }

    @Override
    public final void onAdClicked() {
        // Kind 11 forwards to the banner listener in secondary; every other kind goes to the
        // native listener. The adapter in primary is passed along, and each callback is logged
        // through zzm.zze before being forwarded.
        switch(kind) {
            case 11:
                zzm.zze("Custom event adapter called onAdClicked.");
                ((MediationBannerListener)secondary).onAdClicked((CustomEventAdapter)primary);
                break;
            default:
                zzm.zze("Custom event adapter called onAdClicked.");
                ((MediationNativeListener)secondary).onAdClicked((CustomEventAdapter)primary);
        }
    }

    @Override
    public final void onAdClosed() {
        switch(kind) {
            case 11:
                zzm.zze("Custom event adapter called onAdClosed.");
                ((MediationBannerListener)secondary).onAdClosed((CustomEventAdapter)primary);
                break;
            default:
                zzm.zze("Custom event adapter called onAdClosed.");
                ((MediationNativeListener)secondary).onAdClosed((CustomEventAdapter)primary);
        }
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        switch(kind) {
            case 11:
                zzm.zze("Custom event adapter called onAdFailedToLoad.");
                ((MediationBannerListener)secondary).onAdFailedToLoad((CustomEventAdapter)primary, adError);
                break;
            default:
                zzm.zze("Custom event adapter called onAdFailedToLoad.");
                ((MediationNativeListener)secondary).onAdFailedToLoad((CustomEventAdapter)primary, adError);
        }
    }

    @Override
    public final void onAdFailedToLoad(int n) {
        switch(kind) {
            case 11:
                zzm.zze("Custom event adapter called onAdFailedToLoad.");
                ((MediationBannerListener)secondary).onAdFailedToLoad((CustomEventAdapter)primary, n);
                break;
            default:
                zzm.zze("Custom event adapter called onAdFailedToLoad.");
                ((MediationNativeListener)secondary).onAdFailedToLoad((CustomEventAdapter)primary, n);
        }
    }

    @Override
    public final void onAdImpression() {
        // Impressions always go to the native listener, whatever the kind.
        zzm.zze("Custom event adapter called onAdImpression.");
        ((MediationNativeListener)secondary).onAdImpression((CustomEventAdapter)primary);
    }

    @Override
    public final void onAdLeftApplication() {
        switch(kind) {
            case 11:
                zzm.zze("Custom event adapter called onAdLeftApplication.");
                ((MediationBannerListener)secondary).onAdLeftApplication((CustomEventAdapter)primary);
                break;
            default:
                zzm.zze("Custom event adapter called onAdLeftApplication.");
                ((MediationNativeListener)secondary).onAdLeftApplication((CustomEventAdapter)primary);
        }
    }

    @Override
    public final void onAdLoaded(View view) {
        // Banner only. The loaded view is stored in the adapter's field a before the banner
        // listener is told, so it is already set when that listener's onAdLoaded runs.
        zzm.zze("Custom event adapter called onAdLoaded.");
        ((CustomEventAdapter)primary).a = view;
        ((MediationBannerListener)secondary).onAdLoaded((CustomEventAdapter)primary);
    }

    @Override
    public final void onAdLoaded(UnifiedNativeAdMapper unifiedNativeAdMapper) {
        // Native load results always go to the native listener together with the mapper.
        zzm.zze("Custom event adapter called onAdLoaded.");
        ((MediationNativeListener)secondary).onAdLoaded((CustomEventAdapter)primary, unifiedNativeAdMapper);
    }

    @Override
    public final void onAdOpened() {
        switch(kind) {
            case 11:
                zzm.zze("Custom event adapter called onAdOpened.");
                ((MediationBannerListener)secondary).onAdOpened((CustomEventAdapter)primary);
                break;
            default:
                zzm.zze("Custom event adapter called onAdOpened.");
                ((MediationNativeListener)secondary).onAdOpened((CustomEventAdapter)primary);
        }
    }

    /**
     * Kind 15: when the task completes, its TaskSource is removed from the secondary map of the
     * holder it was built with. A later notifyResults on that holder therefore no longer fails it.
     */
    @Override
    public final void onComplete(k3.TaskResult result) {
        ((Map)((TaggedHolder) secondary).secondary).remove((k3.TaskSource)primary);
    }

    public final void dispatchSaveState(boolean onlyRecursive) {
        androidx.fragment.app.u_2 parent = ((k0_2) secondary).v;
        if (parent != null) {
            parent.l().l.dispatchSaveState(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            androidx.activity.DrawMath.v(iterator.next());
            throw null;
        }
    }

    public final void dispatchConfigurationChanged(boolean onlyRecursive) {
        androidx.fragment.app.u_2 parent = ((k0_2) secondary).v;
        if (parent != null) {
            parent.l().l.dispatchConfigurationChanged(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            androidx.activity.DrawMath.v(iterator.next());
            throw null;
        }
    }

    public final void dispatchHiddenChanged(boolean onlyRecursive) {
        androidx.fragment.app.u_2 parent = ((k0_2) secondary).v;
        if (parent != null) {
            parent.l().l.dispatchHiddenChanged(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            androidx.activity.DrawMath.v(iterator.next());
            throw null;
        }
    }

    public final void dispatchPreDraw(boolean onlyRecursive) {
        androidx.fragment.app.u_2 parent = ((k0_2) secondary).v;
        if (parent != null) {
            parent.l().l.dispatchPreDraw(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            androidx.activity.DrawMath.v(iterator.next());
            throw null;
        }
    }

    public final void dispatchOptionsMenu(boolean onlyRecursive) {
        androidx.fragment.app.u_2 parent = ((k0_2) secondary).v;
        if (parent != null) {
            parent.l().l.dispatchOptionsMenu(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            androidx.activity.DrawMath.v(iterator.next());
            throw null;
        }
    }

    @Override
    public final String toString() {
        // Kinds without a case here fall back to Object.toString.
        switch(kind) {
            case 3:
                // Kind 3 prints both bounds using each value's own toString, as Bounds{lower=...
                // upper=...}.
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("Bounds{lower=");
                stringBuilder2.append((b0.InsetValues)primary);
                stringBuilder2.append(" upper=");
                stringBuilder2.append((b0.InsetValues)secondary);
                stringBuilder2.append("}");
                return stringBuilder2.toString();
            case 18:
                // Kind 18 prints the target's simple class name and the addParam entries,
                // comma-separated. Entries "a=1" and "b=2" on a Foo give Foo{a=1, b=2}, and no
                // entries give Foo{}.
                StringBuilder stringBuilder = new StringBuilder(100);
                stringBuilder.append(this.secondary.getClass().getSimpleName());
                stringBuilder.append('{');
                int n = ((List)primary).size();
                for (int index = 0; index < n; ++index) {
                    stringBuilder.append((String)((List)primary).get(index));
                    // No separator is written after the last entry.
                    if (index >= n - 1) continue;
                    stringBuilder.append(", ");
                }
                stringBuilder.append('}');
                return stringBuilder.toString();
            default:
            return super.toString();
        }
    }

    public final void dispatchResult(f0.FetchResult result) {
        // Status 0 posts a CallbackRunnable carrying the fetched value to the handler in
        // secondary; any other status posts a DispatchRunnable carrying that status. Both are
        // posted, never run inline, so the target is reached on the handler's thread.
        int status = result.status;
        if (status == 0) {
            ProxyTarget target = (ProxyTarget) this.primary;
            ((Handler) this.secondary).post(new f0.CallbackRunnable(this, target, result.value, 0));
            return;
        }
        ProxyTarget target = (ProxyTarget) this.primary;
        ((Handler) this.secondary).post(new b.DispatchRunnable(this, target, status, 5));
    }

    @Override
    public final void zza(zzarn zzarn) {
        // Kind 10: the URL and the error's toString are logged through zzm.zzj on two lines. The
        // callback is then completed with null so it is not left waiting.
        StringBuilder sb2 = new StringBuilder("Failed to load URL: ");
        sb2.append((String)primary);
        sb2.append("\n");
        sb2.append(zzarn.toString());
        zzm.zzj(sb2.toString());
        ((s2.LoadCallback)secondary).zza(null);
    }

    public final void updateState(f3.OperationState state) {
        boolean z10;
        z_2 liveData = (z_2) this.primary;
        // Under the lock of liveData.a, the new state replaces f. liveData.j is posted to the main
        // thread only if the old f was k_3, so states arriving while f holds another value
        // overwrite it without a second post.
        synchronized (liveData.a) {
            boolean z11 = false;
            if (liveData.f == z_2.k_3) {
                z11 = true;
            }
            liveData.f = state;
            z10 = z11;
        }
        if (z10) {
            k.ArchExecutor.getInstance().postToMainThread(liveData.j);
        }
        // Only two state types complete the result in secondary: RangeBarView as its value,
        // NoOpClickListener as a failure with its cause. Any other state leaves the result
        // untouched.
        if (state instanceof RangeBarView) {
            ((i2.SettableResult) this.secondary).set(((RangeBarView) state));
        } else if (state instanceof NoOpClickListener) {
            ((i2.SettableResult) this.secondary).setException(((NoOpClickListener) state).cause);
        }
    }


    public final void handleDialog() {
        ((z2.DialogTarget) ((DialogOwner) secondary).target).getClass();
        throw null;
    }

    public final int getAvailability(Context context, com.google.android.gms.common.api.e_2 client) {
        // Both arguments must be non-null. A client that does not require Google Play services
        // gets 0 without the cache being consulted.
        app.proxy.Checks.checkNotNull(context);
        app.proxy.Checks.checkNotNull(client);
        boolean requiresGooglePlayServices = client.requiresGooglePlayServices();
        int result = 0;
        if (!requiresGooglePlayServices) {
            return 0;
        }
        int minApkVersion = client.getMinApkVersion();
        // -1 means this version has no cached entry yet.
        int cached = ((SparseIntArray) primary).get(minApkVersion, -1);
        if (cached == -1) {
            // a cached success for any higher version also covers this one
            int index = 0;
            // The scan stops at the first key above minApkVersion whose cached value is 0, leaving
            // result at 0. Reaching the end sets -1, which falls back to the real check. For
            // example, with cache {200: 0}, asking for 100 returns 0 without a check, while asking
            // for 300 calls checkAvailability.
            while (true) {
                if (index >= ((SparseIntArray) primary).size()) {
                    result = -1;
                    break;
                }
                int keyAt = ((SparseIntArray) primary).keyAt(index);
                if (keyAt > minApkVersion && ((SparseIntArray) primary).get(keyAt) == 0) {
                    break;
                }
                index++;
            }
            if (result == -1) {
                cached = ((y2.ServicesAvailability) secondary).checkAvailability(context, minApkVersion);
            } else {
                cached = result;
            }
            ((SparseIntArray) primary).put(minApkVersion, cached);
            // The value found is cached under minApkVersion, so the next call for that version
            // returns at once.
            return cached;
        }
        return cached;
    }

    /**
     * After clearing, every version is scanned or checked again on its next request.
     */
    public final void clearCache() {
        ((SparseIntArray) primary).clear();
    }

    /**
     * Only kind is set; primary and secondary stay null.
     */
    public TaggedHolder(int kind, Object obj) {
        this.kind = kind;
    }


    /**
     * Kind 10: keeps the URL for the failure log and the callback that zza completes.
     */
    public TaggedHolder(String url, s2.LoadCallback callback) {
        this.kind = 10;
        this.primary = url;
        this.secondary = callback;
    }

    /**
     * Kind 17: keeps the dialog in primary and its owner in secondary.
     */
    public TaggedHolder(DialogOwner owner, AlertDialog dialog) {
        this.kind = 17;
        this.secondary = owner;
        this.primary = dialog;
    }

    /**
     * Kind 15: secondary is the holder whose secondary map onComplete edits, and primary is the
     * TaskSource to remove from it.
     */
    public TaggedHolder(TaggedHolder holder, k3.TaskSource source) {
        this.kind = 15;
        this.secondary = holder;
        this.primary = source;
    }

    /**
     * Kind 18: the target must be non-null because toString reads its class name. The entry list
     * starts empty.
     */
    public TaggedHolder(Object target) {
        this.kind = 18;
        app.proxy.Checks.checkNotNull(target);
        this.secondary = target;
        this.primary = new ArrayList<>();
    }

    /**
     * Kind 19: the cache starts empty, and misses are checked through the default availability
     * instance.
     */
    public TaggedHolder() {
        y2.DefaultServicesAvailability availability = y2.DefaultServicesAvailability.INSTANCE;
        this.kind = 19;
        this.primary = new SparseIntArray();
        this.secondary = availability;
    }

    /**
     * Kind 16 gets two synchronized weak-key maps, so entries vanish once their keys are
     * garbage-collected and notifyResults can lock each map. Kind 20 gets two fresh Rects. Every
     * other kind gets a z_2 and a SettableResult, both created before updateState because it reads
     * them.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind != 16) {
            if (kind != 20) {
                this.primary = new z_2();
                this.secondary = new i2.SettableResult();
                updateState(ClockTileView.INITIAL_STATE);
                return;
            }
            this.primary = new Rect();
            this.secondary = new Rect();
            return;
        }
        this.primary = Collections.synchronizedMap(new WeakHashMap<>());
        this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
    }

    public TaggedHolder(String str) {
        this(6, str, null);
    }

    /**
     * Kind 4: dispatcher for the given manager, with its listener list starting empty.
     */
    public TaggedHolder(k0_2 manager) {
        this.kind = 4;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = manager;
    }

    /**
     * Colour stops are kept as parallel arrays: colours from the first list, positions from the
     * second, both sized by the first list. A shorter second list throws
     * IndexOutOfBoundsException, and a null element throws on unboxing.
     */
    public TaggedHolder(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 1;
        int size = arrayList.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) this.primary)[index] = ((Integer) arrayList.get(index)).intValue();
            ((float[]) this.secondary)[index] = ((Float) arrayList2.get(index)).floatValue();
        }
    }

    /**
     * Two colours are placed at positions 0 and 1.
     */
    public TaggedHolder(int first, int second) {
        this.kind = 1;
        this.primary = new int[]{first, second};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three colours are placed at 0, 0.5 and 1, so the middle one sits halfway.
     */
    public TaggedHolder(int first, int second, int third) {
        this.kind = 1;
        this.primary = new int[]{first, second, third};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 7: the Rect is allocated once here and reused by every onApplyInsets call on this
     * holder.
     */
    public TaggedHolder(u1.InsetsLayout layout) {
        this.kind = 7;
        this.secondary = layout;
        this.primary = new Rect();
    }

    /**
     * Kind 24: pairs the given context with Preferences.DEFAULT as the starting preferences.
     */
    public TaggedHolder(Context context) {
        this.kind = 24;
        this.primary = context;
        this.secondary = Preferences.DEFAULT;
    }

    /**
     * Kind 21: keeps the lower endpoint in primary and the upper one in secondary.
     */
    public TaggedHolder(t3.Endpoint lower, t3.Endpoint upper) {
        this.kind = 21;
        if (!(0.0F <= 0.0F)) {
            throw new IllegalArgumentException();
        }
        this.primary = lower;
        this.secondary = upper;
    }
}
