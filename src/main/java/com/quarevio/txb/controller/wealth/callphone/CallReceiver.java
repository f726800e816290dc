/*
 * Reacts to the call events reported by its parent receiver by logging starts, missed calls and
 * outgoing hang-ups. When an outgoing call ends and stored preferences enable it, it sends one of
 * four broadcast actions, chosen from the stored show_broadcast value.
 */
package com.quarevio.txb.controller.wealth.callphone;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quarevio.txb.base.SPUtils;

import java.util.Date;

public class CallReceiver extends PhonecallReceiver{

	@Override
	protected void onIncomingCallStarted(Context ctx, String number, Date start) {
		Log.d("去电通话状态", "来电=================");
	}

	@Override
	protected void onOutgoingCallStarted(Context ctx, String number, Date start) {
		Log.d("去电通话状态", "去电=================");

	}

	@Override
	protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end) {
	}

	@Override
	protected void onOutgoingCallEnded(Context context, String number, Date start,Date end) {
		Log.d("去电通话状态", "挂断=================");
		// Start and end times are logged as milliseconds since the epoch, taken from the Date
		// arguments.
		Log.d("去电通话状态", "开始时间"+String.valueOf(start.getTime()));
		Log.d("去电通话状态", "结束时间"+String.valueOf(end.getTime()));
		Log.d("去电通话状态", "手机号码"+String.valueOf(number));
		String  outgoing_call = SPUtils.getString("outgoing_call","");
		String  show_broadcast = SPUtils.getString("show_broadcast","");
		String  getDictionaryByCode = SPUtils.getString("getDictionaryByCode","");
		// Nothing is sent unless the stored outgoing_call flag is exactly "YES". The branches are
		// checked in order and the first match wins; a value that matches none of them falls into
		// the last branch.
		if ("YES".equals(outgoing_call)){
			if ("resource_status_0_0".equals(show_broadcast)){
				Intent yxlm_broadcast = new Intent("android.intent.action.YXLM_BROADCAST");
				context.sendBroadcast(yxlm_broadcast);
			}else if (getDictionaryByCode.equals(show_broadcast)){
				Intent yxlm_broadcast = new Intent("android.intent.action.TWO_YXLM_BROADCAST");
				context.sendBroadcast(yxlm_broadcast);
			}else if ("resource_status_9_0".equals(show_broadcast)){
				Intent yxlm_broadcast = new Intent("android.intent.action.THREE_YXLM_BROADCAST");
				context.sendBroadcast(yxlm_broadcast);
			}else {
				// Only this branch adds the dialled number as the phone extra and limits delivery
				// to this app's own package.
				Intent yxlm_broadcast = new Intent("android.intent.action.FOUR_YXLM_BROADCAST");
				yxlm_broadcast.putExtra("phone",number);
				yxlm_broadcast.setPackage(context.getPackageName());
				context.sendBroadcast(yxlm_broadcast);
			}
		}
	}

	@Override
	protected void onMissedCall(Context ctx, String number, Date start) {
		Log.d("去电通话状态", "未接通=================");
	}

}
