/*
 * Computes MD5 digests and formats them as hexadecimal text, for strings and for files. Files are
 * hashed in one of two ways: by reading 10 MB chunks or by hashing a read-only memory map.
 * checkFileMd5 compares an expected hex string with the mapped-file result, ignoring case. The
 * string and chunked-file methods return lowercase hex and byteArrayToHex returns uppercase.
 * Failures come back as null or an empty string, except that getMd5ByFile throws when the file
 * cannot be opened.
 */
package com.beltato.util.log;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
	//计算字符串的MD5（小写十六进制）
	public final static String MD5(String s) {
		if (s == null) {
			return null;
		}
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			// The bytes come from the platform default charset.
			byte[] strTemp = s.getBytes();
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The byte is sign-extended before the shift, so the mask keeps only its high
				// nibble; byte 0xA5 gives 'a' and then '5', and 16 digest bytes give 32 chars.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Writes two uppercase hex chars per byte, so {0x0F, 0xA0} gives "0FA0", and an empty array
	 * gives an empty string.
	 */
	public static String byteArrayToHex(byte[] bytes) { 
		char[] hexChars = new char[] { '0', '1', '2', '3', '4', '5', '6', '7',
				'8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char[] resultCharArray = new char[bytes.length * 2];
		int index = 0;
		for (byte b : bytes) {
			//右移四位后与0x0f取一个字节的高四位
			resultCharArray[index++] = hexChars[b >>> 4 & 0xf];
			//与0x0f取低四位
			resultCharArray[index++] = hexChars[b & 0xf];
		}

		return new String(resultCharArray);
	} 
	/**
     * 校验文件与该MD5是否相等.
     * 
     * @param apkfile 文件
     * @param md5 文件MD5字符串
     * @return boolean true:校验通过 false:校验不通过
     */
	public static boolean checkFileMd5(File apkfile, String md5) {
		try {
			// A null md5 throws here and the catch returns false. A null result from getMd5ByFile
			// after a hashing failure also ends in false through the catch.
			String temp = md5.toLowerCase();
			//取文件的md5
			String apkMd5 = getMd5ByFile(apkfile).toLowerCase();
			Log.e("csl_checkFile","文件md5:"+apkMd5);
			return temp.equals(apkMd5);
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * 获取文件的md5.
	 * 
	 * @param file 文件
	 * @return 32位小写十六进制md5，失败时返回空字符串
	 */
	public static String getFileMd5(File file) {
		java.io.RandomAccessFile accessFile = null;
		try {
			MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
			if (file == null) {
				return "";
			}
			if (!file.exists()) {
				return "";
			}

			accessFile = new java.io.RandomAccessFile(file, "r");
			// One 10 MB buffer is allocated per call and reused for every read.
			byte[] bytes = new byte[10 * 1024 * 1024];
			int length = 0;
			while ((length = accessFile.read(bytes)) != -1) {
				localMessageDigest.update(bytes, 0, length);
			}

			// BigInteger drops leading zero digits, so the loop pads the result back to 32 chars.
			// A digest whose first byte is 0x0A yields text starting "a", which is padded to start
			// "0a".
			String string = new java.math.BigInteger(1,
					localMessageDigest.digest()).toString(16);

			while (string.length() < 32) {
				string = "0" + string;
			}

			return string;
		} catch (NoSuchAlgorithmException e) {
			return "";
		} catch (java.io.FileNotFoundException e) {
			return "";
		} catch (java.io.IOException e) {
			return "";
		} finally {
			if (accessFile != null) {
				try {
					accessFile.close();
				} catch (java.io.IOException e) {
				}
			}
		}

	}
	
	public static String getMd5ByFile(File file) throws FileNotFoundException {
		String value = null;
		FileInputStream in = new FileInputStream(file);
		try {
			// Maps the whole file length at once; any failure here leaves value null, and null is
			// returned.
			MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(byteBuffer);
			value = byteArrayToHex(md5.digest());
		} catch (Exception e) {
		} finally {
			if (null != in) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return value;
	}
}
