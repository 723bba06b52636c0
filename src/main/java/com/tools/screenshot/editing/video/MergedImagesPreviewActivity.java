/*
 * Displays a set of merged bitmaps and saves them on request, with the presenter holding the logic
 * and this activity acting as its view. The presenter is created in onCreate with the activity as
 * its MergedImagesPreviewView, and setup receives the saved state, so bitmaps can come back after
 * recreation. The presenter hands the bitmaps over through add, and the save menu item passes the
 * same MergedBitmapsView back to the presenter.
 */
package com.tools.screenshot.editing.video;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.BackNavigableActivity;

/**
 * Shows the merged images and saves them as one image.
 */
public class MergedImagesPreviewActivity extends BackNavigableActivity implements MergedImagesPreviewView {

    @BindView(R.id.merged_bitmaps)
    MergedBitmapsView mergedView;

    private MergedImagesPreviewActivityPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MergedImagesPreviewActivityPresenter(this);
        // The presenter must exist before setup runs, and saveState and saveBitmap depend on it
        // being set here.
        presenter.setup(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before the superclass saves, so it lands in the same
        // bundle that onCreate later passes to setup.
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_merged_preview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // The menu item is consumed here, so the superclass never sees a save click.
            presenter.saveBitmap(this, mergedView);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void add(Bitmap[] bitmaps, boolean landscape) {
        // The landscape flag is passed through unchanged, so the view decides how the bitmaps are
        // laid out.
        mergedView.setBitmaps(bitmaps, landscape);
    }
}
