// Library-internal parts of androidx/activity/KindTask.java (Room, WorkManager, ads, material,
// lifecycle internals): moved here unchanged; they use non-public library members and no app
// code reaches them. The app's kinds (15 and up) stay in KindTask.java.

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.Worker;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import ads.AdLoader;
import collection.ObserverIterator;
import db.InvalidationTracker;
import db.Observer;
import drawable.ProgressDrawable;
import scroll.FlingView;
import scroll.Scroller;
import sheet.SheetSettler;
import sqlite.DatabaseConnection;
import ui.ResultCallback;
import app.ui.TaggedHolder;
import widget.SpringHelper;
import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

    // Reads the ids of the tables flagged as invalidated in the modification log.
    public final HashSet a() {
        HashSet hashSet = new HashSet();
        // Rows are read in whatever order the query returns them, and the set drops duplicate ids.
        // The cursor is closed in the finally block even when reading a row throws.
        Cursor query = ((InvalidationTracker) target).database.query(new TaggedHolder("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (query.moveToNext()) {
                // Column 0 of each row is taken as the table id.
                hashSet.add(Integer.valueOf(query.getInt(0)));
            }
        } finally {
            query.close();
        }
        // The syncer is asked to sync only when at least one table was flagged. An empty set is
        // returned without touching it.
        if (!hashSet.isEmpty()) {
            ((InvalidationTracker) target).syncer.sync();
        }
        return hashSet;
    }

    // run(), kinds 0 to 14:
            case 0:
                /**
                 * Runs n_2.i on the target and tolerates exactly two failures, each identified by
                 * its full message text. Any other exception is rethrown, including one whose
                 * message differs by a single character.
                 */
                try {
                    n_2.i((n_2) target);
                    return;
                } catch (IllegalStateException e2) {
                    String message = e2.getMessage();
                    // TextUtils.equals treats a null message as unequal, so an exception without a
                    // message is rethrown.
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
                ProgressDrawable progressDrawable = (ProgressDrawable) target;
                /**
                 * The running flag is set before invalidateSelf, so the redraw it requests already
                 * sees the drawable as running.
                 */
                progressDrawable.setRunning(true);
                progressDrawable.invalidateSelf();
                return;
            case 2:
                FlingView flingView = (FlingView) target;
                /**
                 * Once active is false nothing happens, the runnable stops reposting itself and
                 * the scroll ends.
                 */
                if (flingView.active) {
                    // On the first frame after a start, the scroller clock restarts at the current
                    // animation time. endTime = -1 means no end has been requested yet, and
                    // lastTime equals startTime so the first delta is measured from now.
                    if (flingView.needsStart) {
                        flingView.needsStart = false;
                        Scroller scroller = flingView.scroller;
                        scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.endTime = -1L;
                        scroller.lastTime = scroller.startTime;
                        scroller.velocityFactor = 0.5f;
                    }
                    Scroller scroller2 = flingView.scroller;
                    // Scrolling continues while no end time is set (endTime <= 0) or for
                    // durationMs after it. For example, endTime 1000 with durationMs 500 keeps it
                    // going until 1500, after which active is cleared.
                    if (scroller2.endTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller2.endTime + scroller2.durationMs) {
                        if (flingView.canScroll()) {
                            // A synthetic MotionEvent stamped with the current uptime is fed to
                            // the view once, guarded by needsCancel. It is recycled as soon as
                            // onTouchEvent returns.
                            if (flingView.needsCancel) {
                                flingView.needsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                flingView.view.onTouchEvent(obtain);
                                obtain.recycle();
                            }
                            Scroller scroller3 = flingView.scroller;
                            // A lastTime of 0 means the scroller was never started, so no delta
                            // can be computed and the run throws.
                            if (scroller3.lastTime != 0) {
                                long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                                float interpolate = scroller3.interpolate(currentAnimationTimeMillis2);
                                long j = currentAnimationTimeMillis2 - scroller3.lastTime;
                                scroller3.lastTime = currentAnimationTimeMillis2;
                                // The step is 4p(1-p) times the elapsed milliseconds times
                                // scaleDelta, where p is the interpolated progress. For example, p
                                // = 0.5, 16 ms and scaleDelta 2 scroll 1 * 16 * 2 = 32 pixels,
                                // while p = 0 or p = 1 scrolls nothing. The int cast truncates
                                // toward zero.
                                flingView.list.scrollListBy((int) (((((interpolate * (-4.0f)) * interpolate) + (interpolate * 4.0f)) * ((float) j)) * scroller3.scaleDelta));
                                View view = flingView.view;
                                WeakHashMap viewMap = ViewCompat.a;
                                // Reposting on the next animation frame keeps the scroll running
                                // frame by frame until one of the checks above clears active.
                                view.postOnAnimation(this);
                            } else {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                        } else {
                            // The list cannot scroll further, so the auto-scroll stops here.
                            flingView.active = false;
                        }
                    } else {
                        flingView.active = false;
                    }
                    return;
                }
                return;
            case 3:
                ((SpringHelper) target).setPosition(0);
                return;
            case 4:
                DrawMath.v(target);
                SystemClock.uptimeMillis();
                throw null;
            case 5:
                synchronized (((LiveData) target).mDataLock) {
                    // The pending value is swapped for NOT_SET while mDataLock is held, so a value
                    // posted after this point is kept for a later run. setValue itself runs
                    // outside the lock.
                    pendingData = ((LiveData) target).mPendingData;
                    ((LiveData) target).mPendingData = LiveData.NOT_SET;
                }
                ((LiveData) target).setValue(pendingData);
                return;
            case 6:
                InvalidationTracker tracker = (InvalidationTracker) target;
                Lock readLock = tracker.database.readWriteLock.readLock();
                Set invalidated = null;
                try {
                    // The read lock is held across the whole check-and-read. Returning early
                    // inside the try still unlocks it in the finally block.
                    readLock.lock();
                    // Work is skipped unless the tracker is initialized, a refresh was requested
                    // and the database is not inside a transaction. compareAndSet clears the
                    // request atomically, so concurrent runs for the same request read the log
                    // only once.
                    if (!tracker.isInitialized() || !tracker.pendingRefresh.compareAndSet(true, false)
                            || ((DatabaseConnection) tracker.database.openHelper.getDatabase()).delegate.inTransaction()) {
                        return;
                    }
                    // With multiInstance the log is read inside its own transaction. It is marked
                    // successful before end(), so that transaction commits.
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
                    // A closed or failing database is logged and leaves invalidated null, so the
                    // observers are never looked at.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e4);
                } finally {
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
                ViewPager viewPager = (ViewPager) target;
                /**
                 * The scroll state is reset before populate() rebuilds the pages.
                 */
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            case 8:
                Object worker = target;
                try {
                    // doWork runs on the calling thread. Its result, or any Throwable it raises
                    // including an Error, completes mFuture, so the future is settled however
                    // doWork ends.
                    ListenableWorker.Result doWork = ((Worker) worker).doWork();
                    ((Worker) worker).mFuture.set(doWork);
                    return;
                } catch (Throwable th) {
                    ((Worker) worker).mFuture.setException(th);
                    return;
                }
            case 9:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
                String string = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                /**
                 * Each early exit below ends the work with Failure: no delegate class name in the
                 * input data, a factory that returns no worker, or no stored WorkSpec for this
                 * worker's id.
                 */
                if (TextUtils.isEmpty(string)) {
                    Logger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Failure());
                    return;
                }
                ListenableWorker delegate = constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(constraintTrackingWorker.getApplicationContext(), string, constraintTrackingWorker.mWorkerParameters);
                constraintTrackingWorker.mDelegate = delegate;
                if (delegate == null) {
                    Logger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Failure());
                    return;
                }
                WorkSpec workSpec = WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext()).mWorkDatabase.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                if (workSpec == null) {
                    constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Failure());
                    return;
                }
                /**
                 * Constraints are checked against just this worker's WorkSpec. If they are unmet,
                 * the delegate is never started and Retry is set.
                 */
                WorkConstraintsTracker workConstraintsTracker = new WorkConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                workConstraintsTracker.replace((Collection) Collections.singletonList(workSpec));
                if (!workConstraintsTracker.areAllConstraintsMet(constraintTrackingWorker.getId().toString())) {
                    Logger.get().debug(ConstraintTrackingWorker.TAG, String.format("Constraints not met for delegate %s. Requesting retry.", string));
                    constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Retry());
                    return;
                }
                Logger.get().debug(ConstraintTrackingWorker.TAG, String.format("Constraints met for delegate %s", string));
                try {
                    // When startWork succeeds, the delegate's future is watched by a
                    // ResultCallback on the background executor, and this case returns without
                    // completing mFuture itself.
                    ListenableFuture startWork = constraintTrackingWorker.mDelegate.startWork();
                    startWork.addListener(new ResultCallback(11, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable th2) {
                    Logger logger = Logger.get();
                    String str = ConstraintTrackingWorker.TAG;
                    logger.debug(str, String.format("Delegated worker %s threw exception in startWork.", string), th2);
                    // If startWork throws, the outcome is decided under mLock: Failure normally,
                    // or Retry when mAreConstraintsUnmet is already set.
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
                zzbh listener = ((AdLoader) target).holder.e;
                /**
                 * With no listener there is nothing to notify. A RemoteException from the call is
                 * logged and swallowed, so this case never throws it.
                 */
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
                zzbh adListener = ((zzew) target).e;
                /**
                 * Same notification as kind 10, with the listener read from a zzew target instead.
                 */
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
                zzb task = (zzb) target;
                /**
                 * zzc is handed the current thread before zza runs.
                 */
                zzb.zzc(task, Thread.currentThread());
                task.zza();
                return;
            case 13:
                SheetSettler sheetSettler = (SheetSettler) target;
                /**
                 * settling is cleared first so that a later settle call can schedule this runnable
                 * again.
                 */
                sheetSettler.settling = false;
                SpringHelper springHelper = ((BottomSheetBehavior) sheetSettler.sheet).M;
                /**
                 * While the spring helper in M is still running, settling is requested again for
                 * the same targetState instead of finishing. Otherwise D(targetState) is applied,
                 * but only when L equals 2.
                 */
                if (springHelper != null && springHelper.isRunning()) {
                    sheetSettler.settle(sheetSettler.targetState);
                    return;
                }
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetSettler.sheet;
                if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.D(sheetSettler.targetState);
                    return;
                }
                return;
            case 14:
                View view2 = ((TextInputLayout) target).g.k;
                /**
                 * jumpDrawablesToCurrentState follows the click so the view's drawables show their
                 * final state at once rather than animating to it.
                 */
                view2.performClick();
                view2.jumpDrawablesToCurrentState();
                return;
