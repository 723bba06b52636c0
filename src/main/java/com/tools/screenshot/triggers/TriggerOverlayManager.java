/*
 * Manages the floating overlay trigger icon shown by a service, along with a pop-up menu offering
 * record and screenshot and a native ad panel. The constructor registers an observer on the
 * OverlayTrigger, so settings changes resize or fade the icon, hide the menu when a fixed click
 * action is chosen, and attach or detach the overlay when the trigger is switched on or off.
 * createView inflates the layout and caches the views the other methods use; until it runs those
 * fields are null. Clicks become onRecord or onScreenshot calls on an optional Listener.
 */
package com.tools.screenshot.triggers;

import ab.utils.OpacityHolder;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.doodle.common.utils.ViewUtils;

import com.flurry.android.ads.FlurryAdNative;
import com.mikepenz.materialize.holder.DimenHolder;
import com.tools.screenshot.R;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.monetization.FlurryNativeAdListener;
import com.tools.screenshot.monetization.NativeAdUtils;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.AppSettings;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class TriggerOverlayManager extends AbstractOverlayManager {

	private final OverlayTrigger overlayTrigger;
	private final AppSettings    appSettings;
	@Nullable
	private       FlurryAdNative nativeAd;

	private View        menuView;
	private View        nativeAdView;
	private ImageView   nativeAdIconView;
	private ImageView   iconMenuView;
	/**
	 * Remembers the ad panel's visibility while the menu is hidden, so showing the menu again
	 * restores it. It starts as GONE, so the panel stays hidden until something shows it.
	 */
	private int         savedNativeAdVisibility = View.GONE;

	@Nullable
	private Listener         listener;
	/**
	 * Set once the current ad is clicked and cleared right after a new fetch starts. loadNativeAd
	 * reads it to discard a clicked ad on the next attach.
	 */
	private AtomicBoolean    adClicked      = new AtomicBoolean(false);
	private final View.OnClickListener recordClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (listener != null) {
				listener.onRecord();
			}
		}
	};

	private final View.OnClickListener screenshotClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (listener != null) {
				listener.onScreenshot();
			}
		}
	};

	/**
	 * When false, every tap on the icon takes a screenshot, whatever action is configured.
	 */
	private boolean canRecord;

	TriggerOverlayManager(Service service,
	                      WindowViewManager windowViewManager,
	                      MiscNotificationFactory miscNotificationFactory,
	                      final OverlayTrigger overlayTrigger,
	                      final AppSettings appSettings,
	                      boolean canRecord) {
		super(service, windowViewManager, miscNotificationFactory);
		this.canRecord = canRecord;
		this.overlayTrigger = overlayTrigger;
		this.overlayTrigger.setObserver(new OverlayTriggerObserver() {
			@Override
			public void onOverlayClickActionChanged(@NonNull OnOverlayClickAction onOverlayClickAction) {
				// ASK leaves the menu as it is. A fixed action hides the menu, since taps will no
				// longer toggle it.
				switch (onOverlayClickAction) {
					case ASK:
						break;
					case RECORD:
					case SCREENSHOT:
						setMenuVisible(false);
						break;
				}
			}

			@Override
			public void onOverlayTriggerSizeChanged(@NonNull DimenHolder size) {
				setIconSize(size);
			}

			@Override
			public void onOverlayTriggerOpacityChanged(@NonNull OpacityHolder opacityHolder) {
				setIconAlpha(opacityHolder.getAlpha());
			}

			@Override
			public void onStatusChanged(boolean enabled) {
				if (enabled) TriggerOverlayManager.this.attach();
				else TriggerOverlayManager.this.detach();
			}
		});
		this.appSettings = appSettings;
	}

	@Override
	public void destroy() {
		// Clearing the observer first stops further settings callbacks from reaching this manager
		// while it is torn down.
		overlayTrigger.setObserver(null);
		destroyNativeAd();
		super.destroy();
	}

	public void setListener(@Nullable Listener listener) {
		this.listener = listener;
	}

	@Override
	public void attach() {
		// Proceeds only when the trigger is enabled, so callers may call attach unconditionally.
		// The ad load starts before the view is attached.
		if (overlayTrigger.isEnabled()) {
			loadNativeAd();
			super.attach();
		}
	}

	@NonNull
	@Override
	protected View createView(Context context) {
		View view = View.inflate(context, R.layout.view_overlay_menu_main, null);

		iconMenuView = view.findViewById(R.id.icon_menu);
		applyIconBackground();
		// Current size and opacity are applied at inflation, because the observer reports only
		// later changes.
		setIconSize(overlayTrigger.getSize());
		setIconAlpha(overlayTrigger.getOpacity().getAlpha());

		menuView = view.findViewById(R.id.menu);

		view.findViewById(R.id.record).setOnClickListener(recordClickListener);
		view.findViewById(R.id.screenshot).setOnClickListener(screenshotClickListener);
		view.findViewById(R.id.native_ad_icon).setOnClickListener(new NativeAdViewToggleListener(this));
		nativeAdView = view.findViewById(R.id.native_ad);
		nativeAdIconView = menuView.findViewById(R.id.native_ad_icon);
		nativeAdIconView.setOnClickListener(new NativeAdVisibilityToggleListener(this));
		return view;
	}

	final void toggleNativeAdView(View view) {
		int visibility = nativeAdView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
		nativeAdView.setVisibility(visibility);
	}

	final void toggleNativeAdVisibility(View view) {
		int visibility = nativeAdView.getVisibility();
		nativeAdView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	/**
	 * With canRecord, RECORD and SCREENSHOT act at once and ASK toggles the menu. For example, ASK
	 * with the menu hidden shows the menu and restores the ad panel's saved visibility.
	 */
	@Override
	protected void onViewClicked() {
		if (canRecord) {
			OnOverlayClickAction action = overlayTrigger.getAction();
			switch (action) {
				case RECORD:
					if (listener != null) {
						listener.onRecord();
					}
					break;
				case SCREENSHOT:
					if (listener != null) {
						listener.onScreenshot();
					}
					break;
				case ASK:
					setMenuVisible(menuView.getVisibility() != View.VISIBLE);
					break;
			}
		} else {
			if (listener != null) {
				listener.onScreenshot();
			}
		}
	}

	@NonNull
	@Override
	protected String keyPosX() {
		return "pref_x_pos_overlay_trigger";
	}

	@NonNull
	@Override
	protected String keyPosY() {
		return "pref_y_pos_overlay_trigger";
	}

	/**
	 * Only the theme key has an effect: it repaints the icon background with the current primary
	 * color.
	 */
	void onSettingChanged(String key) {
		switch (key) {
			case "screenshot_app_theme":
				applyIconBackground();
				break;
		}
	}

	/**
	 * Does nothing before createView has set menuView. Hiding saves the ad panel's visibility and
	 * then hides the panel; showing puts the saved value back, so an ad the user had opened
	 * reappears with the menu.
	 */
	private void setMenuVisible(boolean visible) {
		if (menuView != null) {
			if (visible) {
				menuView.setVisibility(View.VISIBLE);
				if (nativeAdView != null) {
					nativeAdView.setVisibility(savedNativeAdVisibility);
				}
			} else {
				menuView.setVisibility(View.GONE);
				savedNativeAdVisibility = nativeAdView.getVisibility();
				if (nativeAdView != null) {
					nativeAdView.setVisibility(View.GONE);
				}
			}
		}
	}

	private void loadNativeAd() {
		// A clicked ad is discarded so a fresh one is fetched
		if (nativeAd != null && adClicked.get()) {
			destroyNativeAd();
		}

		// A new ad is created only when none is held, so repeated attach calls reuse an unclicked
		// ad instead of fetching again.
		if (nativeAd == null) {
			nativeAd = new FlurryAdNative(service, "Native Ad Triggers Screen");
			nativeAd.setListener(new FlurryNativeAdListener() {
				@Override
				public void onFetched(FlurryAdNative flurryAdNative) {
					super.onFetched(flurryAdNative);
					// The fetch result arrives later through this callback, possibly after
					// destroyNativeAd has nulled the ad or before the views exist, so rendering
					// waits until all of them are present. The panel is then widened to the full
					// screen width in pixels.
					if (menuView != null && nativeAdView != null && TriggerOverlayManager.this.nativeAd != null) {
						nativeAdIconView.setVisibility(View.VISIBLE);

						NativeAdUtils.render(TriggerOverlayManager.this.nativeAd, nativeAdView.findViewById(R.id
								.native_ad_container));

						final ViewGroup.LayoutParams params = nativeAdView.getLayoutParams();
						params.width = service.getResources().getDisplayMetrics().widthPixels;
						nativeAdView.setLayoutParams(params);
					}
				}

				@Override
				public void onClicked(FlurryAdNative flurryAdNative) {
					super.onClicked(flurryAdNative);
					// After a click the ad icon and panel are hidden, and the flag makes the next
					// loadNativeAd discard this ad and fetch another.
					adClicked.set(true);
					menuView.findViewById(R.id.native_ad_icon).setVisibility(View.GONE);
					nativeAdView.setVisibility(View.GONE);
				}
			});
			nativeAd.fetchAd();
			adClicked.set(false);
		}
	}

	private void applyIconBackground() {
		if (iconMenuView != null) {
			ViewUtils.setBackgroundColor(iconMenuView, appSettings.primaryColor());
		} else {
			Timber.e("iconMenu is null");
		}
	}

	private void setIconSize(DimenHolder dimenHolder) {
		if (iconMenuView != null) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconMenuView.getLayoutParams();
			// Width and height both take the same pixel value, keeping the icon square. The cast
			// requires the icon's parent to be a LinearLayout.
			layoutParams.width = dimenHolder.asPixel(service);
			layoutParams.height = layoutParams.width;
			iconMenuView.setLayoutParams(layoutParams);
		} else {
			Timber.e("iconMenu is null");
		}
	}

	private void setIconAlpha(float alpha) {
		if (iconMenuView != null) {
			iconMenuView.setAlpha(alpha);
		} else {
			Timber.e("iconMenu is null");
		}
	}

	/**
	 * Nulling the field lets loadNativeAd create a new ad and makes the fetch callback skip
	 * rendering.
	 */
	private void destroyNativeAd() {
		if (nativeAd != null) {
			nativeAd.destroy();
			nativeAd = null;
		}
	}

	public interface Listener {
		void onRecord();

		void onScreenshot();
	}

}
