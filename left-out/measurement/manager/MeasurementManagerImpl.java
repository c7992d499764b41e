/*
 * Starts each measurement call as a call object on a fresh dispatcher scope and turns what d
 * returns into a ResultFuture through FutureBridge.toFuture. Each call object receives this
 * manager as its first argument.
 */
package measurement.manager;

import android.net.Uri;
import android.view.InputEvent;

import bridge.FutureBridge;

import dispatch.DispatcherHolder;

import future.ResultFuture;

import measurement.api.DeletionRequest;
import measurement.api.MeasurementService;
import measurement.api.WebSourceRequest;
import measurement.api.WebTriggerRequest;

import scope.ScopeFactory;

public final class MeasurementManagerImpl extends MeasurementManager {

    /**
     * Holds the MeasurementService given to the constructor, so that type must be a FutureBridge
     * for the assignment to compile.
     */
    public final FutureBridge service;

    public MeasurementManagerImpl(MeasurementService userService) {
        this.service = userService;
    }

    public ResultFuture deleteRegistrations(DeletionRequest deletionRequest) {
        com.google.android.material.timepicker.RecentAppsAndPatterns.o(deletionRequest, "deletionRequest");
        throw null;
    }

    public ResultFuture getMeasurementApiStatus() {
        // Each call builds its own scope from DispatcherHolder.dispatcher and hands it with the
        // call object to d, so calls share no scope, only this manager.
        return FutureBridge.toFuture(com.google.android.material.timepicker.RecentAppsAndPatterns.d(ScopeFactory.create(DispatcherHolder.dispatcher), new ApiStatusCall(this, null)));
    }

    @Override
    public ResultFuture registerSource(final Uri attributionSource, final InputEvent input) {
        // Only attributionSource goes through o; input reaches RegisterSourceCall as given.
        com.google.android.material.timepicker.RecentAppsAndPatterns.o(attributionSource, "attributionSource");
        return FutureBridge.toFuture(com.google.android.material.timepicker.RecentAppsAndPatterns.d(ScopeFactory.create(DispatcherHolder.dispatcher), new RegisterSourceCall(this, attributionSource, input, null)));
    }

    public ResultFuture registerTrigger(final Uri trigger) {
        com.google.android.material.timepicker.RecentAppsAndPatterns.o(trigger, "trigger");
        return FutureBridge.toFuture(com.google.android.material.timepicker.RecentAppsAndPatterns.d(ScopeFactory.create(DispatcherHolder.dispatcher), new RegisterTriggerCall(this, trigger, null)));
    }

    public ResultFuture registerWebSource(WebSourceRequest request) {
        com.google.android.material.timepicker.RecentAppsAndPatterns.o(request, "request");
        throw null;
    }

    public ResultFuture registerWebTrigger(WebTriggerRequest request) {
        com.google.android.material.timepicker.RecentAppsAndPatterns.o(request, "request");
        throw null;
    }

}
