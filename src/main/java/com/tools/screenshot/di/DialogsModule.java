/*
 * Dagger module that supplies rate and share dialog presenters built from the graph's Context,
 * plus a rate dialog builder that combines the rate presenter with an injected IntentFactory.
 */
package com.tools.screenshot.di;

import android.content.Context;

import ab.dialogs.RateDialogBuilder;
import ab.dialogs.RateViewPresenter;
import ab.dialogs.ShareViewPresenter;
import ab.utils.intents.IntentFactory;
import dagger.Module;
import dagger.Provides;

/**
 * The rate and share dialogs of the ab library.
 */
@Module
public class DialogsModule {

    /**
     * Unscoped, so Dagger creates a new presenter for each injection.
     */
    @Provides
    RateViewPresenter rateViewPresenter(Context context) {
        return new RateViewPresenter(context);
    }

    @Provides
    ShareViewPresenter shareViewPresenter(Context context) {
        return new ShareViewPresenter(context);
    }

    /**
     * Dagger resolves the presenter argument through rateViewPresenter above.
     */
    @Provides
    RateDialogBuilder builderRateDialog(RateViewPresenter rateViewPresenter, IntentFactory intentFactory) {
        return new RateDialogBuilder(rateViewPresenter, intentFactory);
    }
}
