/*
 * Shows the screenshots in the configured save folder as a three-column grid and handles
 * selection, merging, deletion and a banner ad. Data flows one way: the fragment asks
 * ImagesFragmentPresenter to load a folder, and the presenter calls back showImages or
 * showNoImagesView. Those callbacks fill the FastItemAdapter and stop the refresh spinner. Loading
 * is requested through ImagesFragmentPermissions.checkStoragePermission, both when the view is
 * created and on refresh, rather than by calling loadImages directly. The selection lives in the
 * adapter and decides both what a tap does and which menu actions are visible.
 */
package com.tools.screenshot.viewer.image;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.monetization.BillingConfig;
import com.tools.screenshot.monetization.BillingViewModel;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.GoogleAdUtils;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;
import com.tools.screenshot.views.LoadImagesView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Grid of the screenshots in the save folder. A tap opens the slider; a long press starts
 * selecting images to merge or delete.
 */
public class ImagesFragment extends Fragment implements LoadImagesView, EmptyViewDetailsProvider {
    /**
     * These fields are filled by component.inject in onCreate and must not be read before that
     * call.
     */
    @Inject ScreenshotSettings screenshotSettings;
    @Inject IntentFactory intentFactory;
    @Inject ViewModelProvider.Factory viewModelFactory;

