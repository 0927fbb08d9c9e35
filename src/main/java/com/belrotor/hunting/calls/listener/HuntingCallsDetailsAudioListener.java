/*
 * Plays a detail entry's track when its play icon is tapped and swaps the icon between play and
 * stop. The static player and mediaIcon are shared by all instances of this class, so at most one
 * detail track plays at a time. A tap on the playing icon stops it, and a tap on another icon
 * replaces the track. onCompletion resets the shared state when a track ends. The dashboard
 * listener keeps its own statics, so playback there is unaffected.
 */
package com.belrotor.hunting.calls.listener;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.belrotor.hunting.calls.R;
import com.belrotor.hunting.calls.activity.HuntingCallsDetailsActivity;
import com.belrotor.hunting.calls.dto.HuntingCallDetail;
import com.belrotor.hunting.calls.service.GoogleAnalyticsService;
import com.belrotor.hunting.calls.util.Constants;

public class HuntingCallsDetailsAudioListener implements View.OnClickListener, MediaPlayer.OnCompletionListener {

    private HuntingCallsDetailsActivity context;
    private HuntingCallDetail huntingCallDetail;
    private static MediaPlayer player = null;
    private static ImageView mediaIcon = null;

    public HuntingCallsDetailsAudioListener(final Context context, final HuntingCallDetail huntingCallDetail) {
        // Throws ClassCastException unless the listener is built with a
        // HuntingCallsDetailsActivity.
        this.context = (HuntingCallsDetailsActivity) context;
        this.huntingCallDetail = huntingCallDetail;
    }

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
    public void onClick(final View view) {
        try {
            // A tap on the icon whose track is playing stops and releases it and restores the play
            // image. mediaIcon stays set, and the next tap starts a new track.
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
            } catch (Exception exp2) {
                // If reporting the stop failure throws too, that second exception is reported
                // unless its message is null or mentions the subtitle controller, and the tap ends
                // without starting a track.
                String message = exp2.getMessage();

                if (message != null && !message.contains("Should have subtitle controller")) {
                    GoogleAnalyticsService.sendExceptionInfoWithParams(context, exp2, Boolean.FALSE);
                }
                return;
            }
        }

        try {
            // Any previous track, even one from another row, is released before the new one
            // starts, so only one player is held at a time.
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

            // getIdentifier with a null type needs the type inside the name and returns 0 when
            // nothing matches. MediaPlayer.create can then return null, and the following call
            // throws into the outer catch.
            int soundTrackIdentifier = context.getResources().getIdentifier(
                    huntingCallDetail.getSoundTrack(), null,
                    context.getPackageName());
            player = MediaPlayer.create(context, soundTrackIdentifier);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(this);
            mediaIcon = (ImageView) view;
            mediaIcon.setImageResource(R.drawable.btn_stop);
            player.start();
            GoogleAnalyticsService.sendRegularInfoWithParams(context, huntingCallDetail.getGaScreenName(), huntingCallDetail.getGaCategoryName(), huntingCallDetail.getGaLabel(), Constants.ACTION_PLAY_ICON);
        } catch (Exception exp) {
            // Exceptions with a null message or one mentioning the subtitle controller are dropped
            // unreported; the rest go to analytics as non-fatal.
            String message = exp.getMessage();

            if (message != null && !message.contains("Should have subtitle controller")) {
                GoogleAnalyticsService.sendExceptionInfoWithParams(context, exp, Boolean.FALSE);
            }
        }
    }

}
