// Stand-in for Google Play Games' Players API: the one local player, its id made once and kept in a file.
package com.google.android.gms.internal.games;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Properties;
import java.util.UUID;

import play.GamePlayer;

import z6.h_2;

public final class zzcc {
    public GamePlayer getCurrentPlayer(GoogleApiClient client) {
        Properties player = h_2.read(client, "player");
        if (!player.containsKey("id")) {
            player.setProperty("id", "g" + UUID.randomUUID().toString().replace("-", "").substring(0, 20));
            player.setProperty("name", "Player");
            h_2.write(client, "player", player);
        }
        return new GamePlayer(player.getProperty("id"), player.getProperty("name"));
    }
}
