/*
 * Builds a multipart/form-data POST body by hand and sends it over one HttpURLConnection. The body
 * holds the text fields first, then each file part copied in 4096-byte chunks, then the closing
 * delimiter. The status is read only after the body is flushed and closed, and the connection is
 * disconnected in the outer finally on every path, including when a write or the status check
 * throws.
 */
package com.calrefen.online.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Posts text fields and files as one multipart/form-data request.
 */
public class HttpUploader {

	private static final String LINE_END = "\r\n";
	private static final String PREFIX = "--";

	/**
	 * params may be null. Null slots in files are skipped, so a sparse array can be passed.
	 * Returns the reply body; any status other than 200 throws IOException.
	 */
	public static String upload(String actionUrl, Map<String, String> params,
			UploadFileItem[] files) throws IOException {
		// Every delimiter in the body is "--" plus this value, so it must match the boundary named
		// in the Content-Type header below.
		String boundary = "----" + System.currentTimeMillis();
		HttpURLConnection conn = (HttpURLConnection) new URL(actionUrl).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					StringBuilder sb = new StringBuilder();
					sb.append(PREFIX).append(boundary).append(LINE_END);
					sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey())
							.append("\"").append(LINE_END);
					sb.append("Content-Type: text/plain; charset=UTF-8").append(LINE_END);
					sb.append(LINE_END);
					// The CRLF after the value ends this part, so the next "--" delimiter starts
					// on its own line.
					sb.append(entry.getValue()).append(LINE_END);
					out.write(sb.toString().getBytes("UTF-8"));
				}
			}
			if (files != null) {
				for (UploadFileItem item : files) {
					if (item == null) {
						continue;
					}
					String contentType = item.getContentType() != null ? item.getContentType()
							: "application/octet-stream";
					StringBuilder sb = new StringBuilder();
					sb.append(PREFIX).append(boundary).append(LINE_END);
					sb.append("Content-Disposition: form-data; name=\"").append(item.getFieldName())
							.append("\"; filename=\"").append(item.getFileName()).append("\"")
							.append(LINE_END);
					sb.append("Content-Type: ").append(contentType).append(LINE_END);
					sb.append(LINE_END);
					out.write(sb.toString().getBytes("UTF-8"));
					// Each file stream is closed in its own finally, so a failed read still
					// releases it before the exception leaves upload.
					InputStream in = new FileInputStream(item.getFile());
					try {
						byte[] buffer = new byte[4096];
						int len;
						while ((len = in.read(buffer)) != -1) {
							out.write(buffer, 0, len);
						}
					} finally {
						in.close();
					}
					// This CRLF separates the raw file bytes from the next delimiter.
					out.write(LINE_END.getBytes("UTF-8"));
				}
			}
			// The extra "--" after the boundary marks the last part, e.g. boundary B gives
			// "--B--\r\n".
			out.write((PREFIX + boundary + PREFIX + LINE_END).getBytes("UTF-8"));
			out.flush();
			out.close();

			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("upload failed: HTTP " + code);
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			try {
				byte[] buffer = new byte[1024];
				int len;
				while ((len = is.read(buffer)) != -1) {
					reply.write(buffer, 0, len);
				}
			} finally {
				is.close();
			}
			// Decoding only after every chunk is collected keeps multibyte UTF-8 characters split
			// across two 1024-byte reads intact.
			return reply.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
