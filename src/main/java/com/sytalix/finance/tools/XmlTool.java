/*
 * Pull-parses an XML asset file. The result has one empty string for each closing beauty element,
 * so the list size equals the number of those elements. The text inside name and age elements is
 * skipped.
 */
package com.sytalix.finance.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class XmlTool {

	public XmlTool() {
	}

	public List<String> parse(Context context, String fileName) throws Exception {
		List<String> stuList = null;
		InputStream local_inputStream = null;
		AssetManager assetManager = context.getAssets();
		// The asset is opened before the try, so a failed open leaves no stream to close.
		local_inputStream = assetManager.open(fileName);
		try {
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(local_inputStream, "UTF-8");// 为Pull解释器设置要解析的XML数据
		int event = pullParser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
				case XmlPullParser.START_DOCUMENT:
					// The list is created at START_DOCUMENT, before any element can be added.
					stuList = new ArrayList<String>();
					break;

				case XmlPullParser.START_TAG:
					if (pullParser.getName().equals("beauty")) {
					} else if (pullParser.getName().equals("name")) {
						// next moves onto the element's text. The loop's own next then advances
						// past that text.
						pullParser.next();
					} else if (pullParser.getName().equals("age")) {
						pullParser.next();
					}
					break;

				case XmlPullParser.END_TAG:
					if (pullParser.getName().equals("beauty")) {
						stuList.add("");
					}

					break;
			}

			event = pullParser.next();
		}

		return stuList;
		} finally {
			// Closes the stream even when parsing throws.
			local_inputStream.close();
		}
	}

}
