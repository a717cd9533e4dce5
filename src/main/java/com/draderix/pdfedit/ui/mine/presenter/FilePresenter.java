/*
 * Implements FileContract.Presenter with no methods, adding nothing to BasePresenter.
 */
package com.draderix.pdfedit.ui.mine.presenter;

import com.draderix.pdfedit.ui.mine.contract.FileContract;

public class FilePresenter extends FileContract.Presenter {
}
