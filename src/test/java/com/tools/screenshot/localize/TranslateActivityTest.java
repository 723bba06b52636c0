/*
 * Starts TranslateActivity and searches the whole window's view tree for views whose text contains
 * the translate_invitation string. Exactly one view may match.
 */
package com.tools.screenshot.localize;

import android.view.View;

import com.tools.screenshot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {

    @Test
    public void showsTheInvitation() {
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found,
                activity.getString(R.string.translate_invitation), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
