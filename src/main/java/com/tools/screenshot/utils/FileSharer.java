package com.tools.screenshot.utils;

import android.app.Activity;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.IntentFactory;

import javax.inject.Inject;

import app.doodle.common.utils.ContextUtils;

/**
 * Shares an image file through the share intent of {@link IntentFactory}.
 */
public class FileSharer {

    private final IntentFactory intentFactory;

    @Inject
    public FileSharer(IntentFactory intentFactory) {
        this.intentFactory = intentFactory;
    }

    /**
     * @return true when the share chooser was started
     */
    public boolean shareImage(Activity activity, String imagePath, boolean isPremiumUser) {
        return ContextUtils.startActivity(activity, intentFactory.share(new Image(imagePath), isPremiumUser));
    }
}
