/*
 * Supplies one ViewModelProvider.Factory backed by the map of view model classes to providers.
 * Each create call returns whatever the chosen provider's get gives.
 */
package com.tools.screenshot.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;

/**
 * The {@link ViewModelProvider.Factory} of every screen, over the map of view model providers.
 */
@Module
public class ViewModelModule {

    @Provides
    ViewModelProvider.Factory factory(final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                Provider<ViewModel> creator = creators.get(modelClass);
                if (creator == null) {
                    // With no exact key, the first entry whose class is a subtype of the requested
                    // one is used. For example, a request for a base class gets a registered
                    // subclass, and map iteration order decides among several matches.
                    for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                        if (modelClass.isAssignableFrom(entry.getKey())) {
                            creator = entry.getValue();
                            break;
                        }
                    }
                }
                // A class with neither an exact nor a subtype entry fails here rather than
                // returning null.
                if (creator == null) {
                    throw new IllegalArgumentException("unknown model class " + modelClass);
                }
                return (T) creator.get();
            }
        };
    }
}
