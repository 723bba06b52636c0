/*
 * Editing screen that lays text stickers over the loaded screenshot and captures the combined
 * result as one bitmap. The base class loads the image into the image view, using the sticker
 * view's measured size as the decode bound. A nested controller records added stickers in order,
 * so the newest text sticker can be recolored and hasContent can tell whether anything remains. A
 * nested color picker stores the chosen color in shared preferences under one key; new stickers
 * take the saved color, and each new choice also recolors the most recent text sticker and the
 * color swatch. Capture renders the sticker view and crops it to the image area centered in it.
 */
package com.tools.screenshot.editing.image;

import ab.preferences.ISharedPreferences;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pavelsikun.vintagechroma.ChromaDialog;
import com.pavelsikun.vintagechroma.IndicatorMode;
import com.pavelsikun.vintagechroma.OnColorSelectedListener;
import com.pavelsikun.vintagechroma.colormode.ColorMode;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.utils.StringUtils;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import javax.inject.Inject;

import timber.log.Timber;

public class StickersFragment extends EditFragment {

    @Inject
    ISharedPreferences preferences;

    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.bitmap)
    ImageView imageView;
    @BindView(R.id.color)
    ImageView color;

    /**
     * Created in onActivityCreated, after the views are bound; methods that use it must not run
     * before then.
     */
    private StickerController stickerController;
    /**
     * Created in onCreate, because it needs the injected preferences.
     */
    private ColorPicker colorPicker;
    private Analytics analytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = AnalyticsFactory.create(getActivity());
        // Must run before the ColorPicker is built, since the picker keeps the preferences
        // reference it is given.
        AppComponentFactory.create(getActivity()).inject(this);
        colorPicker = new ColorPicker(preferences);
        // Without this listener a choice would be saved but not applied to the swatch or to the
        // current sticker.
        colorPicker.externalListener = new StickersColorListener(this);
    }

    /**
     * Recolors only the newest text sticker and the swatch; stickers added later read the saved
     * color instead. Relies on stickerController, which is null until onActivityCreated.
     */
    final void setStickerColor(@ColorInt int color) {
        stickerController.updateLastTextColor(color);
        this.color.setColorFilter(color);
        analytics.logSettingChanged("sticker_color", String.valueOf(color));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stickers_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller registers itself as the sticker view's operation listener, so stickers
        // the user deletes in the view also leave its list.
        stickerController = new StickerController(stickerView);
        // Shows the color saved in an earlier session, or black when none was saved.
        color.setColorFilter(colorPicker.getSavedColor());
    }

    /**
     * Renders the whole sticker view, then crops it to the drawable's intrinsic size, centered.
     * Example: a 1080x1920 render with a 1080x1500 drawable gives x 0, y (1920 - 1500) / 2 = 210,
     * and a 1080x1500 crop. A drawable larger than the render keeps its offset at 0 and makes
     * createBitmap throw, which falls back to the uncropped render. Returns null only when
     * rendering itself throws.
     */
    @Override
    @Nullable
    Bitmap captureBitmap() {
        Bitmap srcBitmap;
        try {
            srcBitmap = stickerView.createBitmap();
        } catch (Throwable e) {
            Timber.e(e);
            return null;
        }
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        Drawable imageViewDrawable = imageView.getDrawable();

        if (imageViewDrawable != null) {
            // The crop assumes the image is drawn centered at its intrinsic size inside the
            // sticker view.
            int drawableWidth = imageViewDrawable.getIntrinsicWidth();
            int drawableHeight = imageViewDrawable.getIntrinsicHeight();
            int x = 0;
            if (srcWidth > drawableWidth) {
                x = (srcWidth - drawableWidth) / 2;
            }
            int y = 0;
            if (srcHeight > drawableHeight) {
                y = (srcHeight - drawableHeight) / 2;
            }
            Bitmap croppedBitmap = null;
            try {
                croppedBitmap = Bitmap.createBitmap(srcBitmap, x, y, drawableWidth, drawableHeight);
            } catch (Exception e) {
                Timber.e(e);
            }
            if (croppedBitmap != null) {
                // createBitmap may return the source itself when the crop covers all of it;
                // recycling it then would destroy the bitmap being returned.
                if (srcBitmap != croppedBitmap) {
                    srcBitmap.recycle();
                }
                return croppedBitmap;
            } else {
                return srcBitmap;
            }
        } else {
            return srcBitmap;
        }
    }

    @NonNull
    @Override
    View getTargetView() {
        return stickerView;
    }

    @OnClick(R.id.text)
    void enterText() {
        // Inflated without a parent because the dialog supplies the container.
        View view = View.inflate(getActivity(), R.layout.dialog_edit_text, null);
        final EditText editText = view.findViewById(R.id.edit_text);
        editText.setHint(R.string.text_to_draw);
        new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok, new StickerTextDialogClickListener(this, editText))
                .create()
                .show();
        analytics.logEvent("enter_sticker_text");
    }

    /**
     * Text that StringUtils counts as empty only shakes the field and adds nothing. Otherwise the
     * sticker takes the saved color, which is the same one setStickerColor last applied, because
     * every choice is saved before it is applied.
     */
    final void onTextEntered(EditText editText, DialogInterface dialog, int which) {
        String text = editText.getText().toString();
        if (StringUtils.isEmpty(text)) {
            editText.startAnimation(AnimationUtils.loadAnimation(editText.getContext(), R.anim.shake));
        } else {
            stickerController.addTextSticker(text, colorPicker.getSavedColor());
            analytics.logEvent("sticker.added");
        }
    }

    @OnClick(R.id.color_container)
    void chooseColor() {
        colorPicker.showDialog(getActivity().getSupportFragmentManager());
        analytics.logEvent("choose_color", "sticker");
    }

    @Override
    void displayBitmap(@NonNull Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    boolean hasContent() {
        // True while at least one added sticker has not been deleted in the view.
        return stickerController.hasStickers();
    }

    /**
     * Wraps the color dialog and the saved color. On each choice the preference is written before
     * the external listener runs, so anything that reads the saved color from within that listener
     * already sees the new value.
     */
    private static class ColorPicker {

        private final ISharedPreferences preferences;
        /**
         * Assigned by the enclosing fragment after construction; a null value means choices are
         * only saved.
         */
        @Nullable
        private OnColorSelectedListener externalListener;

        private ColorPicker(ISharedPreferences preferences) {
            this.preferences = preferences;
        }

        /**
         * A field, so every dialog shown uses the same listener instance.
         */
        private final OnColorSelectedListener colorSelectedListener =
                new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(@ColorInt int color) {
                        preferences.setInteger("PREF_KEY_STICKER_COLOR", color);
                        if (externalListener != null) {
                            externalListener.onColorSelected(color);
                        }
                    }
                };

        private void showDialog(FragmentManager manager) {
            ChromaDialog.Builder builder =
                    new ChromaDialog.Builder()
                            .initialColor(getSavedColor())
                            .colorMode(ColorMode.RGB)
                            .indicatorMode(IndicatorMode.DECIMAL)
                            .onColorSelected(colorSelectedListener);
            // Shown without a tag; the dialog reports the chosen color through
            // colorSelectedListener.
            builder.create().show(manager, null);
        }

        private int getSavedColor() {
            // defaults to opaque black
            return preferences.getInteger("PREF_KEY_STICKER_COLOR", Color.BLACK);
        }
    }

    /**
     * Keeps a list of stickers in the order they were added, in step with the view: adding appends
     * only when the view still exists, and the view's delete callback removes the sticker. The
     * view is held through a weak reference so the controller does not keep it alive; each use
     * checks for null and does nothing once it is gone. The other operation callbacks are required
     * by the interface and do nothing.
     */
    private static class StickerController implements StickerView.OnStickerOperationListener {

        private final WeakReference<StickerView> stickerViewRef;
        private final LinkedList<Sticker> stickers = new LinkedList<>();

        StickerController(StickerView stickerView) {
            stickerViewRef = new WeakReference<>(stickerView);
            stickerView.setOnStickerOperationListener(this);
        }

        @Override
        public void onStickerDragFinished(@NonNull Sticker sticker) {
            // not used
        }

        @Override
        public void onStickerZoomFinished(@NonNull Sticker sticker) {
            // not used
        }

        @Override
        public void onStickerDeleted(@NonNull Sticker sticker) {
            // Keeps hasStickers and the last-sticker lookup correct after the user deletes a
            // sticker in the view.
            stickers.remove(sticker);
        }

        @Override
        public void onStickerClicked(@NonNull Sticker sticker) {
            // not used
        }

        @Override
        public void onStickerDoubleTapped(@NonNull Sticker sticker) {
            // not used
        }

        @Override
        public void onStickerFlipped(@NonNull Sticker sticker) {
            // not used
        }

        private void addTextSticker(String text, int color) {
            StickerView stickerView = stickerViewRef.get();
            if (stickerView != null) {
                TextSticker textSticker = new TextSticker(stickerView.getContext());
                textSticker.setText(text);
                textSticker.setTextColor(color);
                // Called after the text is set, so the sizing uses the final text.
                textSticker.resizeText();
                addSticker(textSticker);
            }
        }

        /**
         * Changes only the most recent sticker, and only if it is a text sticker; an empty list
         * does nothing. invalidate makes the view redraw with the new color.
         */
        private void updateLastTextColor(int color) {
            if (!stickers.isEmpty()) {
                Sticker sticker = stickers.getLast();
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    textSticker.setTextColor(color);
                    StickerView stickerView = stickerViewRef.get();
                    if (stickerView != null) {
                        stickerView.invalidate();
                    }
                }
            }
        }

        /**
         * Adds to the view and to the list together so the two stay in step; a null sticker or a
         * view that is gone adds to neither.
         */
        private void addSticker(Sticker sticker) {
            if (sticker != null) {
                StickerView stickerView = stickerViewRef.get();
                if (stickerView != null) {
                    stickerView.addSticker(sticker);
                    stickers.add(sticker);
                }
            }
        }

        private boolean hasStickers() {
            return !stickers.isEmpty();
        }
    }
}
