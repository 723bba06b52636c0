package com.tools.screenshot.viewer;

import android.content.Context;

import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the provider's models in the background and converts each one to a list item.
 */
public class AdapterItemsLoader<T> extends CachingTaskLoader<List<IItem>> {
    private final LoadProvider<T> provider;
    private boolean loaded;

    public AdapterItemsLoader(Context context, LoadProvider<T> provider) {
        super(context);
        this.provider = provider;
    }

    @Override
    public List<IItem> loadInBackground() {
        List<IItem> items = new ArrayList<>();
        for (T model : provider.load()) {
            items.add(provider.convert(model));
        }
        return items;
    }

    @Override
    public void deliverResult(List<IItem> items) {
        // Mirrors the base class: only a result delivered while started is kept.
        loaded |= isStarted() && !isReset();
        super.deliverResult(items);
    }

    /**
     * The base class only re-delivers a cached result, so the first load and reloads asked for
     * with onContentChanged start here.
     */
    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        if (takeContentChanged() || !loaded) {
            forceLoad();
        }
    }

    public interface LoadProvider<T> {
        List<T> load();

        IItem convert(T item);
    }
}
