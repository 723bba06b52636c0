package com.tools.screenshot.editing.image;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.graphics.CanvasView;
import com.pavelsikun.vintagechroma.ChromaDialog;
import com.pavelsikun.vintagechroma.IndicatorMode;
import com.pavelsikun.vintagechroma.OnColorSelectedListener;
import com.pavelsikun.vintagechroma.colormode.ColorMode;
import com.tools.screenshot.R;

/**
 * Edit screen that draws free-hand strokes over the loaded image.
 */
public class DrawFragment extends EditFragment {

    interface OnDrawValueChangedListener {
        void onValueChanged(int value);
    }

    @BindView(R.id.bitmap)
    ImageView imageView;
    @BindView(R.id.canvas_view)
    CanvasView canvasView;

    private Bitmap bitmap;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_draw, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        canvasView.setBaseColor(Color.TRANSPARENT);
        canvasView.setPaintStrokeColor(Color.RED);
        canvasView.setPaintStrokeWidth(10f);
    }

    void setColor(int color) {
        canvasView.setPaintStrokeColor(color);
    }

    void setStrokeWidth(int width) {
        canvasView.setPaintStrokeWidth(width);
    }

    @OnClick(R.id.draw_menu)
    void showMenu(View anchor) {
        PopupMenu menu = new PopupMenu(getActivity(), anchor);
        menu.inflate(R.menu.fragment_draw);
        menu.setOnMenuItemClickListener(new DrawMenuItemClickListener(this));
        menu.show();
    }

    boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.draw_color) {
            final OnDrawValueChangedListener listener = new DrawColorListener(this);
            new ChromaDialog.Builder()
                    .initialColor(canvasView.getPaintStrokeColor())
                    .colorMode(ColorMode.RGB)
                    .indicatorMode(IndicatorMode.DECIMAL)
                    .onColorSelected(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int color) {
                            listener.onValueChanged(color);
                        }
                    })
                    .create()
                    .show(getActivity().getSupportFragmentManager(), null);
        } else if (id == R.id.draw_stroke_width) {
            View view = View.inflate(getActivity(), R.layout.dialog_seek_bar, null);
            SeekBar seekBar = view.findViewById(R.id.seek_bar);
            seekBar.setProgress((int) canvasView.getPaintStrokeWidth());
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.stroke_width)
                    .setView(view)
                    .setPositiveButton(android.R.string.ok,
                            new DrawSeekBarClickListener(new DrawStrokeListener(this), seekBar))
                    .show();
        } else if (id == R.id.draw_undo) {
            canvasView.undo();
        } else if (id == R.id.draw_redo) {
            canvasView.redo();
        } else if (id == R.id.draw_clear) {
            canvasView.clear();
        } else {
            return false;
        }
        return true;
    }

    static void onSeekBarDialogClick(OnDrawValueChangedListener listener, SeekBar seekBar,
            DialogInterface dialog, int which) {
        listener.onValueChanged(Math.max(1, seekBar.getProgress()));
        dialog.dismiss();
    }

    /**
     * The image is shown centred and unscaled, so the strokes are laid over it at the offset
     * between the canvas and the image.
     */
    @Override
    @Nullable
    Bitmap captureBitmap() {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap strokes = canvasView.getBitmap();
        if (strokes != null) {
            new Canvas(result).drawBitmap(strokes,
                    (result.getWidth() - strokes.getWidth()) / 2f,
                    (result.getHeight() - strokes.getHeight()) / 2f, null);
            strokes.recycle();
        }
        return result;
    }

    @NonNull
    @Override
    View getTargetView() {
        return canvasView;
    }

    @Override
    void displayBitmap(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    @Override
    boolean hasContent() {
        return canvasView.hasStrokes();
    }
}
