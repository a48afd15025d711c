/* Stand-in for Huawei HMS framework common (com.huawei.hms.framework, not served by the Maven registry): maps a
 * network exception to a report error code. */
package com.huawei.hms.framework.common;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import javax.net.ssl.SSLException;

public final class ExceptionCode {
    public static final int NETWORK_IO_EXCEPTION = 1;
    public static final int CONNECT_FAILED = 2;
    public static final int UNABLE_TO_RESOLVE_HOST = 3;
    public static final int READ_ERROR = 4;
    public static final int SSL_EXCEPTION = 5;
    public static final int INTERRUPT_EXCEPTION = 6;
    public static final int CHECK_FAILED = 0;

    private ExceptionCode() {
    }

    public static int getErrorCodeFromException(Exception e) {
        if (e instanceof SocketTimeoutException) return READ_ERROR;
        if (e instanceof InterruptedIOException) return INTERRUPT_EXCEPTION;
        if (e instanceof UnknownHostException) return UNABLE_TO_RESOLVE_HOST;
        if (e instanceof ConnectException) return CONNECT_FAILED;
        if (e instanceof SSLException) return SSL_EXCEPTION;
        if (e instanceof IOException) return NETWORK_IO_EXCEPTION;
        return CHECK_FAILED;
    }
}
