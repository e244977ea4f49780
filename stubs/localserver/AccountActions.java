/*
 * Stands in for the app's backend: the account actions (VERIFY_MOBILE, REGISTER, LOG_IN,
 * THIRD_LOGIN, MODIFY_PSD, RETRIEVE_PSD, USER, USER_MODIFY, BIND_PUSH) of the local server.
 */
package localserver;

import com.ixtelin.client.model.enumeration.MobileResultEnum;
import com.ixtelin.client.model.message.BindPushReq;
import com.ixtelin.client.model.message.BindPushReqBody;
import com.ixtelin.client.model.message.BindPushResp;
import com.ixtelin.client.model.message.BindPushRespBody;
import com.ixtelin.client.model.message.LoginReq;
import com.ixtelin.client.model.message.LoginReqBody;
import com.ixtelin.client.model.message.LoginResp;
import com.ixtelin.client.model.message.LoginRespBody;
import com.ixtelin.client.model.message.ModifyPsdReq;
import com.ixtelin.client.model.message.ModifyPsdReqBody;
import com.ixtelin.client.model.message.ModifyPsdResp;
import com.ixtelin.client.model.message.ModifyPsdRespBody;
import com.ixtelin.client.model.message.RegisterReq;
import com.ixtelin.client.model.message.RegisterReqBody;
import com.ixtelin.client.model.message.RegisterResp;
import com.ixtelin.client.model.message.RegisterRespBody;
import com.ixtelin.client.model.message.ReqHead.ActionType;
import com.ixtelin.client.model.message.RespBody.RespBodyStatus;
import com.ixtelin.client.model.message.RetrievePsdReq;
import com.ixtelin.client.model.message.RetrievePsdReqBody;
import com.ixtelin.client.model.message.RetrievePsdResp;
import com.ixtelin.client.model.message.RetrievePsdRespBody;
import com.ixtelin.client.model.message.ThirdLoginReq;
import com.ixtelin.client.model.message.ThirdLoginReqBody;
import com.ixtelin.client.model.message.ThirdLoginResp;
import com.ixtelin.client.model.message.ThirdLoginRespBody;
import com.ixtelin.client.model.message.UserModifyReq;
import com.ixtelin.client.model.message.UserModifyReqBody;
import com.ixtelin.client.model.message.UserModifyResp;
import com.ixtelin.client.model.message.UserModifyRespBody;
import com.ixtelin.client.model.message.UserReq;
import com.ixtelin.client.model.message.UserResp;
import com.ixtelin.client.model.message.UserRespBody;
import com.ixtelin.client.model.message.VerifyMobileReq;
import com.ixtelin.client.model.message.VerifyMobileResp;
import com.ixtelin.client.model.message.VerifyMobileRespBody;
import com.ixtelin.client.model.pojo.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import localserver.LocalServer.Call;
import localserver.LocalServer.Fail;

class AccountActions {

