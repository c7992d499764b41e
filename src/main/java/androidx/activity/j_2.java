package androidx.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.media.MediaPlayer;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.Worker;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import ads.AdLoader;
import battery.BatterySlot;
import clock.ClockSlot;
import collection.ObserverIterator;
import db.InvalidationTracker;
import db.Observer;
import dial.ArcSlot;
import drawable.ProgressDrawable;
import app.launcher.effects.PagerAnimationPage;
import app.icon.ArcDialView;
import app.icon.BatteryView;
import app.icon.ClockView;
import app.icon.ConditionTextView;
import app.icon.CurvedWeatherView;
import app.icon.DateTimeView;
import app.icon.SummaryTextView;
import app.icon.TemperatureTextView;
import music.ListPlayer;
import music.ShuffleView;
import pages.PageRefresh;
import app.ui.pattern.BaseColorView;
import scroll.FlingView;
import scroll.Scroller;
import sheet.SheetSettler;
import sqlite.DatabaseConnection;
import app.theme.HexFormat;
import app.theme.Preferences;
import theme.ThemeConfig;
import ui.ResultCallback;
import app.ui.TaggedHolder;
import weather.WeatherChartView;
import widget.SpringHelper;

import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

// Shared runnable; the value of e selects which task run() performs on f.
public final class j_2 implements Runnable {
    public final int e;
    public final Object f;

    /**
     * target must be of the type run() casts to for this kind, or run() throws ClassCastException.
     */
    public j_2(Object target, int kind) {
        this.e = kind;
        this.f = target;
    }

