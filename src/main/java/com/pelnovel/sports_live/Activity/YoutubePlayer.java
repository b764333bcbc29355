/*
 * Plays one YouTube video in a full-screen, landscape activity and, at the same time, loads a
 * full-page StartApp interstitial that is shown as soon as it arrives. onCreate reads the "url"
 * and "live" extras into fields, registers the player view with the activity lifecycle, and
 * attaches a listener whose onReady picks a control layout from the live value, then loads and
 * starts the video. Both fields are set before the listener is added, so onReady always sees them.
 * Immersive mode is applied in onCreate and reapplied whenever the window regains focus; losing
 * focus brings the system bars back.
 */
package com.pelnovel.sports_live.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pelnovel.sports_live.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class YoutubePlayer extends AppCompatActivity {

    /**
     * Passed to loadVideo as the video to play. getStringExtra returns null when the caller sends
     * no "url" extra, and this field then holds null.
     */
    String url = "";
    /**
     * Defaults to "No", so the first branch in onReady (recorded video) runs when the caller sends
     * no "live" extra.
     */
    String live = "No";
    /**
     * Kept as a field because the listener's onReady uses it to host the custom control view.
     */
    YouTubePlayerView youTubePlayerView;
    /**
     * Root view of the window, which receives the system UI visibility flags; it must be set
     * before hideSystemUI or showSystemUI runs.
     */
    View mDecorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        // Forces landscape whatever way the device is held.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        //Hide system bars ....
        mDecorView = getWindow().getDecorView();
        // Relies on mDecorView being assigned on the line above; calling it earlier would throw a
        // NullPointerException.
        hideSystemUI();

        //get url from intent
        url = getIntent().getStringExtra("url");
        // The default is replaced only when the extra exists, so live never becomes null and the
        // contains calls in onReady cannot throw.
        if (getIntent().getStringExtra("live") != null) {
            live = getIntent().getStringExtra("live");
        }

        //Declare youtube player !
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // The view receives the activity's lifecycle events, so it can pause and release the
        // player along with the activity.
        getLifecycle().addObserver(youTubePlayerView);

        // onReady fires once the embedded player has initialised; no video is loaded before that
        // point.
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);


                // A value containing "No" takes this branch (recorded video: seek bar and
                // duration). A value containing "live" takes the next one (live video UI). A value
                // matching neither loads nothing: "yes" shows no video.
                if (live.contains("No")) {
                    //get default player controller
                    DefaultPlayerUiController playerUiController = new DefaultPlayerUiController(youTubePlayerView, youTubePlayer);
                    // Recorded layout: live UI off, with duration, seek bar, title and the YouTube
                    // button shown.
                    playerUiController.enableLiveVideoUi(false);
                    playerUiController.showDuration(true);
                    playerUiController.showMenuButton(false);
                    playerUiController.showSeekBar(true);
                    playerUiController.showVideoTitle(true);
                    playerUiController.showYouTubeButton(true);
                    playerUiController.showPlayPauseButton(false);
                    playerUiController.showFullscreenButton(false);
                    // Replaces the player's default controls with the controller configured above.
                    youTubePlayerView.setCustomPlayerUi(playerUiController.getRootView());

                    // loadd and play video
                    youTubePlayer.loadVideo(url, 0);
                    // loadVideo starts from second 0, and play then starts playback at once.
                    youTubePlayer.play();
                } else if (!live.isEmpty() && live.contains("live")) {
                    //get default player controller
                    DefaultPlayerUiController playerUiController = new DefaultPlayerUiController(youTubePlayerView, youTubePlayer);
                    // The "No" test runs first, so a value such as "No live" still gets the
                    // recorded layout. Matching is case-sensitive, so "Live" matches neither test
                    // and nothing is loaded.
                    playerUiController.enableLiveVideoUi(true);
                    playerUiController.showDuration(false);
                    playerUiController.showMenuButton(false);
                    playerUiController.showSeekBar(false);
                    playerUiController.showVideoTitle(false);
                    playerUiController.showYouTubeButton(true);
                    playerUiController.showPlayPauseButton(false);//used for playing video
                    playerUiController.showFullscreenButton(false);
                    // Same hookup as the recorded branch, but with the seek bar, duration and
                    // title hidden.
                    youTubePlayerView.setCustomPlayerUi(playerUiController.getRootView());

                    // loadd and play video
                    youTubePlayer.loadVideo(url, 0);
                    youTubePlayer.play();
                }

            }

            @Override
            public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {
                super.onPlaybackQualityChange(youTubePlayer, playbackQuality);
                playbackQuality.compareTo(PlayerConstants.PlaybackQuality.HD720);
            }
        });



        //load startapp int ads
        StartAppSDK.init(this, getString(R.string.startapp_app_id));
        // Hardware acceleration is enabled, and only non-video ads are requested.
        AdPreferences adPreferences = new AdPreferences();
        adPreferences.setHardwareAccelerated(true);
        adPreferences.setType(Ad.AdType.NON_VIDEO);
        // loadAd works asynchronously; showAd is called from onReceiveAd, so the interstitial
        // appears over the player whenever loading finishes.
        StartAppAd startapp = new StartAppAd(this);
        startapp.loadAd(StartAppAd.AdMode.FULLPAGE, adPreferences, new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                //show ad when ready ....
                startapp.showAd(); // show the ad
            }

            // On failure nothing happens, and the video plays without an ad.
            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

            }
        });

    }

    /**
     * The layout flags let content draw behind the bars. FULLSCREEN and HIDE_NAVIGATION hide both
     * bars. With IMMERSIVE_STICKY, a swipe shows the bars only briefly before they hide again.
     */
    private void hideSystemUI() {
        mDecorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Keeps the three layout flags so the content size does not jump, and drops only the flags
     * that hide the bars.
     */
    private void showSystemUI() {
        mDecorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * For example, when the interstitial or a dialog takes focus, the bars return; when the
     * activity regains focus, they hide again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        } else {
            // Show the system bars
            showSystemUI();
        }
    }
}
