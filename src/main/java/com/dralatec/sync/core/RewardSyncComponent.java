/*
 * Syncs reward state under the "core" namespace and "rewards" data key, reading and replacing it
 * through RewardStorage. It also turns reward given and taken events into sync events that carry
 * the reward's id and current count. start has to run to call register and turn sync on.
 */
package com.dralatec.sync.core;

import com.dralatec.DralatecUtils;
import com.dralatec.data.RewardStorage;
import com.dralatec.events.RewardGivenEvent;
import com.dralatec.events.RewardTakenEvent;
import com.squareup.otto.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardSyncComponent extends SyncComponent {

    /**
     * Both handlers use this, so each event carries the id and the times-given count as read when
     * the event is handled.
     */
    private void addRewardExtras(JSONObject eventExtras, String rewardId) throws JSONException {
        eventExtras.put("rewardId", rewardId);
        eventExtras.put("timesGiven", RewardStorage.getTimesGiven(rewardId));
    }

    @Override
    public void start(){

        super.start();

        DralatecUtils.LogDebug("DRALATEC CoreSyncComponent", "Core Ready");

		register();

		setSyncEnabled(true);
    }

    @Override
    protected boolean isSyncAllowed(JSONObject dataFileContents, long lastSyncTime) {
        return true;
    }

    @Override
    protected JSONObject getRewardsState() {
        return RewardStorage.getRewardsState();
    }

    @Override
    protected boolean setRewardsState(JSONObject rewardsState) {

        // Passes the incoming state to resetRewardsState and returns its result unchanged.
        return RewardStorage.resetRewardsState(rewardsState);
    }

    @Override
    protected String getDataKey(){
        return "rewards";
    }

    @Override
    public String getNamespace() {
        return "core";
    }

    @Subscribe
    public void onRewardGivenEvent(RewardGivenEvent event) {
        JSONObject eventExtras = new JSONObject();
        try {
            addRewardExtras(eventExtras, event.RewardId);
            eventExtras.put("lastGivenTime", RewardStorage.getLastGivenTimeMillis(event.RewardId));
        } catch (JSONException e) {
            DralatecUtils.LogError("DRALATEC CoreSyncComponent", "Couldn't prepare extra info for event: sync_reward_given");
        }

        // Posted even if building the extras threw, so the event may carry only some of the keys.
        postEvent("sync_reward_given", eventExtras);
    }

    @Subscribe
    public void onRewardTakenEvent(RewardTakenEvent event) {
        JSONObject eventExtras = new JSONObject();
        try {
            addRewardExtras(eventExtras, event.RewardId);
        } catch (JSONException e) {
            DralatecUtils.LogError("DRALATEC CoreSyncComponent", "Couldn't prepare extra info for event: sync_reward_taken");
        }

        // Like the given event, but with no last-given time.
        postEvent("sync_reward_taken", eventExtras);
    }
}
