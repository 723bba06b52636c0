/*
 * Adapts an optional Predicate to java.io.FileFilter so File.listFiles can use it; a null
 * predicate accepts every file.
 */
package com.tools.screenshot.domainmodel;

import com.android.internal.util.Predicate;

import java.io.File;
import java.io.FileFilter;

final class PredicateFileFilter implements FileFilter {
    private final Predicate predicate;

    PredicateFileFilter(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean accept(File pathname) {
        return FileOperations.matchesPredicate(predicate, pathname);
    }
}
