/*
 * Tests MsgUtil's JSON conversion: null, blank or truncated text gives null instead of an
 * exception, status names map to the RespBody enum, and a Date reads and writes as "yyyy-MM-dd
 * HH:mm:ss".
 */
package com.ixtelin.client.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixtelin.client.model.message.RespBody;

import java.util.Date;

import org.junit.Test;

public class MsgUtilTest {

	/**
	 * A Date field lets the round trip test MsgUtil's date format in both directions.
	 */
	static class Stamp {
		Date time;
	}

	@Test
	public void blankOrMalformedTextGivesNull() {
		assertNull(MsgUtil.str2Obj(null, RespBody.class));
		assertNull(MsgUtil.str2Obj("   ", RespBody.class));
		assertNull(MsgUtil.str2Obj("{\"status\":", RespBody.class));
	}

	@Test
	public void statusNameParsesToTheEnum() {
		RespBody body = MsgUtil.str2Obj("{\"status\":\"ISUPED\"}", RespBody.class);
		assertEquals(RespBody.RespBodyStatus.ISUPED, body.getStatus());
	}

	@Test
	public void dateRoundTripsInSecondsFormat() {
		Stamp stamp = MsgUtil.str2Obj("{\"time\":\"2015-05-26 16:53:46\"}", Stamp.class);
		String json = MsgUtil.obj2Str(stamp);
		// Equal output shows that no precision or time zone shift is added between parsing and
		// writing.
		assertEquals("{\"time\":\"2015-05-26 16:53:46\"}", json);
	}
}
