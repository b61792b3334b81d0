/*
 * Base for weather sources that runs forecast requests through a pending queue and an active list,
 * both guarded by the object's lock. request queues a request and drains the queue into
 * processRequest, which a subclass implements. The subclass then calls finishRequest, which drops
 * the request from the active list and, on failure, queues it again for checkFaults to rerun.
 * obtainWeather keeps one WeatherData per location, and each instance stays in the global
 * ListenerRegistry from construction until detach.
 */
package com.vm.weather;

import com.vm.listener.Listener;
import com.vm.listener.ListenerRegistry;
import com.vm.listener.Subscriber;
import com.vm.h.weather.ForecastRequest;
import com.vm.h.weather.WeatherData;
import com.vm.location.GeoPoint;
import com.vm.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public abstract class WeatherProvider
        implements WeatherConstants, Listener, WeatherService {
    private Queue pendingRequests = new LinkedList();
    private List activeRequests = new ArrayList();
    private Map weatherCache = new HashMap();
    private Subscriber subscriber = null;
    /**
     * Read at each drain, so it should be set before request; after detach it is null.
     */
    private WeatherCallback callback;

    public WeatherProvider() {
        ListenerRegistry.getInstance().addListener(this);
    }

    private synchronized void enqueue(ForecastRequest request) {
        // Duplicates are found with the request's equals across both waiting and running requests,
        // so a request already in flight is not started twice.
        if ((this.pendingRequests.contains(request)) || (this.activeRequests.contains(request))) {
            Logger.info("Weather", "request already exists");
            return;
        }
        this.pendingRequests.add(request);
    }

    private synchronized void executeRequests() {
        Logger.info("Weather", "execute requests: " + this.pendingRequests.size());
        // The lock is reentrant, so requests added during the drain are also run before this
        // returns, including ones re-queued by finishRequest on the same thread.
        while (!this.pendingRequests.isEmpty()) {
            ForecastRequest request = (ForecastRequest) this.pendingRequests.poll();
            // Moved to the active list before processing so that finishRequest can find and remove
            // it.
            this.activeRequests.add(request);
            request.markUpdated();
            processRequest(request, this.callback);
        }
    }

    protected final WeatherData obtainWeather(GeoPoint location) {
        // Looks up by the location's equals and hashCode; the entry is created once and returned
        // for every later equal location.
        WeatherData weather = (WeatherData) weatherCache.get(location);
        if (weather == null) {
            weather = new WeatherData(location);
            weatherCache.put(location, weather);
        }
        return weather;
    }

    // A failed request is queued again
    protected final synchronized void finishRequest(ForecastRequest request, boolean fault) {
        this.activeRequests.remove(request);
        if (fault) {
            Logger.severe("Weather", "Weather not retrieved for " + (!request.hasEntries() ? request.getLocation().getName() : "multiple locations"));
            // The failed flag is what checkFaults looks for to rerun the queue.
            request.markFailed();
            enqueue(request);
        }
    }

    @Override
    public final void detach() {
        this.callback = null;
        ListenerRegistry.getInstance().removeListener(this);
    }

    @Override
    public final void request(ForecastRequest request) {
        // Also runs every other request already waiting, not just this one.
        enqueue(request);
        executeRequests();
    }

    protected abstract void processRequest(ForecastRequest request, WeatherCallback callback);

    @Override
    public final void setCallback(WeatherCallback callback) {
        this.callback = callback;
    }

    @Override
    public final synchronized void checkFaults() {
        Logger.info("Weather", "checking faults, requests count: " + this.pendingRequests.size());
        Iterator itr = this.pendingRequests.iterator();
        while (itr.hasNext()) {
            ForecastRequest request = (ForecastRequest) itr.next();
            // One failed request is enough to drain the whole queue, whatever its other requests'
            // state; with none failed, nothing runs.
            if (request.hasFailed()) {
                executeRequests();
                return;
            }
        }
    }
}
