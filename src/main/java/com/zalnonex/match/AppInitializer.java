/*
 * Builds the game's visual and audio configuration and stores it on the application facade. It
 * then checks that configuration, a list of string resources and two theme icon attributes with
 * hard assertions. After that it publishes the facade globally, points event telemetry at a
 * TelemetryServer, initializes the SDKs, posts a TaskRunner and installs an AlarmScheduler holding
 * the reengagement notifications. The order matters: the ThemeAttributeResolver singleton exists
 * before the icon checks read it, and the config is stored before validation reads it back.
 */
package com.zalnonex.match;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.HashMap;

import app.alarms.AlarmScheduler;
import app.core.ThemeAttributeResolver;
import app.core2.Log;
import app.core2.SdkPrefs;
import app.game.screen.TileRenderer;
import app.game.screen.BaseLevelScreen;
import app.game.screen.GameConfig;
import app.game.screen.HudPanel;
import app.game.screen.SettingsMenu;
import app.level.DefaultStep;
import app.level.NotificationFactory;
import app.logging.EventLogger;
import app.notifications.Notification;
import app.screens.AbstractGame;
import app.tasks.TaskRunner;
import app.telemetry.Objective;
import app.ui.SdkInitializer;

import telemetry.host.TelemetryServer;

public final class AppInitializer {

	/**
	 * Source of an UpgradeConfig. initialize reads the versionCode of such a config through the
	 * facade's getReceiverConfig.
	 */
	public interface ReceiverProvider {
		OnUpgradeBroadcastReceiver.UpgradeConfig getReceiverConfig();
	}

