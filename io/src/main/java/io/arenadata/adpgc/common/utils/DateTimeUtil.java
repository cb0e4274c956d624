/*
 * Sets a time zone on each date sub-format of a MessageFormat, changing that instance in place and
 * returning it.
 */
package io.arenadata.adpgc.common.utils;

import java.text.Format;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DateTimeUtil {

	private DateTimeUtil() {}
	
	@SuppressWarnings("squid:S4663")
	public static MessageFormat setTimeZone(MessageFormat mf, TimeZone tz) {
		// getFormats copies only the array, not its elements, so setting the zone here changes
		// mf's own date formats.
		for (Format format : mf.getFormats()) {
			if (format instanceof SimpleDateFormat) {
				SimpleDateFormat df = (SimpleDateFormat) format;
				df.setTimeZone(tz);
			}
		}
		
		return mf;
	}

}
