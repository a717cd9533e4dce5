/*
 * Implements FileContract.Model with no methods, since that interface declares none.
 */
package com.draderix.pdfedit.ui.mine.model;

import com.draderix.pdfedit.ui.mine.contract.FileContract;

public class FileModel implements FileContract.Model {
}
