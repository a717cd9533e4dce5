// Stand-in for the jaydenxiao "common" MVP library (com.jaydenxiao.common); not the real library.
// What every MVP view offers its presenter: a loading state and an error tip.
package com.jaydenxiao.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
