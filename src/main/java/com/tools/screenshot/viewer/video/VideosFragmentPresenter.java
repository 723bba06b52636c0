/*
 * Presents the video list screen. It supplies the sort comparators, builds the loader that turns
 * stored videos into list items, and carries out share, merge, play, trim, delete, rename and
 * clipboard actions, logging most of them to analytics. The injected fields are filled in by
 * inject, which also connects the sort menu to this presenter, so inject must run before menus or
 * loaders are used. Renames run asynchronously, and a continuation on the UI thread updates the
 * source video and reports the outcome to the weakly held view.
 */
package com.tools.screenshot.viewer.video;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.doodle.common.utils.ClipboardService;

import bolts.Task;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.video.TrimVideoActivity;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.utils.FileUtils;
import com.tools.screenshot.viewer.AdapterItemsLoader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class VideosFragmentPresenter implements SortMenuPresenter.ComparatorProvider<IItem> {

    @Inject
    VideoSettings settings;
    @Inject
    DomainModel domainModel;
    @Inject
    VideoActionHandler videoActionHandler;
    @Inject
    EnterTextDialog enterTextDialog;
    @Inject
    ClipboardService clipboardService;
    @Inject
    Navigator navigator;
    @Inject
    IntentFactory intentFactory;
    /**
     * A weak reference does not keep the view reachable, so get() may return null once the view is
     * gone.
     */
    private final WeakReference<VideosView> view;
    private final Analytics analytics;
    private final SortMenuPresenter<IItem> sortMenuPresenter;

    VideosFragmentPresenter(VideosView view, Analytics analytics) {
        this.view = new WeakReference<>(view);
        this.analytics = analytics;

        sortMenuPresenter = new SortMenuPresenter<>(analytics);
    }

    @Override
    public Comparator<IItem> sortByName() {
        return VideoItem.SORT_BY_NAME;
    }

    @Override
    public Comparator<IItem> sortBySize() {
        return VideoItem.SORT_BY_SIZE;
    }

    @Override
    public Comparator<IItem> sortByTime() {
        return VideoItem.SORT_BY_TIME;
    }

    /**
     * Fills the injected fields from the component, then registers this presenter as the sort
     * menu's comparator provider, which it lacks from construction until now.
     */
    void inject(AppComponent component) {
        component.inject(this);

        sortMenuPresenter.setProvider(this);
    }

    void inflateMenu(Context context, MenuInflater menuInflater, Menu menu) {
        sortMenuPresenter.inflate(context, menuInflater, menu);
    }

    /**
     * Returns true only when an adapter is present and the sort menu maps the clicked item to a
     * comparator. A null adapter or an unrelated item gives false and leaves the list untouched.
     */
    boolean handleMenuItem(@Nullable FastItemAdapter<IItem> adapter, @NonNull MenuItem item) {
        Comparator<IItem> comparator = null;
        if (adapter != null) {
            comparator = sortMenuPresenter.handleMenuItemClick(item);
            if (comparator != null)
                adapter.getItemAdapter().withComparator(comparator);
        }
        return comparator != null;
    }

    AdapterItemsLoader<Video> createItemsLoader(Fragment fragment) {
        // The fragment must be attached, because its activity supplies both the loader's context
        // and the application context that the callbacks use.
        final Context appContext = fragment.getActivity().getApplicationContext();
        return new AdapterItemsLoader<>(fragment.getActivity(), new AdapterItemsLoader.LoadProvider() {
            @Override
            public IItem convert(Object o) {
                return createItem((Video) o);
            }

            @Override
            public List<Video> load() {
                // Reads the videos from the folder named by the save location setting, which is
                // read again on each load.
                return domainModel.getVideos(appContext, new File(settings.saveLocation()));
            }

            public IItem createItem(Video video) {
                return new VideoItem(appContext, video);
            }
        });
    }

    void shareVideo(Fragment fragment, Video video) {
        fragment.startActivity(intentFactory.share(video));
        analytics.logEvent("share", "video");
    }

    void mergeVideo(Fragment fragment, Video video) {
        navigator.mergeVideo(fragment.getActivity(), video);
        analytics.logEvent("merge", "video");
    }

    void renameVideo(Video from, Video to) {
        view.get().onRenamingStarted(from);

        // The continuation runs on the UI thread executor, so the source update and the view
        // callback happen on the main thread whether the rename succeeded or failed.
        videoActionHandler.renameAsync(from, to)
                .continueWith(new RenameContinuation(this, from, to), Task.UI_THREAD_EXECUTOR);

        // This event is logged when the rename is requested, before its outcome is known.
        analytics.logEvent("rename", "video");
    }

    /**
     * If the task carries an error, it is logged and counts as a failure. Otherwise the source
     * video is pointed at the destination file, so any holders of that object see the new file.
     */
    final Void onRenameTaskDone(Video from, Video to, Task task) throws Exception {
        boolean success = true;

        final Exception error = task.getError();
        if (error != null) {
            success = false;
            Timber.e(error);
        }

        if (success)
            from.setFile(to.getFile());

        // If the view was collected while the rename ran, the result is dropped.
        if (view.get() != null)
            view.get().onRenameCompleted(from, to, success);
        return null;
    }

    void deleteVideo(@NonNull VideoItem item) {
        // Starts the deletion and returns at once; nothing here waits for it to finish.
        videoActionHandler.deleteAsync(item.getVideo());
    }

    void setSortOrder(Comparator<IItem> comparator) {
        sortMenuPresenter.setChecked(comparator);
    }

    void destroy() {
        sortMenuPresenter.destroy();
    }

    void copyText(CharSequence label, CharSequence text) {
        clipboardService.copyText(label, text);
        analytics.logEvent("copy", String.valueOf(label));
    }

    void clearClipboard() {
        clipboardService.clear();
        analytics.logEvent("clear", "clipboard");
    }

    void playVideo(Context context, Video video) {
        videoActionHandler.play(context, video);

        analytics.logEvent("play", "video");
    }

    void showRenameDialog(Context activity, final Video video) {
        final String name = video.getFile().getName();
        // Base name is everything before the last dot, e.g. "clip.v2.mp4" gives "clip.v2", or the
        // whole name when it has no dot. It prefills the dialog and is compared with the entered
        // text.
        final int dot = name.lastIndexOf('.');
        final String baseName = dot < 0 ? name : name.substring(0, dot);

        EnterTextDialog.TextListener listener = new EnterTextDialog.TextListener() {
            @Override
            public void onEntered(@NonNull String text) {
                // Text equal to the base name means no change, so only a debug line is logged.
                // Because the extension is left out of the comparison, entering "clip" for
                // "clip.mp4" does nothing.
                if (text.equals(baseName)) {
                    Timber.d("from=%s and to=%s names are same", baseName, text);
                } else {
                    // The destination comes from FileUtils.getNewFile, given the current file and
                    // the entered text.
                    final File destination = FileUtils.getNewFile(video.getFile(), text);
                    final Video videoTo = new Video(destination);
                    renameVideo(video, videoTo);
                }
            }

            @Override
            public void onCancelled() {
                analytics.logEvent("cancel_renaming", "video");
            }
        };
        enterTextDialog.show(activity, listener, baseName);
    }

    void trimVideo(Fragment fragment, Video video) {
        // Passes the video to the trim activity as a file URI and, unlike most other actions, logs
        // no analytics event.
        fragment.startActivity(TrimVideoActivity.intentStart(fragment.getActivity(), Uri.fromFile(video.getFile())));
    }

}
