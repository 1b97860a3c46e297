/*
 * Hashes a string into a hex digest. The string's bytes, in the platform default charset, go
 * through a MessageDigest for the named algorithm. getMessageCode chains the SHA1 step with
 * hexString and returns lowercase hex, or an empty string when the algorithm is unavailable.
 */
package com.sytalix.finance.tools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Description:报文工具类
 */
public class MessageUtil
{
	public MessageUtil()
	{

	}

	/**
	 * 得到数据摘要
	 * 
	 * @param input
	 * @return
	 * @throws NoSuchAlgorithmException
	 */
	public static byte[] eccrypt(String input, String algorithm)
			throws NoSuchAlgorithmException
	{
		// 报文摘要
		MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
		// 数据区摘要运算
		messageDigest.update(input.getBytes());
		// 返回数据摘要
		return messageDigest.digest();
	}

	/**
	 * SHA1摘要
	 * 
	 * @param input
	 * @return
	 * @throws NoSuchAlgorithmException
	 */
	public static byte[] eccryptSHA1(String input)
			throws NoSuchAlgorithmException
	{
		return eccrypt(input, "SHA1");
	}

	public static String hexString(byte[] bytes)
	{
		StringBuffer md5str = new StringBuffer();
		// 把数组每一字节换成16进制连成字符串
		int digital;
		for (int i = 0; i < bytes.length; i++)
		{
			digital = bytes[i];

			// A negative byte such as -1 becomes 255 and prints as ff; without this, toHexString
			// would print the sign-extended ffffffff.
			if (digital < 0)
			{
				digital += 256;
			}
			// Values below 16 get a leading zero so every byte takes two characters, e.g. 10 gives
			// 0a.
			if (digital < 16)
			{
				md5str.append("0");
			}
			md5str.append(Integer.toHexString(digital));
		}
		return md5str.toString();
	}

	/**
	 * 得到数据摘要码
	 */
	public static String getMessageCode(String input)
	{
		try
		{
			byte[] bytes = eccryptSHA1(input);
			String digest = hexString(bytes);
			return digest;
		} catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}

		return "";
	}

}
