/*
 * Keeps all reward state in one static JSON object keyed by reward id, each entry holding
 * timesGiven and lastGivenTime, and lets callers read it or replace it whole.
 */
package com.dralatec.data;

import org.json.JSONObject;

public class RewardStorage {

    private static JSONObject rewardsState = new JSONObject();

    public static int getTimesGiven(String rewardId) {
        // An unknown id falls back to an empty object, so the count reads as 0 instead of
        // throwing.
        return rewardsState.optJSONObject(rewardId, new JSONObject()).optInt("timesGiven");
    }

    public static long getLastGivenTimeMillis(String rewardId) {
        return rewardsState.optJSONObject(rewardId, new JSONObject()).optLong("lastGivenTime");
    }

    public static JSONObject getRewardsState() {
        return rewardsState;
    }

    public static boolean resetRewardsState(JSONObject rewardsState) {
        // Stores the caller's object by reference, so later changes the caller makes to it show up
        // here.
        RewardStorage.rewardsState = rewardsState;
        return true;
    }
}
