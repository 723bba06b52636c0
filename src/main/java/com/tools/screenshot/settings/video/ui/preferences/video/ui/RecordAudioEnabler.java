/*
 * Callback whose doIt ticks the record_audio preference through the fragment's checkRecordAudio;
 * the fragment hands it to its host activity's record-audio permission check.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import com.tools.screenshot.ui.common.Function;

final class RecordAudioEnabler implements Function {

    private final VideoOptionsSettingsFragment fragment;

    RecordAudioEnabler(VideoOptionsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doIt() {
        fragment.checkRecordAudio();
    }
}
