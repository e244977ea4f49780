/*
 * Checks the login message format through MsgUtil: a built request must serialize with head action
 * LOG_IN and body keys phone and password, and a reply whose body status is an error name must
 * parse to that enum.
 */
package com.ixtelin.client.model.message;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtelin.client.model.util.MsgUtil;

import org.junit.Test;

public class LoginMessageTest {

	@Test
	public void requestCarriesActionAndBodyKeysTheServerReads() {
		// Built as LoginServiceImpl builds it.
		LoginReqHead head = new LoginReqHead("1.0", "tx-1", "20150526165346", null);
		LoginReq req = new LoginReq(head, new LoginReqBody("13800000000", "secret"));

		// Parsing into a Gson tree checks key names and values, not the layout of the string.
		JsonObject json = JsonParser.parseString(MsgUtil.obj2Str(req)).getAsJsonObject();

		// No argument carries LOG_IN, so the request classes themselves must set the action.
		assertEquals("LOG_IN", json.getAsJsonObject("head").get("action").getAsString());
		JsonObject body = json.getAsJsonObject("body");
		assertEquals("13800000000", body.get("phone").getAsString());
		assertEquals("secret", body.get("password").getAsString());
	}

	@Test
	public void replyWithErrorStatusParsesToThatStatus() {
		String text = "{\"head\":{\"status\":\"OK\",\"transActionId\":\"tx-1\"},"
				+ "\"body\":{\"status\":\"MOBILE_LOG_IN_VERIFY_ERROR\"}}";

		// The head status is OK, but the body carries the error, and the body's status is what is
		// checked.
		LoginResp resp = MsgUtil.str2Obj(text, LoginResp.class);

		assertEquals(RespBody.RespBodyStatus.MOBILE_LOG_IN_VERIFY_ERROR, resp.getBody().getStatus());
	}
}
