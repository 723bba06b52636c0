/*
 * Robolectric tests of billing when no store billing service answers. The view model's config
 * LiveData delivers null and the user counts as not premium. The purchase screen shows the
 * unavailable toast with its buy button disabled, and it finishes with RESULT_OK only when the
 * purchase event names its own sku.
 */
package com.tools.screenshot.monetization;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;

import com.tools.screenshot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.tools.screenshot.viewer.ViewerTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Test
    public void withoutStoreBillingAnswersUnpaid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BillingViewModel viewModel = new BillingViewModel(context, new BillingHandler(context));
        List<BillingConfig> answers = new ArrayList<>();
        viewModel.getBillingConfig().observeForever((Observer<BillingConfig>) answers::add);
        // Waits until the observer has recorded a value, because the list stays empty until the
        // LiveData delivers one and get(0) would throw.
        await(() -> !answers.isEmpty());
        assertNull(answers.get(0));
        assertFalse(viewModel.isPremiumUser());
    }

    @Test
    public void purchaseScreenReturnsOkOnlyForPremiumPurchase() {
        GoPremiumActivity activity = Robolectric.buildActivity(GoPremiumActivity.class).setup().get();
        assertEquals(activity.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.buyButton.isEnabled());

        // A purchase event for a different product id must leave the screen open.
        activity.billingHandler.eventsListener.onProductPurchased("other", null);
        assertFalse(activity.isFinishing());

        activity.billingHandler.eventsListener.onProductPurchased(activity.sku, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
