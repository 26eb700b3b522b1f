/*
 * Plays one audio file in a title-less dialog with a play/pause button, a seek bar and labels for
 * elapsed and total time. create stores the display name and chosen path in the arguments, and
 * onCreateView inflates the layout before bindView reads them, prepares a MediaPlayer
 * synchronously and wires the controls. Progress runs through ProgressHandler messages: 1
 * refreshes the position and reschedules itself each second, 2 drops pending refreshes on pause,
 * and 3 rewinds to zero on completion. The MediaPlayer is released on cancel or when the view is
 * destroyed, and the handler ignores messages once it is null.
 */
package cn.telvobex.feep.media.attachments;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.bean.Attachment;

import java.lang.ref.WeakReference;

/**
 * 用于播放音频的Dialog，只播放一个音频文件...
 */

public class AudioPlayer extends DialogFragment {

    private Attachment attachment;
    private String path;
    private MediaPlayer mediaPlayer;
    private TextView titleView;
    private TextView progressView;
    private TextView durationView;
    private ImageView switchView;
    private SeekBar seekBar;
    /**
     * playing mirrors the button state and is flipped by the click listener. tracking is true
     * while the user drags the seek bar, which stops the one-second refresh loop from moving the
     * thumb under the finger.
     */
    private boolean playing = false;
    private boolean tracking = false;

    private ProgressHandler progressHandler;

    /**
     * Arguments are kept in a Bundle so they survive re-creation. A non-empty path is played in
     * place of attachment.path.
     */
    public static AudioPlayer create(Attachment attachment, String path) {
        AudioPlayer dialog = new AudioPlayer();
        dialog.attachment = attachment;
        dialog.path = path;
        Bundle args = new Bundle();
        args.putCharSequence("name", attachment.name);
        // An empty or null path falls back to attachment.path; any other path is played instead.
        args.putString("path", TextUtils.isEmpty(path) ? attachment.path : path);
        dialog.setArguments(args);
        return dialog;
    }

    private void pausePlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            switchView.setImageResource(R.mipmap.ms_icon_audio_play);
            mediaPlayer.pause();
            // Message 2 clears queued refresh messages so the progress stops advancing while
            // paused.
            progressHandler.sendEmptyMessage(2);
        }
    }

    private void startPlayback() {
        if (mediaPlayer != null) {
            switchView.setImageResource(R.mipmap.ms_icon_audio_pause);
            try {
                mediaPlayer.start();
                // Message 1 starts the refresh loop; if start throws, the exception is swallowed
                // and the loop is not started.
                progressHandler.sendEmptyMessage(1);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    private void bindView(View view) {
        this.titleView = view.findViewById(R.id.msTvAudioTitle);
        this.progressView = view.findViewById(R.id.msTvProgress);
        this.durationView = view.findViewById(R.id.msTvDuration);
        this.switchView = view.findViewById(R.id.msIvAudioSwitch);
        this.seekBar = view.findViewById(R.id.msAudioSeekBar);
        Bundle args = getArguments();
        this.titleView.setText(args.getCharSequence("name"));
        // formatElapsedTime takes seconds, so zero shows as "00:00", and millisecond values are
        // divided by 1000 elsewhere.
        this.progressView.setText(DateUtils.formatElapsedTime(0));

        // The handler is created before the listeners below because the completion, seek and click
        // handlers all post to it.
        this.progressHandler = new ProgressHandler(this);

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(args.getString("path"));
            // On completion the button reverts to play and message 3 rewinds the player and the
            // bar, so the next tap replays from the start.
            mediaPlayer.setOnCompletionListener(player -> {
                this.playing = false;
                switchView.setImageResource(R.mipmap.ms_icon_audio_play);
                progressHandler.sendEmptyMessage(3);
            });

            // prepare blocks until the source is ready. Duration is in milliseconds, so the seek
            // bar max and its progress share that unit; for example 185000 ms shows as "03:05". If
            // setDataSource or prepare throws, the labels keep their defaults.
            mediaPlayer.prepare();
            seekBar.setMax(mediaPlayer.getDuration());
            durationView.setText(DateUtils.formatElapsedTime(mediaPlayer.getDuration() / 1000));
        } catch (Exception e) {
            // ignore
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (mediaPlayer != null) {
                    // Seek bar progress is in milliseconds, the unit seekTo expects; message 1
                    // then restarts the refresh loop, which stops rescheduling while tracking.
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
                progressHandler.sendEmptyMessage(1);
            }
        });

        switchView.setOnClickListener(view1 -> {
            // The flag is flipped after the call, so pausePlayback runs when playing was true and
            // startPlayback otherwise.
            if (playing) {
                pausePlayback();
            } else {
                startPlayback();
            }
            playing = !playing;
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Setting the field to null after release lets onDestroyView and the handler see that
            // the player is gone, so release runs only once.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // FEATURE_NO_TITLE has to be requested before the dialog content is set, so it comes
        // before inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.ms_fragment_audio_player, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Holds the dialog only weakly so delayed messages still queued do not keep a dismissed dialog
     * reachable.
     */
    private static class ProgressHandler extends Handler {

        private WeakReference<AudioPlayer> playerRef;

        public ProgressHandler(AudioPlayer player) {
            this.playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            AudioPlayer player = playerRef.get();
            if (player == null) return;

            // Returns quietly once the player is released, so a delayed message arriving after
            // close does nothing.
            if (player.mediaPlayer == null) {
                return;
            }

            if (msg.what == 1) {
                int pos = player.mediaPlayer.getCurrentPosition();
                player.seekBar.setProgress(pos);
                player.progressView.setText(DateUtils.formatElapsedTime(pos / 1000));
                // While the user drags, the loop does not reschedule; onStopTrackingTouch restarts
                // it.
                if (!player.tracking) {
                    player.progressHandler.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (msg.what == 2) {
                // removeCallbacksAndMessages(null) drops every pending message and callback queued
                // on this handler.
                removeCallbacksAndMessages(null);
            } else if (msg.what == 3) {
                removeCallbacksAndMessages(null);
                player.mediaPlayer.seekTo(0);
                player.seekBar.setProgress(0);
                player.progressView.setText(DateUtils.formatElapsedTime(0));
            }
        }
    }
}
