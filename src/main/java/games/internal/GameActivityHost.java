/*
 * Binder callback interface through which games results arrive. Each method stands for one reply
 * shape: a data holder alone, or with string ids, object handles or a second holder; a status code
 * with a bundle, flag, string, buffer or detail code; a bare token or string; or no payload at
 * all. Several classes here override a single one of these methods to deliver a typed result.
 */
package games.internal;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;

public interface GameActivityHost extends IInterface {
    void onAchievementData(DataHolder dataHolder);

    void onCodeAndMessage(int statusCode, String message);

    void onCallbackEntity(gamesdata.CallbackEntity entity);

    void onCaptureData(DataHolder dataHolder);

    /**
     * Three methods share the data-holder-plus-id-array signature, so the method called, not its
     * arguments, marks the reply kind.
     */
    void onDataAndIdArray(DataHolder dataHolder, String[] ids);

    void onDataAndIdList(DataHolder dataHolder, String[] ids);

    void onDataAndIds(DataHolder dataHolder, String[] ids);

    void onDataLoaded(DataHolder dataHolder);

    void onDataP(DataHolder dataHolder);

    void onDataP1(DataHolder dataHolder);

    void onDataQ0(DataHolder dataHolder);

    void onDataWithBundle(DataHolder dataHolder, wrapper.ObjectHandle handle);

    /**
     * The only reply that combines a holder, a string and three object handles.
     */
    void onDataWithThreeBundles(DataHolder dataHolder, String value, wrapper.ObjectHandle firstHandle, wrapper.ObjectHandle secondHandle, wrapper.ObjectHandle thirdHandle);

    void onDataX(DataHolder dataHolder);

    void onDataX1(DataHolder dataHolder);

    /**
     * Signals completion with no payload.
     */
    void onDone();

    void onErrorWithMessage(int statusCode, String message);

    void onEventData(DataHolder dataHolder);

    void onEventList(DataHolder dataHolder);

    void onGameData(DataHolder dataHolder);

    void onGameInstanceData(DataHolder dataHolder);

    void onInvitationData(DataHolder dataHolder);

    void onInviteeData(DataHolder dataHolder);

    void onLeaderboardData(DataHolder dataHolder);

    void onLeaderboardScores(DataHolder dataHolder);

    void onMatchData(DataHolder dataHolder);

    void onMultiplayerData(DataHolder dataHolder);

    void onNamedToken(String token);

    void onNamedValue(String value);

    void onPlayerData(DataHolder dataHolder);

    void onPlayerDataAndIdsB(DataHolder dataHolder, String[] ids);

    void onPlayerSearchData(DataHolder dataHolder);

    void onQuestData(DataHolder dataHolder, String[] ids);

    void onRequestData(DataHolder dataHolder);

    void onRoomData(DataHolder dataHolder);

    void onRoomMetadata(DataHolder dataHolder);

    void onScoreDataAndIds(DataHolder dataHolder, String[] ids);

    void onSnapshotData(DataHolder dataHolder);

    void onSnapshotMetadata(DataHolder dataHolder);

    void onStatusAndBuffer(int statusCode, gamestatus.StatusBuffer buffer);

    /**
     * onStatusAndBundle and onStatusAndExtras share a signature; CaptureStateCallback reads
     * capture keys only from the former.
     */
    void onStatusAndBundle(int statusCode, Bundle bundle);

    void onStatusAndExtras(int statusCode, Bundle extras);

    void onStatusAndFlag(int statusCode, boolean flag);

    void onStatusAndString(int statusCode, String value);

    void onStatusCode(int statusCode);

    void onStatusDetailAndMessage(int statusCode, int detail, String message);

    void onStringResult(String value);

    void onTokenReceived(String token);

    void onTwoDataHolders(DataHolder dataHolder, DataHolder otherDataHolder);

    void onCodeAndNote(int statusCode, String note);
}
