/*
 * Bus message carrying the id of a reward that was taken.
 */
package com.dralatec.events;

public class RewardTakenEvent {

    public final String RewardId;

    public RewardTakenEvent(String rewardId) {
        RewardId = rewardId;
    }
}
