/*
 * Checks RetryInterceptor's rule: one retry for an EOF, an EOF cause or a reset connection, with
 * other errors and a second failure reaching the caller unchanged. It also checks that
 * HttpGzipKt.compress writes data that the JDK's gzip reader restores.
 */
package com.velvovik.internal.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

public class HttpTest {
    private final Request request = new Request.Builder().url("http://localhost/").build();

    private Interceptor.Chain chainFailingWith(IOException... failures) throws IOException {
        Interceptor.Chain chain = mock(Interceptor.Chain.class);
        when(chain.request()).thenReturn(request);
        // Each call throws the next failure in turn and then returns a mock response; Mockito
        // accepts these checked exceptions because proceed declares IOException.
        when(chain.proceed(request)).thenThrow(failures).thenReturn(mock(Response.class));
        return chain;
    }

    @Test
    public void retriesOnceOnEofOnAnEofCauseAndOnConnectionReset() throws IOException {
        IOException[] errors = {
                new EOFException(),
                new IOException("stream", new EOFException()),
                new SocketException("Connection reset by peer"),
        };
        for (IOException error : errors) {
            Interceptor.Chain chain = chainFailingWith(error);
            new RetryInterceptor().intercept(chain);
            // Two calls: the failed try and its one retry.
            verify(chain, times(2)).proceed(request);
        }
    }

    @Test
    public void otherErrorsAndASecondFailureReachTheCaller() throws IOException {
        IOException other = new SocketException("Broken pipe");
        Interceptor.Chain chain = chainFailingWith(other);
        // Broken pipe is a SocketException as well, so the message decides whether to retry; after
        // one call the same instance is rethrown.
        assertSame(other, assertThrows(SocketException.class, () -> new RetryInterceptor().intercept(chain)));
        verify(chain, times(1)).proceed(request);

        IOException second = new EOFException("again");
        Interceptor.Chain failing = chainFailingWith(new EOFException(), second);
        // Two EOFs in a row: the retry's failure is thrown, so there is never a third try.
        assertSame(second, assertThrows(EOFException.class, () -> new RetryInterceptor().intercept(failing)));
    }

    @Test
    public void compressedBytesDecompressToTheInput() throws IOException {
        byte[] input = "cast settings".getBytes(StandardCharsets.UTF_8);
        byte[] compressed = HttpGzipKt.compress(input);
        // Reading through GZIPInputStream requires the standard gzip header and trailer.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(compressed))) {
            assertArrayEquals(input, in.readAllBytes());
        }
    }
}
