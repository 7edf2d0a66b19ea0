/*
 * Client-side proxy that turns each GamesService call into a binder transaction on the games
 * service interface. Every method gets a fresh request parcel from zza(), writes its arguments in
 * a fixed order and sends it under a numeric transaction code. Methods that return nothing pass
 * the parcel to zzb(code, parcel) and read no reply. Methods that return a value call zza(code,
 * parcel), read an int, string, boolean or parcelable from the returned reply, recycle that reply
 * and return the value. Callback and parcelable arguments are written through the zzd.zza helpers.
 */
package games.internal;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;
import com.google.android.gms.internal.games.zzb;
import com.google.android.gms.internal.games.zzd;

import callback.ResultCallback;
import results.TurnResult;
import session.SessionChange;

/**
 * Holds no fields of its own, and each call builds a new request parcel, so nothing is cached and
 * every getter asks the service again.
 */
public final class GamesServiceProxy extends zzb implements GamesService {
    public GamesServiceProxy(IBinder binder) {
        // The descriptor given to the base class names the service interface; GamesClientStub uses
        // the matching client descriptor for calls in the other direction.
        super(binder, "com.google.android.gms.games.internal.IGamesService");
    }

    @Override
    public final void addPlayerToRoom(GamesClient.StatusFlagCallback statusFlagCallback, String playerId) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, statusFlagCallback);
        parcel.writeString(playerId);
        // Transaction 8010 carries the callback first and the player id second. Parcel values are
        // read back sequentially, so reordering the writes would misalign the fields on the
        // service side.
        zzb(8010, parcel);
    }

    @Override
    public final void setRoomMuted(NoOpGamesCallbacks noOpGamesCallbacks, boolean muted) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, noOpGamesCallbacks);
        // Booleans go through the zzd helper rather than a raw int write; every boolean this proxy
        // sends uses the same helper, so their encoding stays consistent.
        zzd.writeBoolean(parcel, muted);
        zzb(6001, parcel);
    }

    @Override
    public final Bundle getCurrentPlayerBundle () throws RemoteException {
        // Transaction 5004 sends an empty request, and the Bundle is decoded from the reply with
        // Bundle.CREATOR before the reply is recycled.
        Parcel reply = zza(5004, zza());
        Bundle bundle = zzd.zza(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    @Override
    public final int getPlayerStatus() throws RemoteException {
        Parcel reply = zza(12036, zza());
        int readInt = reply.readInt();
        // The int must be read before recycle, because a recycled parcel goes back to the pool and
        // must not be touched again.
        reply.recycle();
        return readInt;
    }

    @Override
    public final void setRoomListening(GamesClient.RoomCallback roomCallback, boolean listening) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, roomCallback);
        zzd.writeBoolean(parcel, listening);
        zzb(8027, parcel);
    }

    @Override
    public final void setGameTitle(String title, int flags) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(title);
        parcel.writeInt(flags);
        // No callback is written here: only the title and then the flags reach transaction 12017.
        zzb(12017, parcel);
    }

    @Override
    public final void sendReliableMessage(GamesClient.ScreenEvents screenEvents, String id, byte[] data, TurnResult[] results) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, screenEvents);
        parcel.writeString(id);
        parcel.writeByteArray(data);
        // With flags 0, writeTypedArray writes the length and then each TurnResult through its own
        // writeToParcel; a null array is written as length -1.
        parcel.writeTypedArray(results, 0);
        zzb(8008, parcel);
    }

    @Override
    public final void joinGameSession(ProgressTracker progressTracker, String sessionId, SessionChange sessionChange, ResultCallback resultCallback) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, progressTracker);
        parcel.writeString(sessionId);
        zzd.zza(parcel, sessionChange);
        zzd.zza(parcel, resultCallback);
        // The session id sits between the tracker and the SessionChange on the wire, and the two
        // later objects are written through zzd.zza like the tracker.
        zzb(12007, parcel);
    }

    @Override
    public final void setPopupGravity(int gravity, String name) throws RemoteException {
        Parcel parcel = zza();
        // The name is written before the gravity even though gravity is the first parameter; the
        // write order, not the signature, defines the layout of transaction 5028.
        parcel.writeString(name);
        parcel.writeInt(gravity);
        zzb(5028, parcel);
    }

    @Override
    public final void sendMessageToParticipant(GamesClient.ScreenEvents events, String id, byte[] data, String participantId, TurnResult[] results) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, events);
        parcel.writeString(id);
        parcel.writeByteArray(data);
        parcel.writeString(participantId);
        parcel.writeTypedArray(results, 0);
        // Same layout as sendReliableMessage, but with the participant id inserted before the
        // results array; code 8007 rather than 8008 selects this variant.
        zzb(8007, parcel);
    }

    @Override
    public final Intent getWaitingRoomIntent() throws RemoteException {
        // Transaction 9003 takes no arguments and returns an Intent, decoded with Intent.CREATOR.
        Parcel reply = zza(9003, zza());
        Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final void setSessionOptions(NoOpGamesCallbacks noOpGamesCallbacks, String id, int count, boolean forceReload, boolean expand) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, noOpGamesCallbacks);
        parcel.writeString(id);
        parcel.writeInt(count);
        zzd.writeBoolean(parcel, forceReload);
        zzd.writeBoolean(parcel, expand);
        // The two booleans follow the count in the order forceReload, then expand. Swapping the
        // arguments at a call site would silently swap their meaning on the service side.
        zzb(9020, parcel);
    }

    @Override
    public final void disconnectFromService() throws RemoteException {
        // An empty request under 5006; ViewAttachListener sends it when its view detaches from the
        // window.
        zzb(5006, zza());
    }

    @Override
    public final void setRoomStatus(GamesClient.RoomCallback roomCallback, int status, boolean forceReload, boolean expand) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, roomCallback);
        parcel.writeInt(status);
        zzd.writeBoolean(parcel, forceReload);
        zzd.writeBoolean(parcel, expand);
        // Same trailing int and two booleans as setSessionOptions, but led by a RoomCallback and
        // sent as 5015.
        zzb(5015, parcel);
    }

    @Override
    public final void setAchievementSteps(Throttle throttle, int steps) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, throttle);
        parcel.writeInt(steps);
        // No range check is made here, so a negative step count goes to the service as it is.
        zzb(22016, parcel);
    }

    @Override
    public final int sendInvitationData(GamesClient.MessageSentCallback messageSentCallback, byte[] data, String roomId, String recipientId) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, messageSentCallback);
        parcel.writeByteArray(data);
        parcel.writeString(roomId);
        parcel.writeString(recipientId);
        // This call both passes a callback and reads a reply, returning the int the service writes
        // for transaction 5033.
        Parcel reply = zza(5033, parcel);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void requestRoomUpdate(GamesClient.RoomUpdateCallback roomUpdateCallback, String id, int type, int size, int order, boolean forceReload) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, roomUpdateCallback);
        parcel.writeString(id);
        parcel.writeInt(type);
        parcel.writeInt(size);
        parcel.writeInt(order);
        zzd.writeBoolean(parcel, forceReload);
        // The argument layout is identical to updateRoomState; only the code differs (5019 here,
        // 5020 there), so the code alone tells the service which operation is meant.
        zzb(5019, parcel);
    }

    @Override
    public final Intent getSelectPlayersIntent(int minCount, int maxCount, boolean enabled) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeInt(minCount);
        parcel.writeInt(maxCount);
        zzd.writeBoolean(parcel, enabled);
        // minCount and maxCount are passed unchecked, so a minimum above the maximum reaches the
        // service unchanged; the Intent comes back in the reply to 9008.
        Parcel reply = zza(9008, parcel);
        Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final void connectWithBinder(Bundle bundle, IBinder binder) throws RemoteException {
        Parcel parcel = zza();
        // The binder is written before the bundle, the reverse of the parameter order.
        // ViewAttachListener.sendViewState calls this with the view's window token and its state
        // bundle.
        parcel.writeStrongBinder(binder);
        zzd.zza(parcel, bundle);
        zzb(5005, parcel);
    }

    @Override
    public final void setPlayerListening(NoOpGamesCallbacks noOpGamesCallbacks, String playerId, boolean listening) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, noOpGamesCallbacks);
        parcel.writeString(playerId);
        zzd.writeBoolean(parcel, listening);
        zzb(13006, parcel);
    }

    @Override
    public final void setLeaderboardResult(GamesClient.GameHandle gameHandle, int result) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, gameHandle);
        parcel.writeInt(result);
        zzb(10016, parcel);
    }

    @Override
    public final void removeFromGame(GameRemovalCallback game, String id) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, game);
        parcel.writeString(id);
        zzb(8014, parcel);
    }

    @Override
    public final void createRoomSession(GamesClient.RoomRequest roomRequest, String sessionId, String name, SessionChange sessionChange, ResultCallback resultCallback) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, roomRequest);
        parcel.writeString(sessionId);
        parcel.writeString(name);
        zzd.zza(parcel, sessionChange);
        zzd.zza(parcel, resultCallback);
        // Two plain strings follow each other, sessionId and then name; transposing them at a call
        // site cannot be detected here.
        zzb(12033, parcel);
    }

    @Override
    public final void joinRoomWithBinder(NoOpGamesCallbacks noOpGamesCallbacks, String roomId, IBinder binder, Bundle bundle) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, noOpGamesCallbacks);
        parcel.writeString(roomId);
        // The binder and bundle come after the room id here, unlike connectWithBinder, where the
        // binder leads the request.
        parcel.writeStrongBinder(binder);
        zzd.zza(parcel, bundle);
        zzb(5024, parcel);
    }

    @Override
    public final void updateRoomState(GamesClient.RoomUpdateCallback roomUpdateCallback, String id, int type, int size, int order, boolean forceReload) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, roomUpdateCallback);
        parcel.writeString(id);
        parcel.writeInt(type);
        parcel.writeInt(size);
        parcel.writeInt(order);
        zzd.writeBoolean(parcel, forceReload);
        zzb(5020, parcel);
    }

    @Override
    public final void setSortOrder(GamesClient.SortOptions sortOptions, int order, int[] types) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, sortOptions);
        parcel.writeInt(order);
        // writeIntArray writes the length first and then each element; a null array becomes length
        // -1.
        parcel.writeIntArray(types);
        zzb(10018, parcel);
    }

    @Override
    public final void setQuestListening(GamesClient.QuestHolder questHolder, boolean listening) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, questHolder);
        zzd.writeBoolean(parcel, listening);
        zzb(12002, parcel);
    }

    @Override
    public final Intent getAchievementsIntent(int minCount, int maxCount, boolean enabled) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeInt(minCount);
        parcel.writeInt(maxCount);
        zzd.writeBoolean(parcel, enabled);
        // Same three-argument layout as getSelectPlayersIntent, sent as 9009 instead of 9008.
        Parcel reply = zza(9009, parcel);
        Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final Intent getRoomIntent(RoomEntity roomEntity, int minCount) throws RemoteException {
        Parcel parcel = zza();
        // The RoomEntity is written ahead of minCount, and the reply to 9011 is decoded as an
        // Intent.
        zzd.zza(parcel, roomEntity);
        parcel.writeInt(minCount);
        Parcel reply = zza(9011, parcel);
        Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final Intent getLeaderboardsIntent() throws RemoteException {
        Parcel reply = zza(19002, zza());
        Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final void joinLobby(NoOpGamesCallbacks noOpGamesCallbacks, String roomId, IBinder binder, Bundle bundle) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, noOpGamesCallbacks);
        parcel.writeString(roomId);
        parcel.writeStrongBinder(binder);
        zzd.zza(parcel, bundle);
        // Same layout as joinRoomWithBinder; 5023 rather than 5024 is the only difference on the
        // wire.
        zzb(5023, parcel);
    }

    @Override
    public final void setSnapshotListening(GamesClient.SnapshotListener snapshotListener, boolean listening) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, snapshotListener);
        zzd.writeBoolean(parcel, listening);
        zzb(12016, parcel);
    }

    @Override
    public final void setTimestamp(GamesClient.TimestampCallback timestampCallback, long time) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, timestampCallback);
        // writeLong takes 8 bytes in the parcel, so the service side must read a long here, not an
        // int.
        parcel.writeLong(time);
        zzb(5058, parcel);
    }

    @Override
    public final void sendTextMessage(GamesClient.MessageCallback messageCallback, String message) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, messageCallback);
        parcel.writeString(message);
        zzb(8006, parcel);
    }

    @Override
    public final void setEventCount(EventCountCallback events, long amount) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, events);
        parcel.writeLong(amount);
        zzb(22026, parcel);
    }

    @Override
    public final void setScore(Evaluator evaluator, long index) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, evaluator);
        parcel.writeLong(index);
        // The Evaluator passed here is the type that GamesClientStub casts itself to when it
        // answers incoming transaction 1001.
        zzb(15501, parcel);
    }

    @Override
    public final void setInvitationListening(GamesClient.InvitationHolder invitationHolder, boolean listening) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, invitationHolder);
        zzd.writeBoolean(parcel, listening);
        zzb(6503, parcel);
    }

    @Override
    public final void setSnapshotFilter(GamesClient.SnapshotListener snapshotListener, boolean listening, String[] names) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, snapshotListener);
        zzd.writeBoolean(parcel, listening);
        // The string array follows the boolean; writeStringArray writes the length and then each
        // string, and a null array becomes length -1.
        parcel.writeStringArray(names);
        zzb(12031, parcel);
    }

    @Override
    public final int getSnapshotCount() throws RemoteException {
        Parcel reply = zza(12035, zza());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final Intent getQuestIntent(int minCount, int maxCount, String name) throws RemoteException {
        Parcel parcel = zza();
        // The name leads the request even though it is the last parameter, and the two counts
        // follow it.
        parcel.writeString(name);
        parcel.writeInt(minCount);
        parcel.writeInt(maxCount);
        Parcel reply = zza(18001, parcel);
        Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final void setContentView(SdkState sdkState) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, sdkState);
        // Only the SdkState object is written; transaction 21007 carries no other argument.
        zzb(21007, parcel);
    }

    @Override
    public final String getCurrentAccountName() throws RemoteException {
        Parcel reply = zza(5012, zza());
        // readString returns null if the service wrote a null string, so callers must cope with a
        // null account name.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void setInvitationFilter(GamesClient.InvitationHolder invitationHolder, String filter, boolean listening) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, invitationHolder);
        parcel.writeString(filter);
        zzd.writeBoolean(parcel, listening);
        zzb(6504, parcel);
    }

    @Override
    public final boolean isConnectedAndReady() throws RemoteException {
        Parcel reply = zza(22030, zza());
        // The reply's boolean is decoded with the one-argument zzd.zza overload before the reply
        // is recycled.
        boolean result = zzd.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final DataHolder getInvitationBuffer() throws RemoteException {
        Parcel reply = zza(5502, zza());
        DataHolder dataHolder = zzd.zza(reply, DataHolder.CREATOR);
        reply.recycle();
        return dataHolder;
    }

    @Override
    public final void setMuted(NoOpGamesCallbacks noOpGamesCallbacks, boolean muted) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, noOpGamesCallbacks);
        zzd.writeBoolean(parcel, muted);
        zzb(17001, parcel);
    }

    @Override
    public final Intent getSharedIntent(String title, boolean allowCreate, boolean allowDelete, int maxCount) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(title);
        zzd.writeBoolean(parcel, allowCreate);
        zzd.writeBoolean(parcel, allowDelete);
        parcel.writeInt(maxCount);
        // Title first, then allowCreate and allowDelete as booleans, then maxCount; the Intent
        // comes back in the reply to 12001.
        Parcel reply = zza(12001, parcel);
        Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final void setMessageTimestamp(GamesClient.MessageHolder messageHolder, long time) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, messageHolder);
        parcel.writeLong(time);
        zzb(8012, parcel);
    }

    @Override
    public final void unregisterListener(ResultCallback resultCallback) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, resultCallback);
        zzb(12019, parcel);
    }

    @Override
    public final void setRoomOptions(GamesClient.RoomRequest roomRequest, String name, boolean forceReload, int mode) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, roomRequest);
        parcel.writeString(name);
        zzd.writeBoolean(parcel, forceReload);
        parcel.writeInt(mode);
        // Here the boolean sits between the name and the int mode, an order that differs from
        // setRoomStatus, so each method's write sequence must be kept exactly as it is.
        zzb(15001, parcel);
    }

    @Override
    public final void sendMessage(GamesClient.MessageCallback messageCallback, String message) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, messageCallback);
        parcel.writeString(message);
        // Same arguments as sendTextMessage; codes 8005 and 8006 are all that tell the two
        // requests apart.
        zzb(8005, parcel);
    }

    @Override
    public final int sendBatch(byte[] data, String roomId, String[] recipientIds) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeByteArray(data);
        parcel.writeString(roomId);
        parcel.writeStringArray(recipientIds);
        // No callback is sent, so the int read from the reply to 5034 is the whole result.
        Parcel reply = zza(5034, parcel);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final Intent getPlayerSearchIntent(String query, String title, String subtitle) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(query);
        parcel.writeString(title);
        parcel.writeString(subtitle);
        Parcel reply = zza(25016, parcel);
        Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final void addPlayerToGroup(GamesClient.StatusFlagCallback statusFlagCallback, String playerId, String groupId) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, statusFlagCallback);
        parcel.writeString(playerId);
        parcel.writeString(groupId);
        // Uses the same callback type as addPlayerToRoom, but adds the group id after the player
        // id and is sent as 8011.
        zzb(8011, parcel);
    }

    @Override
    public final void submitScore(ScoreHolder scoreHolder, String boardId, long score, String tag) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, scoreHolder);
        parcel.writeString(boardId);
        parcel.writeLong(score);
        parcel.writeString(tag);
        // The long score is written between two strings in the order boardId, score, tag.
        zzb(7002, parcel);
    }

    @Override
    public final void registerListener(ListenerRegistration listenerRegistration) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, listenerRegistration);
        zzb(5002, parcel);
    }

    @Override
    public final void setAdapter(CaptureStateCallback captureStateCallback) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, captureStateCallback);
        zzb(22028, parcel);
    }

    @Override
    public final void setQuestMessage(QuestMessageCallback questMessageCallback, String message) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, questMessageCallback);
        parcel.writeString(message);
        zzb(8009, parcel);
    }

    @Override
    public final void joinWithBinder(NoOpGamesCallbacks noOpGamesCallbacks, String roomId, int variant, IBinder binder, Bundle bundle) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, noOpGamesCallbacks);
        parcel.writeString(roomId);
        parcel.writeInt(variant);
        parcel.writeStrongBinder(binder);
        zzd.zza(parcel, bundle);
        zzb(5025, parcel);
    }

    @Override
    public final Intent getAllPlayersIntent() throws RemoteException {
        Parcel reply = zza(9007, zza());
        Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final Intent getGamesIntent() throws RemoteException {
        Parcel reply = zza(9006, zza());
        Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final void loadGameData(ChainResult chainResult, String accountName, int pageSize, int index) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, chainResult);
        // A null string fills the slot before accountName, so the account name is the second
        // string on the wire, not the first.
        parcel.writeString(null);
        parcel.writeString(accountName);
        parcel.writeInt(pageSize);
        parcel.writeInt(index);
        zzb(8001, parcel);
    }

    @Override
    public final Intent getPlayerIntent(PlayerEntity playerEntity) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, playerEntity);
        Parcel reply = zza(15503, parcel);
        Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final DataHolder getSnapshotBuffer() throws RemoteException {
        Parcel reply = zza(5013, zza());
        DataHolder dataHolder = zzd.zza(reply, DataHolder.CREATOR);
        reply.recycle();
        return dataHolder;
    }

    @Override
    public final void joinTeam(NoOpGamesCallbacks noOpGamesCallbacks, String teamId, int variant, IBinder binder, Bundle bundle) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, noOpGamesCallbacks);
        parcel.writeString(teamId);
        parcel.writeInt(variant);
        parcel.writeStrongBinder(binder);
        zzd.zza(parcel, bundle);
        // Same layout as joinWithBinder, sent as transaction 7003 instead of 5025.
        zzb(7003, parcel);
    }

    @Override
    public final void setLoggingEnabled(SnapshotCallback snapshotCallback) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, snapshotCallback);
        zzb(5026, parcel);
    }

    @Override
    public final PendingIntent getPendingIntent() throws RemoteException {
        Parcel reply = zza(25015, zza());
        // The PendingIntent is decoded with PendingIntent.CREATOR from the reply to 25015.
        PendingIntent pendingIntent = zzd.zza(reply, PendingIntent.CREATOR);
        reply.recycle();
        return pendingIntent;
    }

    @Override
    public final void sendSessionEvent(ErrorCallback errorCallback, String event) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, errorCallback);
        parcel.writeString(event);
        zzb(12020, parcel);
    }

    @Override
    public final void setAccountInfo(GamesClient.AccountHolder accountHolder, String accountName) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, accountHolder);
        parcel.writeString(accountName);
        zzb(5032, parcel);
    }

    @Override
    public final void updateSettings(GamesClient.RoomUpdateCallback roomUpdateCallback, Bundle bundle, int type, int size) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, roomUpdateCallback);
        // The Bundle goes right after the callback and before the two ints.
        zzd.zza(parcel, bundle);
        parcel.writeInt(type);
        parcel.writeInt(size);
        zzb(5021, parcel);
    }

    @Override
    public final void setSyncInterval(long interval) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeLong(interval);
        // setSyncInterval, setHeartbeat, setPollInterval and setRefreshInterval each send a single
        // long; only their codes (5001, 5059, 8013 and 22027) differ.
        zzb(5001, parcel);
    }

    @Override
    public final void setHeartbeat(long interval) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeLong(interval);
        zzb(5059, parcel);
    }

    @Override
    public final Intent getNotificationIntent() throws RemoteException {
        Parcel reply = zza(9005, zza());
        Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final Intent getSettingsIntent() throws RemoteException {
        Parcel reply = zza(9010, zza());
        Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final int getVersionCode() throws RemoteException {
        // The value is fetched from the service on each call and is not stored here.
        Parcel reply = zza(8024, zza());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void setStatus(int status, String name) throws RemoteException {
        Parcel parcel = zza();
        // As in setPopupGravity, the string goes before the int although the int is the first
        // parameter.
        parcel.writeString(name);
        parcel.writeInt(status);
        zzb(5029, parcel);
    }

    @Override
    public final void setPollInterval(long interval) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeLong(interval);
        zzb(8013, parcel);
    }

    @Override
    public final void setRefreshInterval(long interval) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeLong(interval);
        zzb(22027, parcel);
    }

    @Override
    public final void setDisplayName(String name) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(name);
        zzb(8002, parcel);
    }

    @Override
    public final void setOrientation(int orientation) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeInt(orientation);
        zzb(5036, parcel);
    }
}
