/*
 * Checks that the reward sync component refuses to sync before start and succeeds afterwards on a
 * file holding gold reward data. It then checks that the component answers each posted reward
 * event with a JSONObject event carrying the stored fields.
 */
package com.dralatec.sync.core;

import static org.junit.Assert.*;

import com.dralatec.DralatecUtils;
import com.dralatec.events.RewardGivenEvent;
import com.dralatec.events.RewardTakenEvent;
import com.squareup.otto.Subscribe;

import org.json.JSONObject;
import org.junit.Test;

public class RewardSyncComponentTest {

    private JSONObject event;

    /**
     * Otto delivers any posted JSONObject here by parameter type, keeping only the latest.
     */
    @Subscribe
    public void onSyncEvent(JSONObject event) {
        this.event = event;
    }

    @Test
    public void syncsRewardsAndRepublishesRewardEvents() {
        RewardSyncComponent component = new RewardSyncComponent();
        JSONObject file = new JSONObject("{core:{rewards:{gold:{timesGiven:3,lastGivenTime:9}}}}");
        assertFalse(component.sync(file, 0));
        component.start();
        assertTrue(component.sync(file, 0));
        // Otto delivers synchronously, so the event field is set by the time each post returns.
        DralatecUtils.EventBus.register(this);
        DralatecUtils.EventBus.post(new RewardGivenEvent("gold"));
        assertEquals(9, event.getLong("lastGivenTime"));
        DralatecUtils.EventBus.post(new RewardTakenEvent("gold"));
        assertEquals("sync_reward_taken", event.getString("event"));
        assertEquals(3, event.getInt("timesGiven"));
    }
}
