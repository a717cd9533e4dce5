// Stand-in for the jaydenxiao "common" MVP library (com.jaydenxiao.common); not the real library.
// An error answer of the server; its message is what the user is shown.
package com.jaydenxiao.common.baserx;

public class ApiException extends RuntimeException {
    /**
     * code: the server's code for the error; nothing reads it.
     */
    public ApiException(String message, String code) {
        super(message);
    }
}