    // Reads the ids of the tables flagged as invalidated in the modification log.
    public final HashSet a() {
        HashSet hashSet = new HashSet();
        Cursor query = ((InvalidationTracker) f).database.query(new TaggedHolder("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (query.moveToNext()) {
                hashSet.add(Integer.valueOf(query.getInt(0)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            query.close();
        }
        // Only a non-empty result triggers sync(). An empty log leaves the syncer untouched.
        if (!hashSet.isEmpty()) {
            ((InvalidationTracker) f).syncer.sync();
        }
        return hashSet;
    }

    @Override
    public final void run() {
        Object pendingData;
        switch (e) {
            case 0:
                try {
                    n_2.i((n_2) f);
                    return;
                } catch (IllegalStateException e2) {
                    String message = e2.getMessage();
                    // Only these exact messages are swallowed. Any other text, including a
                    // reworded message, is rethrown.
                    if (TextUtils.equals(message, "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e2;
                } catch (NullPointerException e3) {
                    String message2 = e3.getMessage();
                    if (TextUtils.equals(message2, "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e3;
                }
            case 1:
                ProgressDrawable progressDrawable = (ProgressDrawable) f;
                progressDrawable.setRunning(true);
                progressDrawable.invalidateSelf();
                return;
            case 2:
                FlingView flingView = (FlingView) f;
                if (flingView.active) {
                    // Start values are taken on the first frame after needsStart is set, not when
                    // the flag is raised.
                    if (flingView.needsStart) {
                        flingView.needsStart = false;
                        Scroller scroller = flingView.scroller;
                        scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.endTime = -1L;
                        scroller.lastTime = scroller.startTime;
                        scroller.velocityFactor = 0.5f;
                    }
                    Scroller scroller2 = flingView.scroller;
                    // endTime is set to -1 at start, so a value of 0 or less means no end has been
                    // set and scrolling continues. Once an end is set, scrolling continues until
                    // durationMs past it and then stops.
                    if (scroller2.endTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller2.endTime + scroller2.durationMs) {
                        if (flingView.canScroll()) {
                            if (flingView.needsCancel) {
                                flingView.needsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // Action 3 is MotionEvent.ACTION_CANCEL. needsCancel is cleared
                                // before dispatch, so the cancel reaches the view only once per
                                // fling.
                                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                flingView.view.onTouchEvent(obtain);
                                obtain.recycle();
                            }
                            Scroller scroller3 = flingView.scroller;
                            // lastTime is seeded from startTime when needsStart is handled. A zero
                            // value here means that step never ran, so the delta cannot be
                            // computed.
                            if (scroller3.lastTime != 0) {
                                long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                                float interpolate = scroller3.interpolate(currentAnimationTimeMillis2);
                                long j = currentAnimationTimeMillis2 - scroller3.lastTime;
                                scroller3.lastTime = currentAnimationTimeMillis2;
                                // The factor -4t² + 4t equals 4t(1 - t), which is 0 at both ends
                                // of the interpolation and peaks at 1.0 when t = 0.5. For example,
                                // t = 0.25 gives 0.75; over a 16 ms frame that is 12, multiplied
                                // by scaleDelta. The int cast truncates toward zero, so a small
                                // product scrolls by 0 that frame.
                                flingView.list.scrollListBy((int) (((((interpolate * (-4.0f)) * interpolate) + (interpolate * 4.0f)) * ((float) j)) * scroller3.scaleDelta));
                                View view = flingView.view;
                                WeakHashMap viewMap = ViewCompat.a;
                                // Reposting on the next animation frame keeps the fling going. The
                                // loop ends only by clearing active, which happens when
                                // canScroll() fails or the end window passes.
                                view.postOnAnimation(this);
                            } else {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                        } else {
                            flingView.active = false;
                        }
                    } else {
                        flingView.active = false;
                    }
                    return;
                }
                return;
            case 3:
                ((SpringHelper) f).setPosition(0);
                return;
            case 4:
                i_2.v(f);
                SystemClock.uptimeMillis();
                throw null;
            case 5:
                // Taking the pending value and resetting it to NOT_SET happen under mDataLock as
                // one step. setValue is called after the lock is released, so observers run
                // without holding it.
                synchronized (((LiveData) f).mDataLock) {
                    pendingData = ((LiveData) f).mPendingData;
                    ((LiveData) f).mPendingData = LiveData.NOT_SET;
                }
                ((LiveData) f).setValue(pendingData);
                return;
            case 6:
                InvalidationTracker tracker = (InvalidationTracker) f;
                Lock readLock = tracker.database.readWriteLock.readLock();
                Set invalidated = null;
                try {
                    readLock.lock();
                    // compareAndSet clears the pending flag atomically, so concurrent runs perform
                    // at most one refresh per request. The check is skipped while a transaction is
                    // open on the connection.
                    if (!tracker.isInitialized() || !tracker.pendingRefresh.compareAndSet(true, false)
                            || ((DatabaseConnection) tracker.database.openHelper.getDatabase()).delegate.inTransaction()) {
                        return;
                    }
                    // In multiInstance mode the log is read inside a transaction. end() in finally
                    // always closes it, and setSuccessful() is reached only if a() returned.
                    if (tracker.database.multiInstance) {
                        DatabaseConnection databaseConnection = (DatabaseConnection) tracker.database.openHelper.getDatabase();
                        databaseConnection.begin();
                        try {
                            invalidated = a();
                            databaseConnection.setSuccessful();
                        } finally {
                            databaseConnection.end();
                        }
                    } else {
                        invalidated = a();
                    }
                } catch (IllegalStateException | SQLiteException e4) {
                    // After a logged failure invalidated stays null, so observers are not notified
                    // for this pass.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e4);
                } finally {
                    // The read lock is released here, before any observer work below.
                    readLock.unlock();
                }
                if (invalidated != null && !invalidated.isEmpty()) {
                    synchronized (tracker.observers) {
                        ObserverIterator observerIterator = (ObserverIterator) tracker.observers.iterator();
                        if (observerIterator.hasNext()) {
                            ((Observer) ((Map.Entry) observerIterator.next()).getValue()).getClass();
                            throw null;
                        }
                    }
                }
                return;
            case 7:
                ViewPager viewPager = (ViewPager) f;
                // State 0 is ViewPager.SCROLL_STATE_IDLE, and it is set before populate() runs.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            case 8:
                Object worker = f;
                try {
                    // Every Throwable from doWork is routed into mFuture, so this branch never
                    // throws out of run().
                    ListenableWorker.Result doWork = ((Worker) worker).doWork();
                    ((Worker) worker).mFuture.set(doWork);
                    return;
                } catch (Throwable th) {
                    ((Worker) worker).mFuture.setException(th);
                    return;
                }
            case 9:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) f;
                // An empty or missing class name fails at once, before any factory or database
                // work.
                String string = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(string)) {
                    Logger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Failure());
                    return;
                }
                ListenableWorker delegate = constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(constraintTrackingWorker.getApplicationContext(), string, constraintTrackingWorker.mWorkerParameters);
                constraintTrackingWorker.mDelegate = delegate;
                // A factory that returns null leaves mDelegate null and fails the work.
                if (delegate == null) {
                    Logger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Failure());
                    return;
                }
                WorkSpec workSpec = WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext()).mWorkDatabase.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                // A work spec missing from the database also fails rather than retries.
                if (workSpec == null) {
                    constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Failure());
                    return;
                }
                WorkConstraintsTracker workConstraintsTracker = new WorkConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                workConstraintsTracker.replace((Collection) Collections.singletonList(workSpec));
                // Unmet constraints ask for a retry, and the delegate is never started.
                if (!workConstraintsTracker.areAllConstraintsMet(constraintTrackingWorker.getId().toString())) {
                    Logger.get().debug(ConstraintTrackingWorker.TAG, String.format("Constraints not met for delegate %s. Requesting retry.", string));
                    constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Retry());
                    return;
                }
                Logger.get().debug(ConstraintTrackingWorker.TAG, String.format("Constraints met for delegate %s", string));
                try {
                    ListenableFuture startWork = constraintTrackingWorker.mDelegate.startWork();
                    // The delegate's result is forwarded by a listener on the background executor,
                    // not on this thread.
                    startWork.addListener(new ResultCallback(11, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable th2) {
                    Logger logger = Logger.get();
                    String str = ConstraintTrackingWorker.TAG;
                    logger.debug(str, String.format("Delegated worker %s threw exception in startWork.", string), th2);
                    // mAreConstraintsUnmet is read under mLock. A startWork failure becomes Retry
                    // if constraints were reported unmet, and Failure otherwise.
                    synchronized (constraintTrackingWorker.mLock) {
                        if (!constraintTrackingWorker.mAreConstraintsUnmet) {
                            constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Failure());
                            return;
                        } else {
                            Logger.get().debug(str, "Constraints were unmet, Retrying.");
                            constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Retry());
                            return;
                        }
                    }
                }
            case 10:
                zzbh listener = ((AdLoader) f).holder.e;
                // With no listener nothing is sent. A RemoteException is logged and not rethrown.
                if (listener != null) {
                    try {
                        listener.zze(1);
                        return;
                    } catch (RemoteException e5) {
                        zzm.zzk("Could not notify onAdFailedToLoad event.", e5);
                        return;
                    }
                }
                return;
            case 11:
                zzbh adListener = ((zzew) f).e;
                if (adListener != null) {
                    try {
                        adListener.zze(1);
                        return;
                    } catch (RemoteException e6) {
                        zzm.zzk("Could not notify onAdFailedToLoad event.", e6);
                        return;
                    }
                }
                return;
            case 12:
                zzb task = (zzb) f;
                zzb.zzc(task, Thread.currentThread());
                task.zza();
                return;
            case 13:
                SheetSettler sheetSettler = (SheetSettler) f;
                // settling is cleared first so that settle() below can start a new pass.
                sheetSettler.settling = false;
                SpringHelper springHelper = ((BottomSheetBehavior) sheetSettler.sheet).M;
                // While the spring is still running, settling is retried with the same targetState
                // instead of applying it directly.
                if (springHelper != null && springHelper.isRunning()) {
                    sheetSettler.settle(sheetSettler.targetState);
                    return;
                }
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetSettler.sheet;
                // The target state is pushed through D only when L reads 2. Otherwise nothing
                // changes.
                if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.D(sheetSettler.targetState);
                    return;
                }
                return;
            case 14:
                View view2 = ((TextInputLayout) f).g.k;
                view2.performClick();
                // Jumping drawables after the click shows the new state without a transition
                // animation.
                view2.jumpDrawablesToCurrentState();
                return;
            case 15:
                PageRefresh pageRefresh = (PageRefresh) f;
                if (pageRefresh.refreshViews) {
                    ClockSlot clockSlot = Launcher.homeWidgets.clockSlot;
                    if (clockSlot != null) {
                        DateTimeView dateTimeView = (DateTimeView) clockSlot;
                        dateTimeView.refresh();
                        if (dateTimeView.attached) {
                            dateTimeView.invalidate();
                        }
                    }
                    ArcSlot arcSlot = Launcher.homeWidgets.arcSlot;
                    if (arcSlot != null) {
                        ArcDialView arcDialView = (ArcDialView) arcSlot;
                        // A fraction of 255 gives 255/255 * 0.7 * 100 = 70, and 128 gives about
                        // 35.1. The result uses the same 0 to 70 range as the battery sweep.
                        arcDialView.sweepAngle = (HexFormat.getAlphaFraction() / 255.0f) * 0.7f * 100.0f;
                        if (arcDialView.attached) {
                            arcDialView.invalidate();
                        }
                    }
                }
                if (pageRefresh.refreshAnimations) {
                    Launcher.homeWidgets.getClass();
                    Launcher.homeWidgets.getClass();
                }
                if (pageRefresh.refreshWallpaper) {
                    Launcher.homeWidgets.getClass();
                    Launcher.homeWidgets.refresh();
                    Launcher launcher3 = pageRefresh.launcher;
                    if (launcher3.preferences.getBoolean(R.string.pref_key__wallpaper_change, false)) {
                        String format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                        // The formatted day string is compared with the last stored one, so the
                        // wallpaper view is rebuilt at most once per calendar day. When no date
                        // has been stored, the fallback string is compared instead.
                        if (!format.equals(launcher3.preferences.getString(R.string.pref_key__wallpaper_change_date, "03/05/2023"))) {
                            ThemeConfig themeConfig = HexFormat.config;
                            // nextInt(129) yields 0 to 128 inclusive. The number is saved before
                            // the view is built, even if building it then fails.
                            int nextInt = new Random().nextInt(129);
                            String wallpaperPath = Launcher.instance.getWallpaperPath();
                            launcher3.preferences.putInt(R.string.pref_key__wallpaper_number, nextInt);
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            launcher3.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                            int i = displayMetrics.widthPixels;
                            int i2 = displayMetrics.heightPixels;
                            // This is integer division, so a portrait screen gives 0. For 1080 x
                            // 2400, i3 = 0 and offset2 = 1080 whatever getOffset() returns, while
                            // offset = getOffset() + 2400. For landscape 2400 x 1080, i3 = 2 and
                            // offset2 = 2 * getOffset() + 2400.
                            int i3 = i / i2;
                            int offset = HexFormat.getOffset() + i2;
                            int offset2 = (HexFormat.getOffset() * i3) + i;
                            try {
                                BaseColorView createViewByType = com.google.android.material.timepicker.a_2.z(nextInt, launcher3, offset2, offset, wallpaperPath, -1, false);
                                createViewByType.setLayoutParams(new RelativeLayout.LayoutParams(offset2, offset));
                                createViewByType.setBackgroundColor(0);
                                HexFormat.applyLayout(createViewByType, launcher3, offset2, offset);
                            } catch (Exception unused) {
                                BaseColorView createViewByType2 = com.google.android.material.timepicker.a_2.z(1, launcher3, offset2, offset, wallpaperPath, 0, false);
                                createViewByType2.setLayoutParams(new RelativeLayout.LayoutParams(offset2, offset));
                                createViewByType2.setBackgroundColor(0);
                                HexFormat.applyLayout(createViewByType2, launcher3, offset2, offset);
                            }
                            // The date is written only after a view was applied, so a failed
                            // attempt is tried again on the next pass.
                            launcher3.preferences.putString(R.string.pref_key__wallpaper_change_date, format);
                        }
                    }
                }
                // The block below runs on every fifth or later pass, and the counter is reset
                // before the work. Each toggle moves one step toward its target per block.
                if (Launcher.tickCount >= 5) {
                    Launcher.tickCount = 0;
                    if (Launcher.firstToggle != Launcher.firstToggleTarget) {
                        Launcher.firstToggle = !Launcher.firstToggle;
                        Launcher.homeWidgets.getClass();
                    }
                    if (Launcher.secondToggle != Launcher.secondToggleTarget) {
                        Launcher.secondToggle = !Launcher.secondToggle;
                        Launcher.homeWidgets.getClass();
                    }
                    if (Launcher.thirdToggle != Launcher.thirdToggleTarget) {
                        Launcher.thirdToggle = !Launcher.thirdToggle;
                        Launcher.homeWidgets.getClass();
                    }
                    if (Launcher.fourthToggle != Launcher.fourthToggleTarget) {
                        Launcher.fourthToggle = !Launcher.fourthToggle;
                        Launcher.homeWidgets.getClass();
                    }
                    BatterySlot batterySlot = Launcher.homeWidgets.batterySlot;
                    if (batterySlot != null) {
                        BatteryView batteryView = (BatteryView) batterySlot;
                        // percent is stored and then scaled by 0.7, so 50 percent gives a sweep of
                        // 35 and 100 percent gives 70.
                        batteryView.sweepAngle = (batteryView.percent = HexFormat.getPercent()) * 0.7f;
                        if (batteryView.attached) {
                            batteryView.invalidate();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 16:
                Launcher launcher4 = (Launcher) f;
                launcher4.controller.getClass();
                ListPlayer listPlayer = launcher4.player;
                if (listPlayer != null) {
                    MediaPlayer mediaPlayer = listPlayer.mediaPlayer;
                    // Playback is stopped before recreate() tears the activity down. A null
                    // player, or one that is not playing, is left as is.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        launcher4.player.stop();
                    }
                }
                Launcher.instance.recreate();
                return;
            case 17:
                WeatherChartView weatherChartView = (WeatherChartView) f;
                Preferences preferences = weatherChartView.preferences;
                String unit = preferences.getUnit();
                int temp = preferences.getTemp();
                weatherChartView.iconCode = preferences.getIconCode();
                weatherChartView.condition = preferences.getString(R.string.pref_key__temp_condition, "Clear");
                int i4 = preferences.getInt(R.string.pref_key__temp_min, 5);
                int i5 = preferences.getInt(R.string.pref_key__temp_max, 10);
                weatherChartView.icon1 = HexFormat.iconDrawable(1);
                weatherChartView.icon2 = HexFormat.iconDrawable(2);
                weatherChartView.icon3 = HexFormat.iconDrawable(3);
                weatherChartView.icon4 = HexFormat.iconDrawable(4);
                weatherChartView.icon5 = HexFormat.iconDrawable(5);
                weatherChartView.icon6 = HexFormat.iconDrawable(6);
                weatherChartView.color1 = WeatherChartView.dayColor(1);
                weatherChartView.color2 = WeatherChartView.dayColor(2);
                weatherChartView.color3 = WeatherChartView.dayColor(3);
                weatherChartView.color4 = WeatherChartView.dayColor(4);
                weatherChartView.color5 = WeatherChartView.dayColor(5);
                weatherChartView.color6 = WeatherChartView.dayColor(6);
                // dayMax and dayMin always hold the stored values, whatever the unit.
                weatherChartView.dayMax1 = preferences.getInt(R.string.pref_key__day1_max, HexFormat.maxDefault(7));
                weatherChartView.dayMax2 = preferences.getInt(R.string.pref_key__day2_max, HexFormat.maxDefault(7));
                weatherChartView.dayMax3 = preferences.getInt(R.string.pref_key__day3_max, HexFormat.maxDefault(7));
                weatherChartView.dayMax4 = preferences.getInt(R.string.pref_key__day4_max, HexFormat.maxDefault(7));
                weatherChartView.dayMax5 = preferences.getInt(R.string.pref_key__day5_max, HexFormat.maxDefault(7));
                weatherChartView.dayMax6 = preferences.getInt(R.string.pref_key__day6_max, HexFormat.maxDefault(7));
                weatherChartView.dayMin1 = preferences.getInt(R.string.pref_key__day1_min, HexFormat.minDefault(7));
                weatherChartView.dayMin2 = preferences.getInt(R.string.pref_key__day2_min, HexFormat.minDefault(7));
                weatherChartView.dayMin3 = preferences.getInt(R.string.pref_key__day3_min, HexFormat.minDefault(7));
                weatherChartView.dayMin4 = preferences.getInt(R.string.pref_key__day4_min, HexFormat.minDefault(7));
                weatherChartView.dayMin5 = preferences.getInt(R.string.pref_key__day5_min, HexFormat.minDefault(7));
                weatherChartView.dayMin6 = preferences.getInt(R.string.pref_key__day6_min, HexFormat.minDefault(7));
                // equalsIgnoreCase accepts "c" as well, but the displayed suffix keeps unit's own
                // case. In this branch stored values are shown unchanged, for example "5-10°C".
                if ("C".equalsIgnoreCase(unit)) {
                    weatherChartView.currentText = temp + "°" + unit;
                    weatherChartView.low1 = preferences.getInt(R.string.pref_key__day1_min, HexFormat.minDefault(7));
                    weatherChartView.high1 = preferences.getInt(R.string.pref_key__day1_max, HexFormat.maxDefault(7));
                    weatherChartView.low2 = preferences.getInt(R.string.pref_key__day2_min, HexFormat.minDefault(7));
                    weatherChartView.high2 = preferences.getInt(R.string.pref_key__day2_max, HexFormat.maxDefault(7));
                    weatherChartView.low3 = preferences.getInt(R.string.pref_key__day3_min, HexFormat.minDefault(7));
                    weatherChartView.high3 = preferences.getInt(R.string.pref_key__day3_max, HexFormat.maxDefault(7));
                    weatherChartView.low4 = preferences.getInt(R.string.pref_key__day4_min, HexFormat.minDefault(7));
                    weatherChartView.high4 = preferences.getInt(R.string.pref_key__day4_max, HexFormat.maxDefault(7));
                    weatherChartView.low5 = preferences.getInt(R.string.pref_key__day5_min, HexFormat.minDefault(7));
                    weatherChartView.high5 = preferences.getInt(R.string.pref_key__day5_max, HexFormat.maxDefault(7));
                    weatherChartView.low6 = preferences.getInt(R.string.pref_key__day6_min, HexFormat.minDefault(7));
                    weatherChartView.high6 = preferences.getInt(R.string.pref_key__day6_max, HexFormat.maxDefault(7));
                    weatherChartView.range1 = weatherChartView.low1 + "-" + weatherChartView.high1 + "°" + unit;
                    weatherChartView.range2 = weatherChartView.low2 + "-" + weatherChartView.high2 + "°" + unit;
                    weatherChartView.range3 = weatherChartView.low3 + "-" + weatherChartView.high3 + "°" + unit;
                    weatherChartView.range4 = weatherChartView.low4 + "-" + weatherChartView.high4 + "°" + unit;
                    weatherChartView.range5 = weatherChartView.low5 + "-" + weatherChartView.high5 + "°" + unit;
                    weatherChartView.range6 = weatherChartView.low6 + "-" + weatherChartView.high6 + "°" + unit;
                    weatherChartView.minText = String.valueOf(i4);
                    // minText carries no degree suffix and maxText does, so the pair reads like
                    // "5" and "10°C".
                    weatherChartView.maxText = i5 + "°" + unit;
                } else {
                    // For any other unit, each shown value is passed through formatTemp, while
                    // dayMax and dayMin stay unconverted.
                    weatherChartView.currentText = HexFormat.formatTemp(temp) + "°" + unit;
                    weatherChartView.minText = String.valueOf(HexFormat.formatTemp(i4));
                    weatherChartView.maxText = HexFormat.formatTemp(i5) + "°" + unit;
                    weatherChartView.high1 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day1_max, HexFormat.maxDefault(7)));
                    weatherChartView.high2 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day2_max, HexFormat.maxDefault(7)));
                    weatherChartView.high3 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day3_max, HexFormat.maxDefault(7)));
                    weatherChartView.high4 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day4_max, HexFormat.maxDefault(7)));
                    weatherChartView.high5 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day5_max, HexFormat.maxDefault(7)));
                    weatherChartView.high6 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day6_max, HexFormat.maxDefault(7)));
                    weatherChartView.low1 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day1_min, HexFormat.minDefault(7)));
                    weatherChartView.low2 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day2_min, HexFormat.minDefault(7)));
                    weatherChartView.low3 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day3_min, HexFormat.minDefault(7)));
                    weatherChartView.low4 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day4_min, HexFormat.minDefault(7)));
                    weatherChartView.low5 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day5_min, HexFormat.minDefault(7)));
                    weatherChartView.low6 = HexFormat.formatTemp(preferences.getInt(R.string.pref_key__day6_min, HexFormat.minDefault(7)));
                    weatherChartView.range1 = weatherChartView.low1 + "-" + weatherChartView.high1 + "°" + unit;
                    weatherChartView.range2 = weatherChartView.low2 + "-" + weatherChartView.high2 + "°" + unit;
                    weatherChartView.range3 = weatherChartView.low3 + "-" + weatherChartView.high3 + "°" + unit;
                    weatherChartView.range4 = weatherChartView.low4 + "-" + weatherChartView.high4 + "°" + unit;
                    weatherChartView.range5 = weatherChartView.low5 + "-" + weatherChartView.high5 + "°" + unit;
                    weatherChartView.range6 = weatherChartView.low6 + "-" + weatherChartView.high6 + "°" + unit;
                }
                weatherChartView.invalidate();
                return;
            case 18:
                ShuffleView shuffleView = (ShuffleView) f;
                if (!shuffleView.stopped) {
                    // The bounds are exclusive, so randomX falls in 0 to 14, randomY in 0 to 9,
                    // randomZ in 0 to 6, randomW in 0 to 4 and randomV in 0 to 19.
                    shuffleView.randomX = shuffleView.random.nextInt(15);
                    shuffleView.randomY = shuffleView.random.nextInt(10);
                    shuffleView.randomZ = shuffleView.random.nextInt(7);
                    shuffleView.randomW = shuffleView.random.nextInt(5);
                    shuffleView.randomV = shuffleView.random.nextInt(20);
                    shuffleView.invalidate();
                    long uptimeMillis2 = SystemClock.uptimeMillis();
                    long j2 = 300;
                    // This posts at the next whole multiple of 300 ms of uptime. For example, 1234
                    // schedules at 1500. A time already on a boundary, such as 1200, waits a full
                    // period to 1500.
                    shuffleView.handler.postAtTime(shuffleView.updateTask, j2 - (uptimeMillis2 % j2) + uptimeMillis2);
                    return;
                }
                return;
            case 19:
                ListPlayer listPlayer2 = (ListPlayer) f;
                listPlayer2.update();
                // No condition here stops the repeat. update() runs every 1000 ms for as long as
                // this runnable stays posted on handler.
                listPlayer2.handler.postDelayed(this, 1000L);
                return;
            case 20:
                // This flips the preview between items 0 and 1. Any other current item is left
                // alone.
                if (PagerAnimationPage.previewPager.getCurrentItem() == 0) {
                    ViewPager viewPager2 = PagerAnimationPage.previewPager;
                    viewPager2.mPopulatePending = false;
                    viewPager2.w(1, 0, true, false);
                    return;
                } else if (PagerAnimationPage.previewPager.getCurrentItem() == 1) {
                    ViewPager viewPager3 = PagerAnimationPage.previewPager;
                    viewPager3.mPopulatePending = false;
                    viewPager3.w(0, 0, true, false);
                    return;
                } else {
                    return;
                }
            case 21:
                ClockView clockView = (ClockView) f;
                if (!clockView.paused) {
                    // The formats are rebuilt on every tick with the current default locale. "hh"
                    // is the 12-hour field, 01 to 12.
                    clockView.secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                    clockView.minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                    clockView.hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
                    clockView.invalidate();
                    long uptimeMillis3 = SystemClock.uptimeMillis();
                    long j3 = 1000;
                    // This aligns to the next whole second of uptime, so 12345 schedules at 13000.
                    // Once paused is set, nothing reposts and the ticking stops.
                    clockView.handler.postAtTime(clockView.refreshTask, j3 - (uptimeMillis3 % j3) + uptimeMillis3);
                    return;
                }
                return;
            case 22:
                BatteryView batteryView2 = (BatteryView) f;
                // Views not attached skip both the update and the redraw.
                if (batteryView2.attached) {
                    batteryView2.sweepAngle = (batteryView2.percent = HexFormat.getPercent()) * 0.7f;
                    batteryView2.invalidate();
                    return;
                }
                return;
            case 23:
                ArcDialView arcDialView2 = (ArcDialView) f;
                if (arcDialView2.attached) {
                    arcDialView2.sweepAngle = (HexFormat.getAlphaFraction() / 255.0f) * 0.7f * 100.0f;
                    arcDialView2.invalidate();
                    return;
                }
                return;
            case 24:
                DateTimeView dateTimeView2 = (DateTimeView) f;
                if (dateTimeView2.attached) {
                    dateTimeView2.refresh();
                    dateTimeView2.invalidate();
                    return;
                }
                return;
            case 25:
                CurvedWeatherView curvedWeatherView = (CurvedWeatherView) f;
                if (curvedWeatherView.attached) {
                    curvedWeatherView.refresh();
                    curvedWeatherView.invalidate();
                    return;
                }
                return;
            case 26:
                CurvedWeatherView curvedWeatherView2 = (CurvedWeatherView) f;
                if (curvedWeatherView2.attached) {
                    curvedWeatherView2.refresh();
                    curvedWeatherView2.invalidate();
                    return;
                }
                return;
            case 27:
                TemperatureTextView temperatureTextView = (TemperatureTextView) f;
                if (temperatureTextView.attached) {
                    temperatureTextView.refresh();
                    temperatureTextView.invalidate();
                    return;
                }
                return;
            case 28:
                SummaryTextView summaryTextView = (SummaryTextView) f;
                if (summaryTextView.attached) {
                    summaryTextView.refresh();
                    summaryTextView.invalidate();
                    return;
                }
                return;
            // Every kind outside 0 to 28 lands here, so f must then be a ConditionTextView.
            default:
                ConditionTextView conditionTextView = (ConditionTextView) f;
                if (conditionTextView.attached) {
                    Preferences preferences2 = conditionTextView.preferences;
                    conditionTextView.iconCode = preferences2.getIconCode();
                    conditionTextView.condition = preferences2.getString(R.string.pref_key__temp_condition, "Clear");
                    conditionTextView.invalidate();
                    return;
                }
                return;
        }
    }
}
