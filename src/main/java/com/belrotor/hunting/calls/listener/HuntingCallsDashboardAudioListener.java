/*
 * Plays a hunting call's default track when its play icon is tapped and swaps the icon between
 * play and stop. player and mediaIcon are static, so all instances share one playback. Tapping the
 * icon that is playing stops it, and tapping another icon stops the current track and starts the
 * new one. onCompletion clears the shared state when a track ends. These statics are separate from
 * the details audio listener's, so the two screens don't stop each other's playback.
 */
package com.belrotor.hunting.calls.listener;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.belrotor.hunting.calls.R;
import com.belrotor.hunting.calls.activity.HuntingCallsDashboardActivity;
import com.belrotor.hunting.calls.dto.HuntingCall;
import com.belrotor.hunting.calls.service.GoogleAnalyticsService;
import com.belrotor.hunting.calls.util.Constants;

public class HuntingCallsDashboardAudioListener implements View.OnClickListener, MediaPlayer.OnCompletionListener {

    private HuntingCallsDashboardActivity context;
    private HuntingCall huntingCall;
    private static MediaPlayer player = null;
    private static ImageView mediaIcon = null;

    public HuntingCallsDashboardAudioListener(final Context context, final HuntingCall huntingCall) {
        // Throws ClassCastException unless the listener is built with a
        // HuntingCallsDashboardActivity.
        this.context = (HuntingCallsDashboardActivity) context;
        this.huntingCall = huntingCall;
    }

    /**
     * Registered on every player this class creates, so it runs when the current track ends. It
     * releases the player, restores the play image and nulls both statics so the next tap starts
     * fresh.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            if (player != null) {
                player.stop();
                player.reset();
                player.release();
            }
        } catch (Exception exp) {
            GoogleAnalyticsService.sendExceptionInfoWithParams(context, exp, Boolean.FALSE);
        }

        if (mediaIcon != null) {
            mediaIcon.setImageResource(R.drawable.btn_play);
        }

        player = null;
        mediaIcon = null;
    }

    /**
     * Play the music when user clicks on the Play icon
     *
     * @param view View
     */
    @Override
    public synchronized void onClick(final View view) {
        try {
            // Toggle case: a tap stops playback only when the tapped view is the icon of the track
            // now playing. It leaves mediaIcon set but player null, so a later tap skips the
            // release step below.
            if (player != null && mediaIcon != null && player.isPlaying() && mediaIcon.equals(view)) {
                player.stop();
                player.reset();
                player.release();
                player = null;
                mediaIcon.setImageResource(R.drawable.btn_play);
                return;
            }
        } catch (Exception exp) {
            try {
                GoogleAnalyticsService.sendExceptionInfoWithParams(context, exp, Boolean.FALSE);
            } catch (Exception expp) {
                String message = expp.getMessage();

                if (message != null && !message.contains("Should have subtitle controller")) {
                    GoogleAnalyticsService.sendExceptionInfoWithParams(context, expp, Boolean.FALSE);
                }
                return;
            }
        }

        try {
            try {
                if (player != null) {
                    player.stop();
                    player.reset();
                    player.release();
                }
            } catch (Exception exp) {
                GoogleAnalyticsService.sendExceptionInfoWithParams(context, exp, Boolean.FALSE);
            }

            if (mediaIcon != null) {
                mediaIcon.setImageResource(R.drawable.btn_play);
            }

            // With a null default type the track name must carry its type; an unknown name gives
            // 0. If MediaPlayer.create then returns null, the next call throws into the outer
            // catch and nothing plays.
            int soundTrackIdentifier = context.getResources().getIdentifier(
                    huntingCall.getDefaultSoundTrack(), null,
                    context.getPackageName());
            player = MediaPlayer.create(context, soundTrackIdentifier);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(this);
            mediaIcon = (ImageView) view;
            mediaIcon.setImageResource(R.drawable.btn_stop);
            player.start();
            GoogleAnalyticsService.sendRegularInfoWithParams(context, huntingCall.getGaScreenName(), huntingCall.getGaCategoryName(), huntingCall.getGaLabel(), Constants.ACTION_PLAY_ICON);
        } catch (Exception exp) {
            // Failures whose message is null or mentions the subtitle controller are not reported.
            String message = exp.getMessage();

            if (message != null && !message.contains("Should have subtitle controller")) {
                GoogleAnalyticsService.sendExceptionInfoWithParams(context, exp, Boolean.FALSE);
            }
        }
    }

}
