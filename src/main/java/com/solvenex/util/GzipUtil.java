/*
 * Gzip-compresses data in memory by streaming it through a GZIPOutputStream in chunks of up to
 * 1024 bytes.
 */
package com.solvenex.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    private static final CharSequence suffix = ".bz2";

    public GzipUtil() {
    }

    public static void gzipStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);

        try {
            byte[] data = new byte[1024];

            while (true) {
                // read returns -1 at end of input and may return fewer than 1024 bytes, so only
                // that count is written.
                int temp = inputStream.read(data, 0, data.length);
                if (temp == -1) {
                    break;
                }

                gzipOutputStream.write(data, 0, temp);
            }

            // finish writes the gzip trailer; if an earlier step throws, the trailer may never be
            // written.
            gzipOutputStream.finish();
        } catch (Exception e) {
            // 压缩出错时忽略，只关闭流
        } finally {
            // Closing the gzip stream also closes the stream it wraps.
            gzipOutputStream.close();
        }
    }

    public static byte[] gzip(byte[] data) throws IOException {
        byte[] b = null;
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        GzipUtil.gzipStream(inputStream, outputStream);
        // The bytes are read after gzipStream has closed its stream, so they include the complete
        // gzip output.
        b = outputStream.toByteArray();
        outputStream.flush();
        outputStream.close();
        inputStream.close();
        return b;
    }
}
