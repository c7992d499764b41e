/*
 * Turns gestures on one of three widget views into launcher actions, with type choosing the class
 * layout must be: 0 ClockView, 1 BatteryView, anything else DateTimeView. Tap, fling, scroll and
 * both swipes pass a fixed code to Launcher.instance.handleGesture whatever the type. A long press
 * stores the touch x on the view and, if the press falls inside width and height, opens either a
 * package saved in the preference store or a system screen; a double tap shows a dialog for
 * changing that app.
 */
package app.icon;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.revolutionarylauncher3.Launcher;
import com.lw.revolutionarylauncher3.R;

import app.theme.AppContainer;
import app.theme.HexFormat;
import app.theme.SwipeGestureListener;
import app.util.CompatWrapper;

public final class WidgetTouchHandler extends SwipeGestureListener {
    /**
     * Also picks the class layout is cast to; a mismatch throws ClassCastException on the first
     * long press or double tap.
     */
    public final int type;
    public final int width;
    public final int height;
    /**
     * Used to start activities, apart from the context handed to the gesture superclass.
     */
    public final Context context;
    public final RelativeLayout layout;

    public WidgetTouchHandler(RelativeLayout layout, Context gestureContext, int width, int height, Context context, int type) {
        super(gestureContext);
        this.type = type;
        this.layout = layout;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    @Override
    public final void onTap() {
        switch (type) {
            case 0:
                Launcher.instance.handleGesture(5);
                break;
            case 1:
                Launcher.instance.handleGesture(5);
                break;
            default:
                Launcher.instance.handleGesture(5);
        }
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        switch (type) {
            case 0:
                // Action 0 is MotionEvent.ACTION_DOWN, and the bounds are strict, so a touch at
                // exactly 0, width or height is ignored.
                if (event.getAction() == 0) {
                    app.icon.ClockView clockView = (app.icon.ClockView) layout;
                    clockView.touchX = event.getX();
                    float y = event.getY();
                    if (clockView.touchX > 0.0F && clockView.touchX < (float) width && y > 0.0F && y < (float) height) {
                        // When the stored flag is true the saved package name is launched instead
                        // of the system alarms screen; the lookup default is the empty string.
                        if (AppContainer.getInstance().store.getBoolean(R.string.pref_key__is_default_clock_changed, false)) {
                            HexFormat.launchApp(AppContainer.getInstance().store.getString(R.string.pref_key__default_clock_activity_pkg, ""));
                        } else {
                            Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
                            // This context may not be an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // resolveActivity returns null when no activity handles the intent, so
                            // checking first keeps startActivity from throwing
                            // ActivityNotFoundException.
                            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                }
                break;
            case 1:
                if (event.getAction() == 0) {
                    app.icon.BatteryView batteryView = (app.icon.BatteryView) layout;
                    batteryView.touchX = event.getX();
                    float y = event.getY();
                    if (batteryView.touchX > 0.0F && batteryView.touchX < (float) width && y > 0.0F && y < (float) height) {
                        if (AppContainer.getInstance().store.getBoolean(R.string.pref_key__is_default_battery_changed, false)) {
                            HexFormat.launchApp(AppContainer.getInstance().store.getString(R.string.pref_key__default_battery_activity_pkg, ""));
                        } else {
                            // Same choice as the clock, falling back to the system power usage
                            // screen.
                            Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                }
                break;
            default:
                if (event.getAction() == 0) {
                    app.icon.DateTimeView dateTimeView = (app.icon.DateTimeView) layout;
                    dateTimeView.scale = event.getX();
                    float y = event.getY();
                    // middle band opens alarms, the bands above and below open the calendar
                    if (dateTimeView.scale > 0.0F && dateTimeView.scale < (float) width && y > (float) (height / 2 - height / 15) && y < (float) (height / 2 + height / 15)) {
                        Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                            context.startActivity(intent);
                        }
                    } else if (dateTimeView.scale > 0.0F && dateTimeView.scale < (float) width && y > (float) (height / 2 - height / 4) && y < (float) (height / 2 + height / 15)) {
                        // Both calendar bands make the same choice between the saved package and
                        // HexFormat.openCalendar.
                        if (AppContainer.getInstance().store.getBoolean(R.string.pref_key__is_default_calender_changed, false)) {
                            HexFormat.launchApp(AppContainer.getInstance().store.getString(R.string.pref_key__default_calender_activity_pkg, ""));
                        } else {
                            HexFormat.openCalendar();
                        }
                    } else if (dateTimeView.scale > 0.0F && dateTimeView.scale < (float) width && y > (float) (height / 2 + height / 15) && y < (float) (height / 2 + height / 4)) {
                        if (AppContainer.getInstance().store.getBoolean(R.string.pref_key__is_default_calender_changed, false)) {
                            HexFormat.launchApp(AppContainer.getInstance().store.getString(R.string.pref_key__default_calender_activity_pkg, ""));
                        } else {
                            HexFormat.openCalendar();
                        }
                    }
                }
        }

    }

    @Override
    public final void onDoubleTap() {
        // Each cast checks that layout matches the type, and each getClass call throws
        // NullPointerException on a null layout, before the CLOCK, BATTERY or CALENDER dialog is
        // shown under the tag BIND_VIEW.
        try {
            switch (type) {
                case 0:
                    ((app.icon.ClockView) layout).getClass();
                    HexFormat.showDialog((new CompatWrapper(29)).createChangeAppDialog("CLOCK"), "BIND_VIEW");
                    break;
                case 1:
                    ((app.icon.BatteryView) layout).getClass();
                    HexFormat.showDialog((new CompatWrapper(29)).createChangeAppDialog("BATTERY"), "BIND_VIEW");
                    break;
                default:
                    app.icon.DateTimeView dateTimeView = (app.icon.DateTimeView) layout;
                    int initial = DateTimeView.initialValue;
                    dateTimeView.getClass();
                    HexFormat.showDialog((new CompatWrapper(29)).createChangeAppDialog("CALENDER"), "BIND_VIEW");
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword lets this compile while the original
            // throwable, checked or not, propagates unchanged.
            throw rethrow(thrown);
        }

    }

    @Override
    public final void onFling() {
        switch (type) {
            case 0:
                Launcher.instance.handleGesture(1);
                break;
            case 1:
                Launcher.instance.handleGesture(1);
                break;
            default:
                Launcher.instance.handleGesture(1);
        }
    }

    @Override
    public final void onSwipeUp() {
        switch (type) {
            case 0:
                Launcher.instance.handleGesture(4);
                break;
            case 1:
                Launcher.instance.handleGesture(4);
                break;
            default:
                Launcher.instance.handleGesture(4);
        }
    }

    @Override
    public final void onScroll() {
        switch (type) {
            case 0:
                Launcher.instance.handleGesture(2);
                break;
            case 1:
                Launcher.instance.handleGesture(2);
                break;
            default:
                Launcher.instance.handleGesture(2);
        }
    }

    @Override
    public final void onSwipeDown() {
        switch (type) {
            case 0:
                Launcher.instance.handleGesture(3);
                break;
            case 1:
                Launcher.instance.handleGesture(3);
                break;
            default:
                Launcher.instance.handleGesture(3);
        }

    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
