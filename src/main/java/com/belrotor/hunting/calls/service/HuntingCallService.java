/*
 * Turns a JSON document into a list of hunting calls, each holding its list of call details.
 * parseHuntingCalls walks the top-level array and hands each element to parseHuntingCall. That
 * method builds the call through createHuntingCall, then parses its nested details. Text keys are
 * resolved to string resources and the icon name to a drawable id through Commons, while sound
 * track and analytics fields are copied as given.
 */
package com.belrotor.hunting.calls.service;

import android.content.Context;
import android.util.Log;

import com.belrotor.hunting.calls.dto.HuntingCall;
import com.belrotor.hunting.calls.dto.HuntingCallDetail;
import com.belrotor.hunting.calls.util.Commons;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuntingCallService {

	/**
	 * A missing key or wrong type throws JSONException, which ends the loop and returns the calls
	 * parsed so far. For example, a failure in the third element returns the first two. The error
	 * is logged and reported as fatal.
	 */
	public List<HuntingCall> parseHuntingCalls(Context context, String jsonData) {
		ArrayList<HuntingCall> list = new ArrayList<HuntingCall>();
		try {
			JSONObject obj = new JSONObject(jsonData);
			JSONArray huntingCallsList = obj.getJSONArray("hunting_calls_list");
			for (int i = 0; i < huntingCallsList.length(); i++) {
				JSONObject jsonHuntingCall = huntingCallsList.getJSONObject(i);
				HuntingCall huntingCall = parseHuntingCall(context, jsonHuntingCall);
				list.add(huntingCall);
			}
		} catch (JSONException exp) {
			Log.e(HuntingCallService.class.getCanonicalName(), exp.getMessage());
			GoogleAnalyticsService.sendExceptionInfoWithParams(context, exp, true);
		}
		return list;
	}

	private HuntingCall parseHuntingCall(Context context, JSONObject jsonHuntingCall) throws JSONException {
		HuntingCall huntingCall = createHuntingCall(context, jsonHuntingCall);

		ArrayList<HuntingCallDetail> huntingCallDetailList = new ArrayList<HuntingCallDetail>();
		// Every call needs a call_details array, even an empty one, or the whole call fails to
		// parse.
		JSONArray jsonHuntingCallDetails = jsonHuntingCall.getJSONArray("call_details");
		for (int j = 0; j < jsonHuntingCallDetails.length(); j++) {
			JSONObject jsonHuntingCallDetail = jsonHuntingCallDetails.getJSONObject(j);
			HuntingCallDetail huntingCallDetail = parseHuntingCallDetail(context, jsonHuntingCallDetail);
			huntingCallDetailList.add(huntingCallDetail);
		}

		huntingCall.setHuntingCallDetailList(huntingCallDetailList);
		return huntingCall;
	}

	private HuntingCallDetail parseHuntingCallDetail(Context context, JSONObject jsonHuntingCallDetail) throws JSONException {
		HuntingCallDetail huntingCallDetail = new HuntingCallDetail();

		String callTitle = jsonHuntingCallDetail.getString("call_title");
		String categoryName = jsonHuntingCallDetail.getString("category_name");
		// getBoolean accepts a JSON boolean or the strings "true"/"false"; any other value throws.
		Boolean isCategoryVisible = jsonHuntingCallDetail.getBoolean("category_visible");
		String callDesc = jsonHuntingCallDetail.getString("call_desc");
		String soundTrack = jsonHuntingCallDetail.getString("sound_track");
		String gaCategoryName = jsonHuntingCallDetail.getString("ga_category_name");
		String gaScreenName = jsonHuntingCallDetail.getString("ga_screen_name");
		String gaLabel = jsonHuntingCallDetail.getString("ga_label");

		// Title, category name and description are stored as looked-up resource text, while the
		// sound track and analytics values stay raw.
		huntingCallDetail.setTitle(Commons.getStringResource(context, callTitle));
		huntingCallDetail.setCategoryName(Commons.getStringResource(context, categoryName));
		huntingCallDetail.setInformation(Commons.getStringResource(context, callDesc));
		huntingCallDetail.setCategoryVisible(isCategoryVisible);
		huntingCallDetail.setSoundTrack(soundTrack);
		huntingCallDetail.setGaScreenName(gaScreenName);
		huntingCallDetail.setGaCategoryName(gaCategoryName);
		huntingCallDetail.setGaLabel(gaLabel);
		return huntingCallDetail;
	}

	private HuntingCall createHuntingCall( Context context, JSONObject jsonHuntingCall) throws JSONException {
		HuntingCall huntingCall = new HuntingCall();

		String label = jsonHuntingCall.getString("ui_label");
		String defaultSoundTrack = jsonHuntingCall.getString("default_sound_track");
		String gaCategoryName = jsonHuntingCall.getString("ga_category_name");
		String gaScreenName = jsonHuntingCall.getString("ga_screen_name");
		String gaLabel = jsonHuntingCall.getString("ga_label");

		huntingCall.setLabel( Commons.getStringResource(context, label));

		huntingCall.setDefaultSoundTrack(defaultSoundTrack);

		// The icon name from the JSON becomes a drawable resource id.
		int drawableIcon = Commons.getDrawableResource(context, jsonHuntingCall.getString("drawable_icon"));
		huntingCall.setDrawableIcon(drawableIcon);

		huntingCall.setGaCategoryName(gaCategoryName);
		huntingCall.setGaScreenName(gaScreenName);
		huntingCall.setGaLabel(gaLabel);
		return huntingCall;
	}
}