	/** The reply to the action, or null when it is not an account action. */
	static Object handle(ActionType action, Call c) {
		State st = c.state;
		switch (action) {
		case VERIFY_MOBILE: {
			String mobile = c.parse(VerifyMobileReq.class).getBody().getMobile();
			VerifyMobileRespBody r = new VerifyMobileRespBody();
			r.setResultEnum(st.userByPhone(mobile) == null ? MobileResultEnum.NOT_REGISTER
					: MobileResultEnum.REGISTERED);
			return c.reply(VerifyMobileResp.class, r);
		}
		case REGISTER: {
			RegisterReqBody b = c.parse(RegisterReq.class).getBody();
			if (isEmpty(b.getPhone()) || isEmpty(b.getPassword())) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			if (st.userByPhone(b.getPhone()) != null) {
				throw new Fail(RespBodyStatus.MOBILE_REGISTERWD_ERROR);
			}
			if (isEmpty(b.getVerifyCode())) {
				throw new Fail(RespBodyStatus.VERIFY_CODE_NULL_ERROR);
			}
			User u = new User();
			u.setId(st.newId());
			u.setPhone(b.getPhone());
			u.setPassword(b.getPassword());
			st.users.add(u);
			st.welcome(u);
			c.bind(u.getId());
			RegisterRespBody r = new RegisterRespBody();
			r.setUser(State.copy(u, User.class));
			return c.reply(RegisterResp.class, r);
		}
		case LOG_IN: {
			LoginReqBody b = c.parse(LoginReq.class).getBody();
			User u = st.userByPhone(b.getPhone());
			if (u == null) {
				throw new Fail(RespBodyStatus.MOBILE_UN_REGISTER);
			}
			if (u.getPassword() == null || !u.getPassword().equals(b.getPassword())) {
				throw new Fail(RespBodyStatus.MOBILE_LOG_IN_VERIFY_ERROR);
			}
			if (st.frozen.contains(Integer.valueOf(u.getId()))) {
				throw new Fail(RespBodyStatus.MOBILE_FREEZED);
			}
			c.bind(u.getId());
			LoginRespBody r = new LoginRespBody();
			r.setUser(State.copy(u, User.class));
			return c.reply(LoginResp.class, r);
		}
		case THIRD_LOGIN: {
			ThirdLoginReqBody b = c.parse(ThirdLoginReq.class).getBody();
			if (isEmpty(b.getThirdId())) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			String key = b.getThirdType() + ":" + b.getThirdId();
			Integer id = st.thirdLogins.get(key);
			User u = id == null ? null : st.user(id.intValue());
			if (u == null) {
				u = new User();
				u.setId(st.newId());
				u.setNickname(b.getNickname());
				u.setHeadshow(b.getHeadshow());
				u.setSex(b.getSex());
				u.setThirdId(b.getThirdId());
				st.users.add(u);
				st.thirdLogins.put(key, Integer.valueOf(u.getId()));
				st.welcome(u);
			}
			if (st.frozen.contains(Integer.valueOf(u.getId()))) {
				throw new Fail(RespBodyStatus.MOBILE_FREEZED);
			}
			c.bind(u.getId());
			ThirdLoginRespBody r = new ThirdLoginRespBody();
			r.setUser(State.copy(u, User.class));
			return c.reply(ThirdLoginResp.class, r);
		}
		case MODIFY_PSD: {
			ModifyPsdReqBody b = c.parse(ModifyPsdReq.class).getBody();
			User u = st.user(c.user(b.getUserId()));
			if (u.getPassword() == null || !u.getPassword().equals(b.getOldPsd())) {
				throw new Fail(RespBodyStatus.MOBILE_LOG_IN_VERIFY_ERROR);
			}
			if (isEmpty(b.getNewPsd())) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			u.setPassword(b.getNewPsd());
			return c.reply(ModifyPsdResp.class, new ModifyPsdRespBody());
		}
		case RETRIEVE_PSD: {
			RetrievePsdReqBody b = c.parse(RetrievePsdReq.class).getBody();
			User u = st.userByPhone(b.getPhone());
			if (u == null) {
				throw new Fail(RespBodyStatus.MOBILE_UN_REGISTER);
			}
			if (isEmpty(b.getNewPassword())) {
				throw new Fail(RespBodyStatus.OTHER_ERROR);
			}
			u.setPassword(b.getNewPassword());
			return c.reply(RetrievePsdResp.class, new RetrievePsdRespBody());
		}
		case USER: {
			int id = c.parse(UserReq.class).getBody().getUserId();
			UserRespBody r = new UserRespBody();
			r.setUser(State.publicUser(LocalServer.found(st.user(id))));
			return c.reply(UserResp.class, r);
		}
		case USER_MODIFY: {
			UserModifyReqBody b = c.parse(UserModifyReq.class).getBody();
			User u = st.user(c.user(b.getUserId()));
			byte[] head = b.getHeadshow();
			if (head != null && head.length > 0) {
				u.setHeadshow(saveHead(head));
			}
			u.setSex(b.getSex());
			if (b.getNikeName() != null) {
				u.setNickname(b.getNikeName());
			}
			if (b.getBirthday() != null) {
				u.setBirthday(b.getBirthday());
			}
			if (b.getEmail() != null) {
				u.setEmail(b.getEmail());
			}
			UserModifyRespBody r = new UserModifyRespBody();
			r.setUser(State.copy(u, User.class));
			return c.reply(UserModifyResp.class, r);
		}
		case BIND_PUSH: {
			BindPushReqBody b = c.parse(BindPushReq.class).getBody();
			int id = c.user(b.getUserId());
			st.pushBindings.put(Integer.valueOf(id), new String[] {b.getCid(), b.getDeviceToken(), b.getPlatform()});
			return c.reply(BindPushResp.class, new BindPushRespBody());
		}
		default:
			return null;
		}
	}

	/** Writes head/<uuid>.png under the upload store; returns that path. */
	private static String saveHead(byte[] data) {
		String path = "head/" + UUID.randomUUID().toString().replace("-", "") + ".png";
		try {
			File f = new File(LocalServer.UPLOAD_DIR, path);
			f.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(f);
			out.write(data);
			out.close();
		} catch (IOException e) {
			throw new Fail(RespBodyStatus.OTHER_ERROR);
		}
		return path;
	}

	static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
