/*
 * Shows the screenshot triggers screen: a button that starts or stops the capture service, and
 * expandable panels for the buttons-combo, overlay, notification and shake triggers. Setup follows
 * lifecycle order. onCreate builds the on/off label map and the presenter and injects
 * dependencies. onViewCreated binds views and fills the panels. onActivityCreated registers for
 * bus events, creates the ad controller and, when the fragment was created with a start request,
 * asks for storage permissions. User actions go to the presenter, and the view is refreshed either
 * right after reading the presenter's new state or when the presenter or the event bus reports
 * back. In this class, starting the service is only reached through the storage permission
 * request.
 */
package com.tools.screenshot.triggers;

import ab.utils.FragmentUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.SwitchCompat;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.doodle.common.utils.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.main.MainViewModel;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.ui.common.ExpansionPanel;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.EventBusUtils;
import com.tools.screenshot.utils.SizeUtils;
import com.tools.screenshot.utils.ToastUtils;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

/**
 * One instance is the listener for the hide-icon switch, both overlay seek bars and the
 * presenter's callbacks, and tells the view sources apart by id.
 */
@RuntimePermissions
public class TriggersFragment extends Fragment implements
        CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, TriggersFragmentListener {

    /**
     * Injected in onCreate by appComponent.inject; used in onActivityCreated to get the
     * activity-scoped MainViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Injected in onCreate; binds and refreshes the service-control panel, which stays in the
     * layout only when the device can capture.
     */
    @Inject
    ServiceControlPanelPresenter serviceControlPanel;

    /**
     * Bound by ButterKnife in onViewCreated, so it is null before then; it holds the panels,
     * receives the missing-triggers message and hosts the ads.
     */
    @BindView(R.id.main_container)
    ViewGroup containerMain;

    /**
     * Created in onCreate, before any view setup, because setupPanels reads the presenter's state.
     */
    private TriggersFragmentPresenter presenter;
    private TriggersAdController adController;

    /**
     * Set only in bindOverlayView; the seek-bar handlers resize and fade it to preview the overlay
     * button.
     */
    private ImageView overlayPreview;
    /**
     * These toggle labels stay null until bindOverlayView, bindNotificationView, bindShakeView or
     * bindButtonsComboView runs, which is why bindToggleView accepts null for them.
     */
    private TextView overlayTurnOnOffView;
    private TextView notificationTurnOnOffView;
    private TextView shakeTurnOnOffView;
    private TextView buttonsComboTurnOnOffView;

    /**
     * Inflated in setupPanels only when the presenter asks for the missing-triggers message;
     * otherwise it stays null.
     */
    private View missingTriggersView;

    /**
     * Copied from the start.service argument in onCreate and acted on in onActivityCreated.
     */
    private boolean startServiceRequested;

    @BindView(R.id.buttons_combo)
    ExpansionPanel panelButtonsCombo;

    @BindView(R.id.overlay_button)
    ExpansionPanel panelOverlayButton;

    @BindView(R.id.btn_service_toggle)
    Button serviceToggleButton;

    /**
     * Maps an enabled state to a pair. The first element is the toggle text naming the action, and
     * the second is the panel subtitle naming the state: true gives (turn off, on), false gives
     * (turn on, off). Lookups for either state assume that both entries exist.
     */
    private final ArrayMap<Boolean, Pair<String, String>> stateLabels = new ArrayMap<>();

    /**
     * The flag is stored under start.service and read back in onCreate; passing true makes the
     * fragment request storage permissions, and then start the service, once its activity is
     * created.
     */
    public static TriggersFragment newInstance(boolean startService) {
        Bundle args = new Bundle();
        args.putBoolean("start.service", startService);
        TriggersFragment fragment = new TriggersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Refilled below with exactly two entries, keyed true and false.
        stateLabels.clear();

        Context context = getActivity();
        assert context != null;
        Pair<String, String> enabledLabels = new Pair<>(context.getString(R.string.turn_off), context.getString(R.string.on));
        stateLabels.put(true, enabledLabels);

        Pair<String, String> disabledLabels = new Pair<>(context.getString(R.string.turn_on), context.getString(R.string.off));
        stateLabels.put(false, disabledLabels);

        Bundle args = getArguments();
        // Missing arguments, as when the fragment is created without newInstance, count as no
        // start request.
        startServiceRequested = args != null && args.getBoolean("start.service", false);

        // The presenter is created before injection and then handed the component, so this
        // fragment's fields and the presenter's dependencies are both ready before onViewCreated
        // calls setupPanels.
        presenter = new TriggersFragmentPresenter(this, AnalyticsFactory.create(getActivity()));

        AppComponent appComponent = AppComponentFactory.create(getActivity());
        appComponent.inject(this);

        presenter.injectDependencies(appComponent, this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_triggers, container, false);
    }

    @Override
    @DebugLog
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before setupPanels, which uses the bound panels, the container and the service
        // button.
        ButterKnife.bind(this, view);

        setupPanels(view);
    }

    @Override
    @DebugLog
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity().setTitle(R.string.triggers);

        EventBusUtils.register(this);

        // containerMain is already bound here, because onViewCreated runs before this method.
        adController = new TriggersAdController(containerMain);

        // The ViewModel is scoped to the activity, so its billing config is shared with anything
        // else using that activity's provider. The ad controller observes it only while this
        // fragment's lifecycle is active.
        MainViewModel viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(MainViewModel.class);
        viewModel.getBillingConfig().observe(this, adController);

        if (startServiceRequested) {
            // service start was requested: check storage permissions first
            StoragePermissions.requestStoragePermissions(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result first; only results it reports as unhandled reach the
        // default handling.
        if (!presenter.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to StoragePermissions, which calls
        // onStoragePermissionGranted only when the requested permissions were granted.
        StoragePermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.btn_service_toggle)
    public void toggleService() {
        // Stopping needs no permission, but starting does, so only the start path goes through
        // StoragePermissions.
        if (presenter.isScreenshotServiceEnabled()) {
            presenter.stopScreenshotService();
        } else {
            StoragePermissions.requestStoragePermissions(this);
        }
    }

    /**
     * Runs on the main thread because it touches views. The button and the service-control panel
     * follow the service as it really starts and stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenshotManagerEvent(ScreenshotManager.Event event) {
        // Only start and stop events change the button; any other event value leaves the button as
        // it is but still refreshes the panel below.
        switch (event.event) {

            case SERVICE_STARTED:
                updateServiceToggleButton(true);
                break;

            case SERVICE_STOPPED:
                updateServiceToggleButton(false);
                break;
        }
        // getView() is null when no view exists, and the service-control panel is removed on
        // devices that cannot capture, so in either case the refresh is skipped.
        View panel = getView() != null ? getView().findViewById(R.id.service_control) : null;
        if (panel != null) {
            serviceControlPanel.refreshPanel((ExpansionPanel) panel, stateLabels);
        }
    }

    @Override
    public void onDestroy() {

        // Releases the ads and the bus registration that onActivityCreated set up.
        adController.destroyAds();

        EventBusUtils.unregister(this);

        super.onDestroy();
    }

    ///////////////////////////////////////////////////////////////////////////
    // SeekBar callbacks
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are handled, so progress set from code in bindSizeSeekBar and
        // bindOpacitySeekBar is not written back to the presenter.
        if (fromUser) {
            int viewId = seekBar.getId();

            if (viewId == R.id.sb_size) {
                // The raw progress is stored first, and then the presenter turns it into pixels,
                // so the preview shows the size the overlay button will have.
                presenter.setOverlayButtonSize(seekBar.getProgress());
                setOverlayPreviewSize(presenter.getOverlayButtonSizePixels(seekBar.getContext()));
            } else if (viewId == R.id.sb_opacity) {
                presenter.setOverlayButtonOpacity(seekBar.getProgress());
                // Opacity is stored as progress but read back as a float alpha for the preview.
                float alpha = presenter.getOverlayButtonAlpha();
                overlayPreview.setAlpha(alpha);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    ///////////////////////////////////////////////////////////////////////////
    // TriggersFragmentListener callbacks
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onOverlayButtonTriggerEnabled() {
        // Reached when the presenter reports that the overlay toggle took effect, because
        // onOverlayTurnOnOffClick does not update the view or collapse the panel itself.
        bindToggleView(true, panelOverlayButton, overlayTurnOnOffView);

        panelOverlayButton.collapse();
    }

    @Override
    public void onOverlayButtonTriggerDisabled() {
        bindToggleView(false, panelOverlayButton, overlayTurnOnOffView);

        panelOverlayButton.collapse();
    }

    @Override
    public void onScreenshotServiceStarted() {

        // Guards the getActivity calls below, since the presenter may report after the fragment is
        // detached.
        if (FragmentUtils.isAttached(this)) {

            updateServiceToggleButton(true);

            // can't capture with the triggers: show the buttons combo panel
            if (!presenter.deviceConfig.canCapture()) {
                // On these devices setupPanels has removed the other trigger panels, so the
                // buttons combo is opened to show how screenshots can still be taken.
                panelButtonsCombo.expand();
            }

            // A failing toast is logged and swallowed, so the button update above still stands.
            try {
                ToastUtils.showShortToast(getActivity(), R.string.service_started_successfully);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void onScreenshotServiceStopped() {

        if (FragmentUtils.isAttached(this)) {

            updateServiceToggleButton(false);

            ToastUtils.showShortToast(getActivity(), R.string.service_stopped_successfully);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int viewId = buttonView.getId();

        // Only the hide-notification-icon switch uses this listener: checked hides the icon,
        // unchecked shows it, and other ids are ignored.
        if (viewId == R.id.switch_hide_notification_icon) {

            if (isChecked) {
                presenter.hideNotificationIcon();
            } else {
                presenter.showNotificationIcon();
            }
        }
    }

    @Override
    public void removeMissingTriggersMessage() {
        ViewUtils.removeView(missingTriggersView);
    }

    @Override
    public void showNoAppFoundToViewWebPageMessage() {

        ToastUtils.showShortToast(getActivity(), R.string.no_suitable_app_found);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle listeners
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onPause() {
        // Ads are paused before the fragment itself pauses; onResume resumes them after the base
        // class and the presenter.
        adController.pauseAds();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume(this);

        adController.resumeAds();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Runtime permissions
    ///////////////////////////////////////////////////////////////////////////

    @SuppressLint("InlinedApi")
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStoragePermissionGranted() {
        // Reached only through StoragePermissions, after both storage permissions are
        // granted.
        presenter.startScreenshotService();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private API
    ///////////////////////////////////////////////////////////////////////////

    private void setOverlayPreviewSize(int size) {
        // set new size for preview
        ViewGroup.LayoutParams layoutParams = overlayPreview.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        // Setting the params back is what makes the preview lay out again at the new square size;
        // changing their fields alone does not.
        overlayPreview.setLayoutParams(layoutParams);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Triggers
    ///////////////////////////////////////////////////////////////////////////

    private void setupPanels(View view) {

        // fill in information about service
        updateServiceToggleButton(presenter.isScreenshotServiceEnabled());

        // The buttons-combo panel is set up on every device; the overlay, notification and shake
        // panels only when capture is possible.
        setupButtonsComboPanel(view);

        // Looked up here instead of bound by ButterKnife, because on devices that cannot capture
        // it is removed rather than bound.
        ExpansionPanel panelServiceControl = view.findViewById(R.id.service_control);

        // can capture? That means we can use at least some of the triggers
        if (presenter.deviceConfig.canCapture()) {

            // pass panel for controlling service
            serviceControlPanel.bindPanel(panelServiceControl, stateLabels);

            // panels with triggers
            setupOverlayButtonPanel();
            setupNotificationPanel(view);
            setupShakePanel(view);

        } else { // we can't capture images using triggers, thus we hide them

            ViewUtils.removeView(view.findViewById(R.id.overlay_button));
            ViewUtils.removeView(view.findViewById(R.id.notification));
            ViewUtils.removeView(view.findViewById(R.id.shake_device));

            // remove the panel for controlling service together with triggers
            ViewUtils.removeView(panelServiceControl);
        }

        // need to show message about missing triggers
        if (presenter.shouldShowMissingTriggersMessage()) {
            // Inflated without a parent so that it can be inserted at a chosen position below;
            // addView throws if containerMain has fewer than two children at that point.
            missingTriggersView = View.inflate(getActivity(), R.layout.message_missing_triggers, null);

            setupMissingTriggersMessage();

            // add message container to layout at position 2
            containerMain.addView(missingTriggersView, 2);
        }
    }

    /**
     * The message depends on the platform level. From Lollipop on, the device is called
     * unsupported and the action only closes the message, so the separate close icon is hidden.
     * Before Lollipop, the device is called not rooted, the action opens a root search and the
     * close icon is shown.
     */
    private void setupMissingTriggersMessage() {
        ImageView btnClose = missingTriggersView.findViewById(R.id.close);
        TextView btnAction = missingTriggersView.findViewById(R.id.action);
        TextView labelReason = missingTriggersView.findViewById(R.id.label_reason);

        // Lollipop+: device unsupported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            labelReason.setText(R.string.unsupported_device);

            btnAction.setText(R.string.string_close);
            btnAction.setOnClickListener(new MissingTriggersActionClickListener(this));

            btnClose.setVisibility(View.GONE);

            // older versions: device not rooted
        } else {
            labelReason.setText(R.string.device_not_rooted);

            // give the action button a 16dp left margin
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) btnAction.getLayoutParams();
            layoutParams.leftMargin = (int) SizeUtils.convertDpToPixel(16.0F, missingTriggersView.getContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Margin start is only available from API 17, hence the version check; it gets the
                // same value as the left margin.
                layoutParams.setMarginStart(layoutParams.leftMargin);
            }
            // Set back so that the new margins take effect.
            btnAction.setLayoutParams(layoutParams);

            btnAction.setText(R.string.how_to_root);
            btnAction.setOnClickListener(new RootSearchClickListener(this));

            btnClose.setVisibility(View.VISIBLE);
            // tint the close icon with the light secondary color
            final int color = ContextCompat.getColor(getActivity(), R.color.md_light_secondary);
            btnClose.setImageDrawable(DrawableUtils.getColoredDrawable(getActivity(), R.drawable.ic_close_white_24dp, color));

            btnClose.setOnClickListener(new MissingTriggersCloseClickListener(this));
        }

        // The never-show link is wired in both platform branches.
        missingTriggersView.findViewById(R.id.dont_show_again).setOnClickListener(new NeverShowClickListener(this));
    }

    /**
     * Both the close icon and the Lollipop-branch action only remove the message from the layout.
     */
    final void onMissingTriggersCloseClick(View view) {
        removeMissingTriggersMessage();
    }

    /**
     * Wired only below Lollipop, where the message says the device is not rooted.
     */
    final void onOpenGoogleRootSearchClick(View view) {
        presenter.openGoogleRootSearch(view.getContext());
    }

    final void onMissingTriggersActionClick(View view) {
        removeMissingTriggersMessage();
    }

    final void onNeverShowClick(View view) {
        presenter.showNeverShowMessageDialog(view.getContext());
    }

    ///////////////////////////////////////////////////////////////////////////
    // TRIGGER: Buttons combo
    ///////////////////////////////////////////////////////////////////////////

    private void setupButtonsComboPanel(final View view) {
        ExpansionPanel panel = view.findViewById(R.id.buttons_combo);
        panel.setTitle(getString(R.string.buttons_combo));

        // The state read here is also handed to the expansion listener. The toggle label is
        // normally still null on this first pass, so only the subtitle changes.
        boolean enabled = presenter.isButtonsComboEnabled();
        bindToggleView(enabled, panel, buttonsComboTurnOnOffView);

        panel.setListener(new ButtonsComboExpansionListener(this, enabled, panel));
    }

    /**
     * Fills the panel's contents with the tutorial link, the toggle text and the step description.
     * It also keeps the toggle text view so that later toggles can relabel it.
     */
    final void bindButtonsComboView(boolean enabled, final ExpansionPanel panel, View view) {

        view.findViewById(R.id.buttons_combo_watch_tutorial).setOnClickListener(new ButtonsComboTutorialClickListener(this));

        buttonsComboTurnOnOffView = view.findViewById(R.id.buttons_combo_turn_on_off);
        // The first element of the pair is the action, so an enabled trigger reads turn off.
        buttonsComboTurnOnOffView.setText(stateLabels.get(enabled).first);
        buttonsComboTurnOnOffView.setOnClickListener(new ButtonsComboToggleClickListener(this, panel));

        TextView steps = view.findViewById(R.id.trigger_steps);
        steps.setText(presenter.getButtonsComboDescription(this.getContext()));
    }

    final void onButtonsComboWatchTutorialClick(View view) {
        presenter.viewButtonsComboTutorial(view.getContext());
    }

    final void onButtonsComboToggleClick(ExpansionPanel panel, View view) {
        // The state is read again after toggling instead of being inverted here, so the labels
        // match whatever the presenter actually stored.
        presenter.toggleButtonsCombo();

        final boolean enabled = presenter.isButtonsComboEnabled();
        bindToggleView(enabled, panel, buttonsComboTurnOnOffView);

        panel.collapse();
    }

    ///////////////////////////////////////////////////////////////////////////
    // TRIGGER: Overlay
    ///////////////////////////////////////////////////////////////////////////

    private void setupOverlayButtonPanel() {
        panelOverlayButton.setTitle(getString(R.string.overlay_button));

        boolean enabled = presenter.isOverlayButtonEnabled();
        // Unlike the other triggers, the overlay panel comes from the ButterKnife binding, and its
        // listener gets no panel, because the toggle's result arrives through
        // onOverlayButtonTriggerEnabled or onOverlayButtonTriggerDisabled, which use
        // panelOverlayButton.
        bindToggleView(enabled, panelOverlayButton, overlayTurnOnOffView);

        panelOverlayButton.setListener(new OverlayExpansionListener(this, enabled));
    }

    final void bindOverlayView(boolean enabled, View view) {

        final OnOverlayClickSpinner onClickSpinner = view.findViewById(R.id.on_overlay_click_spinner);
        // Choosing what a tap does is offered only when the device can record; otherwise the
        // spinner and its label are removed.
        if (presenter.deviceConfig.canRecord()) {
            onClickSpinner.init();
        } else {
            ViewUtils.removeView(onClickSpinner);
            ViewUtils.removeView(view.findViewById(R.id.on_click_label));
        }

        view.findViewById(R.id.overlay_watch_tutorial).setOnClickListener(new OverlayTutorialClickListener(this));

        overlayTurnOnOffView = view.findViewById(R.id.overlay_turn_on_off);
        overlayTurnOnOffView.setText(stateLabels.get(enabled).first);
        overlayTurnOnOffView.setOnClickListener(new OverlayToggleClickListener(this));

        // The preview's background must be a GradientDrawable for the cast below; it is filled
        // with the theme's primary color.
        overlayPreview = view.findViewById(R.id.iv_overlay);
        ((GradientDrawable) overlayPreview.getBackground()).setColor(UIUtils.getThemeColor(getActivity(), R.attr.colorPrimary));

        // Both seek bars are bound after overlayPreview is found, because binding them sets its
        // size and alpha.
        bindSizeSeekBar(view.findViewById(R.id.sb_size));
        bindOpacitySeekBar(view.findViewById(R.id.sb_opacity));
    }

    final void onOverlayWatchTutorialClick(View view) {
        presenter.viewOverlayTutorial(view.getContext());
    }

    final void onOverlayTurnOnOffClick(View view) {
        presenter.toggleOverlayButton();
        // wait for callback to reflect changes
    }

    private void bindSizeSeekBar(SeekBar seekBar) {
        // Progress is set before the listener is attached, so no change callback fires for it, and
        // the preview is sized from the stored value.
        seekBar.setProgress(presenter.getOverlayButtonSize());
        seekBar.setOnSeekBarChangeListener(this);

        setOverlayPreviewSize(presenter.getOverlayButtonSizePixels(getActivity()));
    }

    private void bindOpacitySeekBar(SeekBar seekBar) {
        seekBar.setProgress(presenter.getOverlayButtonOpacity());
        seekBar.setOnSeekBarChangeListener(this);

        final float alpha = presenter.getOverlayButtonAlpha();
        overlayPreview.setAlpha(alpha);
    }

    ///////////////////////////////////////////////////////////////////////////
    // TRIGGER: Notification
    ///////////////////////////////////////////////////////////////////////////

    private void setupNotificationPanel(View view) {
        ExpansionPanel panel = view.findViewById(R.id.notification);
        panel.setTitle(getString(R.string.notification));
        boolean enabled = presenter.isNotificationTriggerEnabled();
        bindToggleView(enabled, panel, notificationTurnOnOffView);
        panel.setListener(new NotificationExpansionListener(this, enabled, panel));
    }

    final void bindNotificationView(boolean enabled, final ExpansionPanel panel, View view) {
        view.findViewById(R.id.notification_watch_tutorial).setOnClickListener(new NotificationTutorialClickListener(this));

        notificationTurnOnOffView = view.findViewById(R.id.notification_turn_on_off);
        notificationTurnOnOffView.setText(stateLabels.get(enabled).first);
        notificationTurnOnOffView.setOnClickListener(new NotificationToggleClickListener(this, panel));

        SwitchCompat switchHideNotification = view.findViewById(R.id.switch_hide_notification_icon);
        // The switch starts from the stored hidden state before its listener is attached, so
        // setting it makes no presenter call.
        switchHideNotification.setChecked(presenter.isNotificationIconHidden());
        switchHideNotification.setOnCheckedChangeListener(this);
    }

    final void onNotificationWatchTutorialClick(View view) {
        presenter.viewNotificationTutorial(view.getContext());
    }

    final void onNotificationToggleClick(ExpansionPanel panel, View view) {
        // Same steps as the buttons combo: toggle, read the stored state again, relabel, then
        // collapse.
        presenter.toggleNotificationTrigger();

        final boolean enabled = presenter.isNotificationTriggerEnabled();
        bindToggleView(enabled, panel, notificationTurnOnOffView);

        panel.collapse();
    }

    ///////////////////////////////////////////////////////////////////////////
    // TRIGGER: Shake
    ///////////////////////////////////////////////////////////////////////////

    private void setupShakePanel(View view) {
        ExpansionPanel panel = view.findViewById(R.id.shake_device);
        panel.setTitle(getString(R.string.shake_device));
        boolean enabled = presenter.isShakeTriggerEnabled();
        bindToggleView(enabled, panel, shakeTurnOnOffView);
        panel.setListener(new ShakeExpansionListener(this, enabled, panel));
    }

    final void bindShakeView(boolean enabled, final ExpansionPanel panel, View view) {
        final OnShakeSpinner onShakeSpinner = view.findViewById(R.id.on_shake_spinner);
        // Like the overlay's tap spinner, the on-shake action spinner depends on recording
        // support, while the force spinner below is set up on every device.
        if (presenter.deviceConfig.canRecord()) {
            onShakeSpinner.init();
        } else {
            ViewUtils.removeView(onShakeSpinner);
            ViewUtils.removeView(view.findViewById(R.id.on_shake_label));
        }

        final ShakeForceSpinner forceSpinner = view.findViewById(R.id.spinner_shake_force);
        forceSpinner.init();

        view.findViewById(R.id.shake_watch_tutorial).setOnClickListener(new ShakeTutorialClickListener(this));

        shakeTurnOnOffView = view.findViewById(R.id.shake_turn_on_off);
        shakeTurnOnOffView.setText(stateLabels.get(enabled).first);
        shakeTurnOnOffView.setOnClickListener(new ShakeToggleClickListener(this, panel));
    }

    final void onShakeWatchTutorialClick(View view) {
        presenter.viewShakeTutorial(view.getContext());
    }

    final void onShakeToggleClick(ExpansionPanel panel, View view) {
        presenter.toggleShakeTrigger();

        final boolean enabled = presenter.isShakeTriggerEnabled();
        bindToggleView(enabled, panel, shakeTurnOnOffView);

        panel.collapse();
    }

    ///////////////////////////////////////////////////////////////////////////
    // TRIGGER: Common
    ///////////////////////////////////////////////////////////////////////////

    private void bindToggleView(boolean enabled, ExpansionPanel panel, @Nullable TextView toggleTextView) {
        // Example: for false, the subtitle becomes the off string and a bound toggle view the turn
        // on string; a null toggle view only skips that second step.
        Pair<String, String> label = stateLabels.get(enabled);
        panel.setSubTitle(label.second);
        if (toggleTextView != null) {
            toggleTextView.setText(label.first);
        }
    }

    @SuppressLint("PrivateResource")
    private void updateServiceToggleButton(boolean serviceRunning) {
        // Null until ButterKnife binds it in onViewCreated, so earlier calls change nothing.
        if (serviceToggleButton != null) {
            // update button message and color
            final int btnTextId;
            final int btnColor;

            // A running service shows stop in the accent color, and a stopped one shows start in
            // the primary color.
            if (serviceRunning) {
                btnTextId = R.string.stop_service;
                btnColor = UIUtils.getThemeColor(getActivity(), R.attr.colorAccent);
            } else {
                btnTextId = R.string.start_service;
                btnColor = UIUtils.getThemeColor(getActivity(), R.attr.colorPrimary);
            }

            serviceToggleButton.setText(btnTextId);
            serviceToggleButton.setBackgroundColor(btnColor);
        }
    }

}
