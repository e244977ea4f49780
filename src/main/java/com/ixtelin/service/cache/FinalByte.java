package com.ixtelin.service.cache;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A small byte cache in files under the app's cache dir. Each key has one file, named by the MD5
 * of the key, holding the expiry time (ms) followed by the data.
 */
public class FinalByte {

	private static final String DIR_NAME = "finalbyte";

	private static FinalByte instance = null;

	private File dir;

	private FinalByte(File dir) {
		this.dir = dir;
	}

	public static synchronized FinalByte create(Context context) {
		if (instance == null) {
			instance = new FinalByte(new File(context.getCacheDir(), DIR_NAME));
		}
		return instance;
	}

	/**
	 * Returns the data stored under key, or null when there is none or it has expired (an expired
	 * file is deleted).
	 */
	public synchronized byte[] getContentFromCache(String key) {
		File file = getFile(key);
		if (!file.exists()) {
			return null;
		}
		DataInputStream in = null;
		try {
			in = new DataInputStream(new FileInputStream(file));
			long expiresAt = in.readLong();
			if (System.currentTimeMillis() > expiresAt) {
				in.close();
				in = null;
				file.delete();
				return null;
			}
			byte[] data = new byte[(int) (file.length() - 8)];
			in.readFully(data);
			return data;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Stores data under key until expiresAtMillis, replacing what was there.
	 */
	public synchronized void addContentToCache(String key, byte[] data, long expiresAtMillis) {
		if (!dir.exists()) {
			dir.mkdirs();
		}
		DataOutputStream out = null;
		try {
			out = new DataOutputStream(new FileOutputStream(getFile(key)));
			out.writeLong(expiresAtMillis);
			out.write(data);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private File getFile(String key) {
		return new File(dir, md5(key));
	}

	private static String md5(String key) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(key.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < digest.length; i++) {
				String hex = Integer.toHexString(digest[i] & 0xff);
				if (hex.length() == 1) {
					sb.append('0');
				}
				sb.append(hex);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

}
