/*
 * A screen for cutting a video down to a chosen span. onCreate creates and injects the presenter,
 * which either loads the video from the intent URI or restores it with saved pin indices, and then
 * calls setupView; that starts the player, and once the player is prepared the range bar is sized
 * to the video's duration using the presenter's tick interval. Moving the pins seeks the player
 * and updates the from, to and duration labels and the video view's start and stop bounds. A menu
 * choice passes the pin times to the presenter's trim, which either keeps or deletes the original.
 */
package com.tools.screenshot.editing.video;

import ab.utils.ActivityUtils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appyvet.materialrangebar.RangeBar;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.utils.TimeUtils;
import com.tools.screenshot.utils.ToastUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class TrimVideoActivity extends BackNavigableActivity implements
        MediaPlayer.OnPreparedListener,
        RangeBar.OnRangeBarChangeListener,
        TrimVideoActivityView {

    @BindView(R.id.video_view)
    DurationVideoView videoView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.range_bar)
    RangeBar rangeBar;

    @BindView(R.id.cut_from)
    TextView from;
    @BindView(R.id.cut_to)
    TextView to;
    @BindView(R.id.cut_duration)
    TextView duration;

    /**
     * Created in setupPlayer. updateCutPoint relies on it existing, which holds because the range
     * listener is only attached in setupRangeBar, and that is reached from onPrepared after
     * setupPlayer has run.
     */
    private MediaController mediaController;
    private TrimVideoActivityPresenter presenter;
    private Video video;
    /**
     * These are pin indices, not milliseconds; a finishPosition of 0 means unset, and
     * setupRangeBar replaces it with the last tick.
     */
    private int startPosition = 0;
    private int finishPosition = 0;

    /**
     * A null uri gives a null intent; the uri is carried as the intent data, which the presenter
     * reads in initialize.
     */
    @Nullable
    public static Intent intentStart(Context context, Uri uri) {
        return uri != null ? new Intent(context, TrimVideoActivity.class).setData(uri) : null;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        setupRangeBar();
        Timber.d("onPrepared");
    }

    @Override
    public void setupView(@NonNull Video video, int start, int finish) {
        this.video = video;
        startPosition = start;
        finishPosition = finish;

        // The video and positions are stored either way, but views are only touched while
        // ActivityUtils.isActive reports the activity as active.
        if (ActivityUtils.isActive(this)) {
            progressBar.setVisibility(View.GONE);
            setupPlayer();
        }
    }

    @Override
    public void showVideoNotFoundMessage() {
        if (ActivityUtils.isActive(this)) {
            ToastUtils.showShortToast(this, R.string.video_not_found);
            finish();
        }
    }

    @Override
    public void showStartCantBeLessThanStop() {
        if (ActivityUtils.isActive(this)) {
            ab.utils.ToastUtils.showShort(this, R.string.trim_end_less_than_start);
        }
    }

    @Override
    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
        Timber.d("leftIndex=%d rightIndex=%d leftValue=%s rightValue=%s", leftPinIndex, rightPinIndex, leftPinValue, rightPinValue);
        int start = getPinMillis(true);
        updateCutPoint(start, true);

        int finish = getPinMillis(false);
        updateCutPoint(finish, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_trim, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both items trim the same span; saveNew is true only for save_new, and with
        // delete_original the presenter deletes the source after a successful trim.
        if (id == R.id.save_new || id == R.id.delete_original) {
            int startTimestamp = getPinMillis(true);
            int endTimestamp = getPinMillis(false);
            boolean saveNew = item.getItemId() == R.id.save_new;
            presenter.trim(this, video, startTimestamp, endTimestamp, saveNew);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must be created and injected before initialize, because initialize needs
        // its handler to load a video.
        presenter = new TrimVideoActivityPresenter(this, AnalyticsFactory.create(this));

        AppComponent component = AppComponentFactory.create(this);
        presenter.injectComponent(component);

        setContentView(R.layout.activity_trim);
        // Binding must come before initialize, because a restored state calls setupView right away
        // and that touches the bound views.
        ButterKnife.bind(this);

        presenter.initialize(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the video and the current pin indices so that initialize can restore them after
        // recreation.
        presenter.saveState(outState, rangeBar);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (mediaController != null) {
            mediaController.setAnchorView(null);
        }
        videoView.setOnPreparedListener(null);
        super.onDestroy();
    }

    /**
     * Converts a pin index to milliseconds by multiplying it by the tick interval and truncating,
     * e.g. index 12 at a 500 ms interval gives 6000 ms.
     */
    private int getPinMillis(boolean left) {
        return Double.valueOf(
                (left ? rangeBar.getLeftIndex() : rangeBar.getRightIndex())
                        * rangeBar.getTickInterval()
        ).intValue();
    }

    private void updateCutPoint(int position, boolean start) {
        // The player is moved to the pin so the frame at the cut point is shown; the same value is
        // then recorded as the video view's start or stop.
        videoView.seekTo(position);
        String millisString = TimeUtils.formatDuration(position, TimeUnit.MILLISECONDS);
        if (start) {
            from.setText(millisString);
            videoView.setStartMillis(position);
        } else {
            to.setText(millisString);
            videoView.setStopMillis(position);
        }

        updateDuration();

        if (!mediaController.isShowing()) {
            mediaController.show();
        }
    }

    private void updateDuration() {
        // The span is the index difference times the interval, e.g. pins at 2 and 10 with a 1000
        // ms interval give 8000 ms.
        Double millis =
                (rangeBar.getRightIndex() - rangeBar.getLeftIndex()) * rangeBar.getTickInterval();
        duration.setText(TimeUtils.getReadableDuration(millis.longValue(), TimeUnit.MILLISECONDS));
    }

    private void setupPlayer() {
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        mediaController.setAnchorView(videoView);

        videoView.setOnPreparedListener(this);
        videoView.setVideoPath(video.getFile().getAbsolutePath());
        videoView.seekTo(1000);
        videoView.requestFocus();
    }

    /**
     * Ticks run from 0 to the duration in milliseconds, at the presenter's interval. If setting
     * the end or the interval throws IllegalArgumentException, the duration and the current
     * interval are logged and the screen closes with a too-short toast, before any listener is
     * attached.
     */
    private void setupRangeBar() {
        rangeBar.setTickStart(0f);

        try {
            rangeBar.setTickEnd(video.getDuration());
            rangeBar.setTickInterval(presenter.getTickInterval(video.getDuration()));
        } catch (IllegalArgumentException ex) {
            String message = String.format(
                    Locale.ENGLISH,
                    "video duration=%d interval=%f",
                    video.getDuration(),
                    rangeBar.getTickInterval()
            );

            Timber.e(new RuntimeException(message, ex));

            showDurationTooShort();
            return;
        }

        rangeBar.setOnRangeBarChangeListener(this);
        rangeBar.setPinRadius(60f);
        rangeBar.setPinTextFormatter(TrimPinTextFormatter.INSTANCE);

        // With no restored stop index, the right pin goes to the last tick, e.g. index 10 when
        // there are 11 ticks.
        if (finishPosition == 0) {
            finishPosition = rangeBar.getTickCount() - 1;
        }
        rangeBar.setRangePinsByIndices(startPosition, finishPosition);
    }

    /**
     * Parses a pin label as a whole number of milliseconds; a non-numeric value throws
     * NumberFormatException.
     */
    static final String formatMillisString(String value) {
        long millis = Long.parseLong(value);
        return TimeUtils.formatDuration(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Called when the range bar cannot be configured; it closes the screen right after the toast.
     */
    private void showDurationTooShort() {
        ToastUtils.showShortToast(this, R.string.duration_too_short_for_trim);
        finish();
    }
}
