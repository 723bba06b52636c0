/*
 * Supplies the FilePicker binding by passing an NnfFilePicker from its provider to
 * FilePickerModule.filePicker. The module therefore decides which picker the rest of the app
 * receives. Both get() and the static proxy turn a null result from the module into a
 * NullPointerException.
 */
package com.tools.screenshot.picker.file;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilePickerModule_FilePickerFactory implements Factory<FilePicker> {
  private final FilePickerModule module;
  private final Provider<NnfFilePicker> nnfFilePickerProvider;

  public FilePickerModule_FilePickerFactory(
      FilePickerModule module, Provider<NnfFilePicker> nnfFilePickerProvider) {
    this.module = module;
    this.nnfFilePickerProvider = nnfFilePickerProvider;
  }

  @Override
  public FilePicker get() {
    // The NnfFilePicker provider is queried on each call. NnfFilePicker is marked @Singleton, so a
    // scoped provider hands back the same instance each time.
    return Preconditions.checkNotNull(
        module.filePicker(nnfFilePickerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FilePickerModule_FilePickerFactory create(
      FilePickerModule module, Provider<NnfFilePicker> nnfFilePickerProvider) {
    // Stores the module and provider without calling either.
    return new FilePickerModule_FilePickerFactory(module, nnfFilePickerProvider);
  }

  /** Proxies {@link FilePickerModule#filePicker(NnfFilePicker)}. */
  public static FilePicker proxyFilePicker(FilePickerModule instance, NnfFilePicker nnfFilePicker) {
    return Preconditions.checkNotNull(
        instance.filePicker(nnfFilePicker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
