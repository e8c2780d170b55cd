/*
 * Base class for components that keep their state in a shared JSON data file, grouped under a
 * namespace and a data key that each subclass supplies. A subclass must enable syncing, and it
 * decides in isSyncAllowed whether a given call may proceed. sync loads stored state from the file
 * when present and otherwise writes the current state into it. postEvent sends JSON events over
 * the shared bus.
 */
package com.dralatec.sync.core;

import com.dralatec.DralatecUtils;

import org.json.JSONObject;

public abstract class SyncComponent {

    private boolean syncEnabled;

    public void start() {
    }

    protected void register() {
        DralatecUtils.EventBus.register(this);
    }

    protected void setSyncEnabled(boolean syncEnabled) {
        this.syncEnabled = syncEnabled;
    }

    public boolean sync(JSONObject dataFileContents, long lastSyncTime) {
        // Returns false and leaves the file untouched until syncing is enabled and the subclass
        // check passes.
        if (!syncEnabled || !isSyncAllowed(dataFileContents, lastSyncTime)) {
            return false;
        }
        JSONObject namespace = dataFileContents.optJSONObject(getNamespace(), new JSONObject());
        JSONObject state = namespace.optJSONObject(getDataKey());
        // Stored state in the file wins; the subclass's result becomes sync's result.
        if (state != null) {
            return setRewardsState(state);
        }
        // JSONObject.put returns the same object, so this adds the current state under the key and
        // attaches the namespace, which may be newly created, to the file.
        dataFileContents.put(getNamespace(), namespace.put(getDataKey(), getRewardsState()));
        return true;
    }

    protected void postEvent(String eventName, JSONObject eventExtras) {
        // Adds the event name to the caller's extras object itself and posts it, so every
        // subscriber taking a JSONObject receives it.
        DralatecUtils.EventBus.post(eventExtras.put("event", eventName));
    }

    protected abstract boolean isSyncAllowed(JSONObject dataFileContents, long lastSyncTime);

    protected abstract JSONObject getRewardsState();

    protected abstract boolean setRewardsState(JSONObject rewardsState);

    protected abstract String getDataKey();

    public abstract String getNamespace();
}
