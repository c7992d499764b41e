/*
 * Chooses a measurement manager for the device: getInstance logs the service version, then wraps a
 * new MeasurementService in MeasurementManagerImpl or returns null.
 */
package measurement.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.InputEvent;

import adservices.AdServicesVersion;

import future.ResultFuture;

import measurement.api.MeasurementService;

public abstract class MeasurementManager {

    public static final MeasurementManagerImpl getInstance(Context context) {
        com.google.android.material.timepicker.RecentAppsAndPatterns.o(context, "context");
        StringBuilder builder = new StringBuilder("AdServicesInfo.version=");
        int i = Build.VERSION.SDK_INT;
        AdServicesVersion adServices = AdServicesVersion.INSTANCE;
        // Below SDK 30 the version is not read and 0 is logged, giving "AdServicesInfo.version=0".
        builder.append(i >= 30 ? adServices.version() : 0);
        Log.d("MeasurementManager", builder.toString());
        MeasurementService service;
        // Both tests must pass, so SDK 33 with version 4 still yields null, and callers must check
        // the result.
        if (i >= 30 && adServices.version() >= 5) {
            service = new MeasurementService(context);
        } else {
            service = null;
        }
        return service != null ? new MeasurementManagerImpl(service) : null;
    }

    public abstract ResultFuture registerSource(Uri uri, InputEvent inputEvent);
}