	/**
	 * Intended to run once per process, because a second call finds
	 * ThemeAttributeResolver.instance already set and trips its assertion. The app context drives
	 * telemetry, SDK setup, the task runner and notification strings, while theme lookups use
	 * applicationFacade.context.
	 */
	public static void initialize(Application app, MonsterMatchApplication.UpgradeGameConfig applicationFacade) {
		GameConfig gameConfig = new GameConfig();
		gameConfig.fontName = "Chewy";
		gameConfig.fontSizeSmall = 25;
		gameConfig.fontSizeNormal = 40;
		gameConfig.fontSizeLarge = 80;
		gameConfig.ballFile = "monsters";
		gameConfig.ballSize = 148;
		// Packed RGB integers; the check below only requires the array to be non-null, not any
		// length.
		gameConfig.ballRgbValues = new int[]{6466305, 16026370, 13500416, 156888, 12940758};
		// Sprite index per tile state, wrapped read-only. The completeness loop below looks up
		// every TileState constant, so adding a state means adding a mapping here.
		gameConfig.ballStateMap = Collections.<TileRenderer.TileState, Integer>unmodifiableMap(new HashMap<TileRenderer.TileState, Integer>() {{
			put(TileRenderer.TileState.IDLE, 0);
			put(TileRenderer.TileState.SELECTED, 1);
			put(TileRenderer.TileState.DESTROYING, 3);
			put(TileRenderer.TileState.HORIZONTAL, 4);
			put(TileRenderer.TileState.VERTICAL, 5);
		}});
		// Icon name per Objective; the check below fails if any Objective constant has no entry.
		gameConfig.objectiveIcons = Collections.<Objective, String>unmodifiableMap(new HashMap<Objective, String>() {{
			put(Objective.CLEAR_SLIME, "level-slime");
			put(Objective.DIAMONDS, "level-diamond");
			put(Objective.POINTS, "level-points");
			put(Objective.BRICKS, "level-bricks");
		}});
		gameConfig.wallName = "grass";
		gameConfig.bgColor = new n3.a_2(0x79e6feff);
		gameConfig.progressStarImages = new GameConfig.ProgressStarsConfig();
		gameConfig.specialLabelBackground = "score_bg";
		gameConfig.soundButtonBg = "sound-bg";
		gameConfig.tiles = new String[]{"tile01", "tile02"};
		gameConfig.levelScreenBottomMargin = 120;
		gameConfig.ballSpeed = 5;
		// The toolbar insets are only checked for non-null; the individual values are not
		// validated.
		SettingsMenu.Insets2 insets = new SettingsMenu.Insets2();
		insets.top = 5;
		insets.right = 5;
		insets.left = 100;
		insets.bottom = 3;
		gameConfig.toolbarParams = insets;
		gameConfig.tutorialFinger = "booster_moves";
		gameConfig.boardPieceJoker = "booster_joker";
		// These values must pass the allSet check below: coins, stars, lives and level must be
		// above zero, the three paddings must be zero or more, and text and rank must be non-null.
		HudPanel.HudState defaultProgressBar = new HudPanel.HudState();
		defaultProgressBar.coins = 64;
		defaultProgressBar.stars = 64;
		defaultProgressBar.lives = 64;
		defaultProgressBar.text = "coin";
		defaultProgressBar.iconPadding = 5;
		defaultProgressBar.textPadding = 10;
		defaultProgressBar.rowPadding = 10;
		defaultProgressBar.rank = new BaseLevelScreen.Margins();
		defaultProgressBar.level = 110;
		gameConfig.statsBarProperties = defaultProgressBar;
		gameConfig.pointsColor = n3.a_2.e;
		gameConfig.highlightColor = new n3.a_2(.5f, .5f, .5f, 1);
		gameConfig.loadingImages = new String[]{
			"logo_text.png",
			"tornado.png"
		};
		// select and deselect use the same file and the same second argument; assignName later
		// tags each event with its slot name.
		gameConfig.sounds = new GameConfig.SoundsConfig();
		gameConfig.sounds.select = new AbstractGame.SoundEvent("select.mp3", 0.6f);
		gameConfig.sounds.deselect = new AbstractGame.SoundEvent("select.mp3", 0.6f);
		gameConfig.sounds.ballSplash = new AbstractGame.SoundEvent("glass.mp3", 0.8f);
		gameConfig.sounds.blaster = new AbstractGame.SoundEvent("whoosh2.mp3", 1f);
		gameConfig.sounds.winner = new AbstractGame.SoundEvent("complete.ogg", 1f);
		gameConfig.sounds.starImpact = new AbstractGame.SoundEvent("stamp.ogg", 0.8f);
		// Stored first; validation reads the config back from adSettings, so the checks cover
		// whatever is stored there.
		applicationFacade.adSettings = gameConfig;

		Context hostContext = applicationFacade.context;
		// Locking on the class stops two concurrent callers from both passing the null check and
		// creating two resolvers.
		synchronized (ThemeAttributeResolver.class) {
			Log.hardAssert("already initialized", ThemeAttributeResolver.instance == null);
			ThemeAttributeResolver.instance = new ThemeAttributeResolver(hostContext);
		}

		// Passes every string id the game reads to checkStringResource: service ids, achievements
		// and leaderboards, events, objective texts, booster texts, tutorial steps, share text and
		// reengagement text.
		applicationFacade.checkStringResource(R.string.google_games_id);
		applicationFacade.checkStringResource(R.string.iab_id);
		applicationFacade.checkStringResource(R.string.share_url);
		applicationFacade.checkStringResource(R.string.facebook_app_id);
		applicationFacade.checkStringResource(R.string.authority);
		applicationFacade.checkStringResource(R.string.fb_app_url);
		applicationFacade.checkStringResource(R.string.chartboost_app_id);
		applicationFacade.checkStringResource(R.string.chartboost_sig);
		applicationFacade.checkStringResource(R.string.interstitial_in_app);
		applicationFacade.checkStringResource(R.string.achievement_unlock_barrier_1);
		applicationFacade.checkStringResource(R.string.achievement_unlock_barrier_2);
		applicationFacade.checkStringResource(R.string.achievement_unlock_barrier_3);
		applicationFacade.checkStringResource(R.string.achievement_clear_all_monsters);
		applicationFacade.checkStringResource(R.string.achievement_receive_gift);
		applicationFacade.checkStringResource(R.string.leaderboard_highest_level);
		applicationFacade.checkStringResource(R.string.leaderboard_most_points);
		applicationFacade.checkStringResource(R.string.event_solved_level);
		applicationFacade.checkStringResource(R.string.event_unlocked_barrier);
		applicationFacade.checkStringResource(R.string.event_buy_coins);
		applicationFacade.checkStringResource(R.string.event_spend_coins);
		applicationFacade.checkStringResource(R.string.event_earned_coins);
		applicationFacade.checkStringResource(R.string.unity_id);
		applicationFacade.checkStringResource(R.string.admob_rewarded_id);
		applicationFacade.checkStringResource(R.string.admob_app_id);
		applicationFacade.checkStringResource(R.string.app_name);
		applicationFacade.checkStringResource(R.string.clear_all_slime);
		applicationFacade.checkStringResource(R.string.collect_all_diamonds);
		applicationFacade.checkStringResource(R.string.destroy_all_bricks);
		applicationFacade.checkStringResource(R.string.notification_lives_refilled_title);
		applicationFacade.checkStringResource(R.string.booster_desc_remove_color);
		applicationFacade.checkStringResource(R.string.booster_info_clear_neighbors);
		applicationFacade.checkStringResource(R.string.booster_desc_delete_one);
		applicationFacade.checkStringResource(R.string.booster_info_delete_one);
		applicationFacade.checkStringResource(R.string.booster_desc_joker_color);
		applicationFacade.checkStringResource(R.string.booster_info_joker_color);
		applicationFacade.checkStringResource(R.string.booster_desc_shuffle);
		applicationFacade.checkStringResource(R.string.booster_info_shuffle);
		applicationFacade.checkStringResource(R.string.tutorial_chains_1);
		applicationFacade.checkStringResource(R.string.tutorial_chains_2);
		applicationFacade.checkStringResource(R.string.tutorial_blasters_1);
		applicationFacade.checkStringResource(R.string.tutorial_blasters_2);
		applicationFacade.checkStringResource(R.string.tutorial_blasters_3);
		applicationFacade.checkStringResource(R.string.tutorial_slime_1);
		applicationFacade.checkStringResource(R.string.tutorial_slime_2);
		applicationFacade.checkStringResource(R.string.tutorial_diamonds_1);
		applicationFacade.checkStringResource(R.string.tutorial_diamonds_2);
		applicationFacade.checkStringResource(R.string.tutorial_blockers_1);
		applicationFacade.checkStringResource(R.string.tutorial_blockers_2);
		applicationFacade.checkStringResource(R.string.tutorial_double_blockers_1);
		applicationFacade.checkStringResource(R.string.tutorial_double_blockers_2);
		applicationFacade.checkStringResource(R.string.tutorial_double_slimes_1);
		applicationFacade.checkStringResource(R.string.tutorial_double_slimes_2);
		applicationFacade.checkStringResource(R.string.tutorial_bricks_1);
		applicationFacade.checkStringResource(R.string.tutorial_bricks_2);
		applicationFacade.checkStringResource(R.string.tutorial_bricks_3);
		applicationFacade.checkStringResource(R.string.share_text);
		applicationFacade.checkStringResource(R.string.share_subject);
		applicationFacade.checkStringResource(R.string.reengagement_missing_you_title);
		applicationFacade.checkStringResource(R.string.reengagement_missing_you_text);

		ThemeAttributeResolver attributes = ThemeAttributeResolver.instance;
		// A resolved id below zero fails these assertions, so both icon attributes must be defined
		// in the theme.
		Log.hardAssert("missing app_icon", attributes.resolveStyleResourceId(R.attr.app_bitmap_icon) >= 0);
		Log.hardAssert("missing notification_icon", attributes.resolveStyleResourceId(R.attr.notification_icon) >= 0);

		GameConfig consumerConfig = applicationFacade.adSettings;

		Log.hardAssert("fontName must not be null", consumerConfig.fontName != null);
		Log.hardAssert("ballSize must be positive", consumerConfig.ballSize > 0);
		Log.hardAssert("ballFile must not be null", consumerConfig.ballFile != null);
		Log.hardAssert("wallName must not be null", consumerConfig.wallName != null);
		Log.hardAssert("bgColor must not be null", consumerConfig.bgColor != null);
		Log.hardAssert("tiles must not be null", consumerConfig.tiles != null);
		Log.hardAssert("sound button bg must not be null", consumerConfig.soundButtonBg != null);
		Log.hardAssert("ballRgbValues must not be null", consumerConfig.ballRgbValues != null);
		Log.hardAssert("progressStarImages must not be null", consumerConfig.progressStarImages != null);
		Log.hardAssert("levelScreenBottomMargin must not be positive", consumerConfig.levelScreenBottomMargin > 0);
		Log.hardAssert("toolbarParams must not be null", consumerConfig.toolbarParams != null);
		Log.hardAssert("tutorialFinger must not be null", consumerConfig.tutorialFinger != null);
		Log.hardAssert("boardPieceJoker must not be null", consumerConfig.boardPieceJoker != null);
		Log.hardAssert("statsBarProperties must not be null", consumerConfig.statsBarProperties != null);
		HudPanel.HudState bar = consumerConfig.statsBarProperties;
		// Folds all the HUD rules into one boolean, so the single assertion cannot say which field
		// failed. With the values set above (64, 64, 64, coin, 5, 10, 10, a non-null rank, 110) it
		// is true.
		boolean allSet = bar.coins > 0
			&& bar.stars > 0
			&& bar.lives > 0
			&& bar.text != null
			&& bar.iconPadding >= 0
			&& bar.textPadding >= 0
			&& bar.rowPadding >= 0
			&& bar.rank != null
			&& bar.level > 0;
		Log.hardAssert("statsBarProperties incomplete", allSet);
		Log.hardAssert("pointsColor must not be null", consumerConfig.pointsColor != null);
		Log.hardAssert("highlightColor must not be null", consumerConfig.highlightColor != null);
		Log.hardAssert("loading images must not be null", consumerConfig.loadingImages != null);
		// By Java precedence this is (1 == 2) ^ (null != specialLabelBackground), that is false
		// XOR the null test. It passes exactly when the field is non-null, which holds with
		// score_bg.
		Log.hardAssert("specialLabelBackground incomplete", 1 == 2 ^ null != consumerConfig.specialLabelBackground);
		// every tile state needs a sprite index
		boolean allStates = null != consumerConfig.ballStateMap;
		if (allStates) {
			for (TileRenderer.TileState state : TileRenderer.TileState.values()) {
				allStates &= null != consumerConfig.ballStateMap.get(state);
			}
		}
		Log.hardAssert("ballStateMap incomplete", allStates);
		// every objective needs an icon
		allStates = null != consumerConfig.objectiveIcons;
		if (allStates) {
			for (Objective key : Objective.values()) {
				allStates &= null != consumerConfig.objectiveIcons.get(key);
			}
		}
		Log.hardAssert("objectiveIconsMapIncomplete", allStates);
		Log.hardAssert("fontSizeSmall must be positive", consumerConfig.fontSizeSmall > 0);
		Log.hardAssert("fontSizeNormal must be positive", consumerConfig.fontSizeNormal > 0);
		Log.hardAssert("fontSizeLarge must be positive", consumerConfig.fontSizeLarge > 0);
		Log.hardAssert("sounds must not be null", consumerConfig.sounds != null);
		GameConfig.SoundsConfig soundsList = consumerConfig.sounds;
		// Tags each of the six sound slots with its name; a new SoundsConfig field needs its own
		// call here.
		GameConfig.SoundsConfig.assignName(soundsList.select, "select");
		GameConfig.SoundsConfig.assignName(soundsList.deselect, "deselect");
		GameConfig.SoundsConfig.assignName(soundsList.ballSplash, "ballSplash");
		GameConfig.SoundsConfig.assignName(soundsList.blaster, "blaster");
		GameConfig.SoundsConfig.assignName(soundsList.winner, "winner");
		GameConfig.SoundsConfig.assignName(soundsList.starImpact, "starImpact");
		// The facade is published only after the validation steps have run.
		ads.GameConfig.instance = applicationFacade;
		// EventLogger uploads go to a TelemetryServer built on the application.
		EventLogger.instance.uploader = new TelemetryServer(app);

		// SDK initialization runs before SdkPrefs.INSTANCE is used to post the TaskRunner through
		// postToMain.
		SdkInitializer.ensureInitialized2(app);
		SdkPrefs sdkPrefs = SdkPrefs.INSTANCE;
		sdkPrefs.postToMain(new TaskRunner(app, 3));

		// Soft check that ties the receiver config's versionCode to the constant 235. A mismatch
		// is reported through softAssert instead of the hard assertion used above.
		Log.softAssert("please update upgrade-notification-config if you increase the number of levels.", 235 == applicationFacade.getReceiverConfig().versionCode);

		// Collects the reengagement entries through putReengagement, which chooses the map key.
		// Three entries share notification id 1337 and differ by tag and by the first
		// ScheduledNotification argument (1, 2, 4). The barrier entry uses 1339 and is wrapped in
		// DefaultStep.
		HashMap<Integer, AlarmScheduler.ScheduledNotification> reengagement = new HashMap<>();
		Notification notification = NotificationFactory.buildNotification(1337, "missing_you", app.getString(R.string.reengagement_missing_you_title), app.getString(R.string.reengagement_missing_you_text));
		NotificationFactory.putReengagement(reengagement, new AlarmScheduler.ScheduledNotification(1, notification));
		notification = NotificationFactory.buildNotification(1337, "missing_you_lt", app.getString(R.string.reengagement_missing_you_title), app.getString(R.string.reengagement_missing_you_text));
		NotificationFactory.putReengagement(reengagement, new AlarmScheduler.ScheduledNotification(2, notification));
		notification = NotificationFactory.buildNotification(1337, "lives", app.getString(R.string.notification_lives_refilled_title), app.getString(R.string.notification_lives_refilled_body));
		NotificationFactory.putReengagement(reengagement, new AlarmScheduler.ScheduledNotification(4, notification));
		NotificationFactory.putReengagement(reengagement, new DefaultStep(NotificationFactory.buildNotification(1339, "unlock_barrier", app.getString(R.string.reengagement_unlock_barrier_title), app.getString(R.string.reengagement_unlock_barrier_text))));
		// Runs after all four puts, so the static set records the requestCode of every entry left
		// in the map. Entries that collapsed onto one key are recorded once.
		for (AlarmScheduler.ScheduledNotification item : reengagement.values()) {
			NotificationFactory.reengagementNotifications.add(item.requestCode);
		}
		// Installed last, so the global scheduler receives the complete map along with an empty
		// integer set.
		AlarmScheduler.instance = new AlarmScheduler(app, reengagement, Collections.<Integer>emptySet());

	}

}
