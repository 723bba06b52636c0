/*
 * Binds the FilePicker interface to NnfFilePicker for injection.
 */
package com.tools.screenshot.picker.file;

import dagger.Module;
import dagger.Provides;

@Module
public class FilePickerModule {
  @Provides FilePicker filePicker(NnfFilePicker picker) {
    return picker;
  }
}
