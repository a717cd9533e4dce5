// Stand-in for the jaydenxiao "common" MVP library (com.jaydenxiao.common); not the real library.
// An error answer of the server; its message is what the user is shown.
package com.jaydenxiao.common.baserx;

public class ApiException extends RuntimeException {
    private final String code;

    public ApiException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
