/*
 * Adds FaqFragment to a bare AppCompatActivity and checks that clicking the question at position 1
 * inserts its answer directly below it. The list grows from 8 to 9 items, and position 2 holds a
 * text holder with the screen_rec_is_heavy string.
 */
package com.tools.screenshot.helpers.ui.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FaqFragmentTest {

    @Test
    public void aQuestionExpandsItsAnswerUnderItsSectionHeader() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FaqFragment fragment = new FaqFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // Idling lets the RecyclerView lay out and bind, so view holders exist for
        // findViewHolderForAdapterPosition.
        ShadowLooper.idleMainLooper();
        assertEquals(8, fragment.recyclerView.getAdapter().getItemCount());

        // Position 0 is the section header, so position 1 is the first question.
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(9, fragment.recyclerView.getAdapter().getItemCount());
        StickyHeaderAdapter.TextHolder answer = (StickyHeaderAdapter.TextHolder)
                fragment.recyclerView.findViewHolderForAdapterPosition(2);
        assertEquals(fragment.getString(com.tools.screenshot.R.string.screen_rec_is_heavy), answer.text.getText());
    }
}
