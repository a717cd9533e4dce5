package com.draderix.pdfedit.utils;

import java.util.List;

/**
 * Receives the files found by MediaStoreHelper.
 */
public interface FileResultCallback<T> {
    void onResultCallback(List<T> result);
}
