/*
 * Gson TypeToken for User; loadUser passes its getType() to Gson to decode the stored user JSON.
 */
package com.calrefen.online.base;

import com.google.gson.reflect.TypeToken;
import com.ixtelin.client.model.pojo.User;

class UserTypeToken extends TypeToken<User> {

	final BaseActivity activity;

	UserTypeToken(BaseActivity _activity) {
		super();
		activity = _activity;
	}
}
