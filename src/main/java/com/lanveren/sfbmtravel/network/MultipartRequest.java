/*
 * Builds a multipart/form-data POST body by hand: one part for each text parameter, then an
 * optional PNG file part, then the closing boundary. It reuses GsonRequest for sending and for
 * parsing the reply with Gson. Because it overrides getBody, the text parameters travel as parts
 * rather than as a form-encoded body. createBoundary builds the boundary once from the clock, and
 * the content type header and every separator share it.
 */
package com.lanveren.sfbmtravel.network;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class MultipartRequest<T> extends GsonRequest<T> {

    private static final String UPLOAD_KEY = "upload";
    private static final String DEFAULT_FILE_NAME = "new_image.png";
    private static final String CONTENT_TYPE_PNG = "image/png";
    private static final String MULTIPART_TYPE = "multipart/form-data";
    /**
     * Static, so it is computed once per class load and shared by every request. getBodyContentType() and the part
     * separators must use this same value.
     */
    private static final String BOUNDARY = createBoundary();
    private static final String BOUNDARY_LINE = "--" + BOUNDARY;
    private static final String BOUNDARY_END = "--" + BOUNDARY + "--";

    private final Map<String, String> textParams;
    private byte[] fileData;
    private String fileName = DEFAULT_FILE_NAME;

    public MultipartRequest(String url, Class<T> clazz, Map<String, String> textParams,
                            byte[] fileData, String fileName, Response.Listener<T> listener,
                            Response.ErrorListener errorListener) {
        // Method 1 is Volley's POST.
        super(1, url, clazz, textParams, listener, errorListener);
        this.fileName = fileName;
        this.textParams = textParams;
        this.fileData = fileData;
    }

    /**
     * The boundary announced here must match the one written in getBody(), or the parts cannot be split.
     */
    @Override
    public String getBodyContentType() {
        StringBuilder builder = new StringBuilder();
        builder.append(MULTIPART_TYPE)
                .append("; boundary=")
                .append(BOUNDARY);
        return builder.toString();
    }

    @Override
    public byte[] getBody() {
        // If a write throws, the stack trace is printed and whatever was written so far is still
        // returned as the body.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            writeTextParts(baos);
            writeFilePart(baos);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Logger.infoWithTag("DDD", "--------- baos.size = " + baos.size());

        return baos.toByteArray();
    }

    /**
     * Each entry becomes a part: the boundary line, a content-disposition header naming the key, a
     * blank line, then the value and CRLF. The map and its values must be non-null, because
     * entrySet and toString are called on them. getBytes encodes with the platform default
     * charset.
     */
    private void writeTextParts(ByteArrayOutputStream baos) throws IOException {
        // populate text payload
        Map<String, String> params = textParams;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            StringBuilder builder = new StringBuilder(10);
            builder.setLength(0);
            builder.append(BOUNDARY_LINE).append("\r\n");
            builder.append("content-disposition: form-data; name=\"")
                    .append(key).append("\"\r\n\r\n");
            builder.append(entry.getValue().toString()).append("\r\n");
            byte[] bytes = builder.toString().getBytes();
            try {
                baos.write(bytes);
            } catch (IOException e) {
                throw e;
            }
        }
    }

    /**
     * Writes no file part when fileData is null. The closing boundary always ends the body.
     */
    private void writeFilePart(OutputStream baos) throws IOException {
        if (fileData != null) {
            // describe file part
            StringBuilder builder = new StringBuilder();
            builder.append(BOUNDARY_LINE).append("\r\n");
            builder.append("content-disposition: form-data; name=\"")
                    .append(UPLOAD_KEY)
                    .append("\"; filename=\"").append(fileName).append("\"\r\n");
            builder.append("Content-Type: ").append(CONTENT_TYPE_PNG).append("\r\n\r\n");
            baos.write(builder.toString().getBytes());
            // The file bytes are written unchanged. The CRLF after them separates the data from
            // the closing boundary.
            baos.write(fileData);
            baos.write("\r\n".getBytes());
        }
        baos.write(BOUNDARY_END.getBytes());
    }

    /**
     * Appends 15 characters after the fixed prefix, one for each t from 1 to 15. The clock value
     * plus t, taken modulo 3, picks the kind of character: an upper-case letter, a lower-case
     * letter or a digit. For example, time % 3 == 0 with time % 26 == 2 gives 65 + 2, the letter
     * C.
     */
    static String createBoundary() {
        StringBuffer sb = new StringBuffer();
        sb.append("----WebKitFormBoundary");
        for (int t = 1; t < 16; t++) {
            long time = System.currentTimeMillis() + t;
            if (time % 3 == 0) {
                sb.append((char) (int) (time % 26 + 65));
            } else if (time % 3 == 1) {
                sb.append((char) (int) (time % 26 + 97));
            } else {
                // the remainder is an int, so a digit 0-8 is appended
                sb.append((char) (int) (time) % 9);
            }
        }
        return sb.toString();
    }
}
