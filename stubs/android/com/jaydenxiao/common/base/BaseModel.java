// Stand-in for the jaydenxiao "common" MVP library (com.jaydenxiao.common); not the real library.
// Marker type for the models of the MVP screens.
package com.jaydenxiao.common.base;

public interface BaseModel {
}
