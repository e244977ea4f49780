/*
 * Adds two lists to RespBody's status for an activity response: the activity entries and the
 * subject types.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.ActivityBean;
import com.ixtelin.client.model.pojo.SubjectType;

import java.util.List;

/**
 * 活动响应body
 */
public class ActivityRespBody extends RespBody {

	/**
	 * Both lists stay null until they are set, and each setter keeps the list it is given, not a
	 * copy of it.
	 */
	private List<ActivityBean> activities;
	private List<SubjectType> subjectTypes;

	public List<ActivityBean> getActivities() {
		return activities;
	}

	public void setActivities(List<ActivityBean> activities) {
		this.activities = activities;
	}

	public List<SubjectType> getSubjectTypes() {
		return subjectTypes;
	}

	public void setSubjectTypes(List<SubjectType> subjectTypes) {
		this.subjectTypes = subjectTypes;
	}

	@Override
	public String toString() {
		// The status printed here is the field inherited from RespBody.
		return "[ActivityRespBody]--status = " + status + " activities = " + activities + " subjectTypes = " + subjectTypes;
	}
}