    /**
     * Bound in onCreateView and nulled by unbinder in onDestroyView, so they are only usable while
     * the view exists.
     */
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.view_empty_list) EmptyListView emptyListView;
    @BindView(R.id.ad_view) AdView adView;

    /**
     * The adapter belongs to the fragment, not to the view, so its items survive the view being
     * destroyed and recreated.
     */
    private final FastItemAdapter<ImageItem> adapter = new FastItemAdapter<>();
    private ImagesFragmentPresenter presenter;
    private Unbinder unbinder;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        AppComponent component = AppComponentFactory.create(getActivity());
        component.inject(this);
        // The presenter is built first and then injected from the same component, so its injected
        // fields stay null until the second inject call.
        presenter = new ImagesFragmentPresenter(this, AnalyticsFactory.create(getActivity()));
        component.inject(presenter);
        // Observation begins in onCreate, before any view exists, which is why handleBillingConfig
        // checks adView for null.
        ViewModelProviders.of(this, viewModelFactory).get(BillingViewModel.class)
                .getBillingConfig().observe(this, new ImagesFragmentBillingObserver(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_images, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A long press starts multi-selection, and each selection change invalidates the menu so
        // that merge and delete appear or disappear.
        adapter.withSelectable(true).withMultiSelect(true).withSelectOnLongClick(true)
                .withSelectionListener((item, selected) -> getActivity().invalidateOptionsMenu())
                .withOnClickListener((v, a, item, position) -> {
                    // While nothing is selected, a tap opens the image in the slider; once
                    // selection has started, a tap toggles that cell instead. Returning true marks
                    // the click as handled.
                    if (adapter.getSelections().isEmpty()) {
                        presenter.openImage(this, item.image);
                    } else {
                        adapter.toggleSelection(position);
                    }
                    return true;
                });
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new ImagesFragmentRefreshListener(this));
        emptyListView.setProvider(this);
        // The first load goes through the permission check rather than through loadImages.
        ImagesFragmentPermissions.checkStoragePermission(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.images);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so callbacks that arrive later must check them, as
        // onLoaded and handleBillingConfig do.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are passed on to ImagesFragmentPermissions to
        // interpret.
        ImagesFragmentPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the slider counts as a change to the images, so the list is refreshed.
        // Every other result, including a cancelled slider, goes to the presenter, which acts only
        // on a successful merge.
        if (requestCode == ImagesFragmentPresenter.REQUEST_SLIDER
                && resultCode == Activity.RESULT_OK) {
            refreshImages();
        } else {
            presenter.handleMergeResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_images, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Merge and delete are visible only while at least one image is selected, and the
        // selection listener keeps this current by invalidating the menu.
        boolean selecting = !adapter.getSelections().isEmpty();
        menu.findItem(R.id.merge).setVisible(selecting);
        menu.findItem(R.id.action_delete).setVisible(selecting);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Collects the images behind the selected cells. With no selection the list is empty, but
        // the menu then hides both actions.
        List<Image> selected = new ArrayList<>();
        for (ImageItem imageItem : adapter.getSelectedItems()) {
            selected.add(imageItem.image);
        }
        if (item.getItemId() == R.id.merge) {
            presenter.mergeImages(this, selected);
        } else if (item.getItemId() == R.id.action_delete) {
            presenter.delete(selected);
        } else {
            return super.onOptionsItemSelected(item);
        }
        // After a merge or delete, the selection is cleared and the menu refreshed so both actions
        // hide again. Other menu items return early and skip this step.
        adapter.deselect();
        getActivity().invalidateOptionsMenu();
        return true;
    }

    void loadImages() {
        // The spinner is turned off in onLoaded once the presenter reports back.
        swipeRefreshLayout.setRefreshing(true);
        // saveLocation is read on every load, so a changed save folder takes effect on the next
        // refresh.
        presenter.loadImages(screenshotSettings.saveLocation().getAbsolutePath());
    }

    void refreshImages() {
        // A refresh repeats the same permission check used when the view is created instead of
        // loading directly.
        ImagesFragmentPermissions.checkStoragePermission(this);
    }

    void showPermissionDenied() {
        // Stops the spinner started by loadImages or by the swipe gesture, because no load runs on
        // this path.
        swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getActivity(), R.string.storage_permission_denied, Toast.LENGTH_LONG).show();
    }

    /**
     * Free users get a banner, shown once an ad has loaded and hidden after a click.
     */
    void handleBillingConfig(BillingConfig billingConfig) {
        // A null config is treated as a free user, so an ad may be requested before the billing
        // state is known. A null adView, meaning there is no view yet or it has been unbound,
        // skips the ad entirely.
        if (adView != null && (billingConfig == null || !billingConfig.isPremiumUser())) {
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked() {
                    adView.setVisibility(View.GONE);
                }
            });
            adView.loadAd(GoogleAdUtils.createAdRequestBuilder().build());
        }
    }

    @Override
    public void showImages(@NonNull List<Image> images) {
        // Each image is wrapped in a new ImageItem. New items start unselected, so replacing the
        // adapter contents drops any earlier selection.
        List<ImageItem> items = new ArrayList<>();
        for (Image image : images) {
            items.add(new ImageItem(image));
        }
        adapter.set(items);
        onLoaded();
    }

    @Override
    public void showNoImagesView() {
        // Clearing the adapter makes showEmptyListView return true for the update in onLoaded.
        adapter.clear();
        onLoaded();
    }

    private void onLoaded() {
        // The presenter can report back after unbind has nulled the bound views; this check then
        // skips all view updates.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            emptyListView.update();
        }
    }

    @Override
    public int typeIcon() {
        return R.drawable.ic_image_white_24dp;
    }

    @Nullable
    @Override
    public CharSequence path() {
        // The same folder that loadImages reads, shown in the empty-list view.
        return screenshotSettings.saveLocation().getAbsolutePath();
    }

    @Override
    public CharSequence message() {
        return getString(R.string.no_images_found);
    }

    @Override
    public boolean showEmptyListView() {
        // Only the adapter's items are counted, so the empty view appears after showNoImagesView
        // or a deletion that removes the last image.
        return adapter.getAdapterItemCount() == 0;
    }

    /**
     * One grid cell: the image, dimmed while selected.
     */
    static class ImageItem extends AbstractItem<ImageItem, ImageItem.ViewHolder> {
        final Image image;

        ImageItem(Image image) {
            this.image = image;
        }

        @Override
        public int getType() {
            // The item id is used as the view type, and every cell shares that one type.
            return R.id.item_image;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_image;
        }

        @Override
        public ViewHolder getViewHolder(View v) {
            return new ViewHolder(v);
        }

        @Override
        public void bindView(ViewHolder holder, List<Object> payloads) {
            super.bindView(holder, payloads);
            // Alpha is set on every bind so that a recycled view never keeps a selected cell's
            // half opacity.
            holder.itemView.setAlpha(isSelected() ? 0.5f : 1f);
            // Glide gets the application context, so the load is not tied to the hosting
            // activity's lifecycle.
            Glide.with(holder.itemView.getContext().getApplicationContext()).load(image)
                    .centerCrop().into((ImageView) holder.itemView);
        }

        /**
         * A bare holder: bindView casts the item view itself to ImageView, so the item layout's
         * root must be an ImageView.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            ViewHolder(View view) {
                super(view);
            }
        }
    }
}
