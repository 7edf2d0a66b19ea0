/*
 * Implements every callback with an empty body. A subclass then overrides only the replies it
 * expects, and any other call is ignored. The class is concrete, so it can also serve directly as
 * a callback that discards every reply.
 */
package games.internal;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

public class NoOpGamesCallbacks extends GameActivityHostStub {
    /**
     * Ignores the holder and ids; a subclass that overrides this takes over all handling of both.
     */
    @Override
    public void onDataAndIds(DataHolder dataHolder, String[] ids) {
    }

    @Override
    public void onDataAndIdList(DataHolder dataHolder, String[] ids) {
    }

    /**
     * Completion signals carry no data, so ignoring them here changes no state.
     */
    @Override
    public void onDone() {
    }

    @Override
    public void onTokenReceived(String token) {
    }

    @Override
    public void onSnapshotData(DataHolder dataHolder) {
    }

    @Override
    public void onPlayerData(DataHolder dataHolder) {
    }

    @Override
    public void onEventData(DataHolder dataHolder) {
    }

    @Override
    public void onInvitationData(DataHolder dataHolder) {
    }

    @Override
    public void onRoomData(DataHolder dataHolder) {
    }

    @Override
    public void onGameData(DataHolder dataHolder) {
    }

    /**
     * The object handle is ignored as well as the holder.
     */
    @Override
    public void onDataWithBundle(DataHolder dataHolder, wrapper.ObjectHandle handle) {
    }

    @Override
    public void onMatchData(DataHolder dataHolder) {
    }

    @Override
    public void onLeaderboardData(DataHolder dataHolder) {
    }

    /**
     * Status-only replies are dropped unless a subclass overrides this.
     */
    @Override
    public void onStatusCode(int statusCode) {
    }

    @Override
    public void onLeaderboardScores(DataHolder dataHolder) {
    }

    @Override
    public void onScoreDataAndIds(DataHolder dataHolder, String[] ids) {
    }

    @Override
    public void onQuestData(DataHolder dataHolder, String[] ids) {
    }

    @Override
    public void onErrorWithMessage(int statusCode, String message) {
    }

    @Override
    public void onNamedToken(String token) {
    }

    @Override
    public void onCodeAndMessage(int statusCode, String message) {
    }

    @Override
    public void onNamedValue(String value) {
    }

    @Override
    public void onAchievementData(DataHolder dataHolder) {
    }

    @Override
    public void onSnapshotMetadata(DataHolder dataHolder) {
    }

    @Override
    public void onGameInstanceData(DataHolder dataHolder) {
    }

    @Override
    public void onEventList(DataHolder dataHolder) {
    }

    @Override
    public void onInviteeData(DataHolder dataHolder) {
    }

    @Override
    public void onRequestData(DataHolder dataHolder) {
    }

    /**
     * Both the status code and the flag are dropped; StatusFlagCallback overrides this to deliver
     * the status.
     */
    @Override
    public void onStatusAndFlag(int statusCode, boolean flag) {
    }

    @Override
    public void onPlayerSearchData(DataHolder dataHolder) {
    }

    @Override
    public void onStatusAndBuffer(int statusCode, gamestatus.StatusBuffer buffer) {
    }

    /**
     * CaptureStateCallback overrides this to read capture keys from the bundle.
     */
    @Override
    public void onStatusAndBundle(int statusCode, Bundle bundle) {
    }

    @Override
    public void onMultiplayerData(DataHolder dataHolder) {
    }

    @Override
    public void onRoomMetadata(DataHolder dataHolder) {
    }

    @Override
    public void onStringResult(String value) {
    }

    @Override
    public void onPlayerDataAndIdsB(DataHolder dataHolder, String[] ids) {
    }

    @Override
    public void onDataAndIdArray(DataHolder dataHolder, String[] ids) {
    }

    @Override
    public void onStatusAndExtras(int statusCode, Bundle extras) {
    }

    @Override
    public void onDataP(DataHolder dataHolder) {
    }

    @Override
    public void onCaptureData(DataHolder dataHolder) {
    }

    @Override
    public void onDataP1(DataHolder dataHolder) {
    }

    @Override
    public void onDataQ0(DataHolder dataHolder) {
    }

    @Override
    public void onStatusDetailAndMessage(int statusCode, int detail, String message) {
    }

    @Override
    public void onStatusAndString(int statusCode, String value) {
    }

    @Override
    public void onCallbackEntity(gamesdata.CallbackEntity entity) {
    }

    /**
     * Neither holder is read; a subclass must handle both when overriding.
     */
    @Override
    public void onTwoDataHolders(DataHolder dataHolder, DataHolder otherDataHolder) {
    }

    /**
     * All five arguments are ignored.
     */
    @Override
    public void onDataWithThreeBundles(DataHolder dataHolder, String value, wrapper.ObjectHandle firstHandle, wrapper.ObjectHandle secondHandle, wrapper.ObjectHandle thirdHandle) {
    }

    @Override
    public void onDataX(DataHolder dataHolder) {
    }

    @Override
    public void onDataX1(DataHolder dataHolder) {
    }

    @Override
    public void onDataLoaded(DataHolder dataHolder) {
    }

    @Override
    public void onCodeAndNote(int statusCode, String note) {
    }
}
