// Stand-in for the youth Banner 1.x library (com.youth.banner); not the real library.
package com.youth.banner.listener;

/**
 * Told which page of the banner was clicked.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
