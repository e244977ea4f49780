package com.calrefen.online.util;

import java.io.File;

/**
 * One file part of a multipart upload: the form field name, the file, the file name sent with it
 * and its content type (null means "application/octet-stream").
 */
public class UploadFileItem {

	private final String fieldName;
	private final File file;
	private final String fileName;
	private final String contentType;

	public UploadFileItem(String fieldName, File file, String fileName, String contentType) {
		this.fieldName = fieldName;
		this.file = file;
		this.fileName = fileName;
		this.contentType = contentType;
	}

	public String getFieldName() {
		return fieldName;
	}

	public File getFile() {
		return file;
	}

	public String getFileName() {
		return fileName;
	}

	public String getContentType() {
		return contentType;
	}
}
