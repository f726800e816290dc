/*
 * Turns the system's phone-state and outgoing-call broadcasts into five events: incoming started,
 * outgoing started, missed, incoming ended and outgoing ended. onReceive either stores the dialled
 * number or maps the state extra to a call state. onCallStateChanged then compares that state with
 * the previous one to decide which hook to call. State lives in static fields because each
 * broadcast may reach a different receiver object, and subclasses override the empty hooks.
 */
package com.quarevio.txb.controller.wealth.callphone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

/**
 * 通话状态监听
 */
public class PhonecallReceiver extends BroadcastReceiver {
    //电话状态
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Set when a call starts ringing or goes off-hook without ringing, and reused as the start
     * time in the ended and missed hooks.
     */
    private static Date callStartTime;
    private static boolean isIncoming;
    /**
     * Filled from the outgoing-call broadcast before the call goes off-hook, or from the incoming
     * number when the phone rings.
     */
    private static String savedNumber;

    @Override
    public void onReceive(Context context, Intent intent) {

        //拨出：Action：android.intent.action.NEW_OUTGOING_CALL   ， Extra：android.intent.extra.PHONE_NUMBER
        //非拨出：Action：android.intent.action.PHONE_STATE
        //incoming_number
        //状态:
        //1 ：响铃，来电，等待接听
        //2 ：拨打，拨出
        //0 ：空闲，来电电拒接，拨出已离线，通话完毕


        //没取到相关数据，直接返回
        if(intent==null){
            return;
        }
        if(intent.getExtras()==null){
            return;
        }

        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            //去电，记录拨出号码
            savedNumber = intent.getExtras().getString(Intent.EXTRA_PHONE_NUMBER);
        }else{
            // A state string that matches none of the three leaves states at 0, which is the same
            // value as CALL_STATE_IDLE.
            String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            String phoneNumber = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            //通话状态改变
            int states = 0;
            if(state.equals(TelephonyManager.EXTRA_STATE_IDLE)){
                //状态：空闲
                states = TelephonyManager.CALL_STATE_IDLE;
            }else if(state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)){
                //状态：通话
                states = TelephonyManager.CALL_STATE_OFFHOOK;

            }else if(state.equals(TelephonyManager.EXTRA_STATE_RINGING)){
                //状态：响铃
                states = TelephonyManager.CALL_STATE_RINGING;

            }
            //状态改变的通话状态处理，
            //0：空闲1：响铃2：接通（拨打拨出）
            onCallStateChanged(context, states, phoneNumber);
        }


    }
    //呼叫状态更改回调，分别对在状态发生改变时调用不同的函数
    public void onCallStateChanged(Context context, int state, String number) {
        // Repeated broadcasts of the same state are dropped, so each transition fires its hook
        // only once.
        if(lastState == state){
            //状态没改变，直接结束
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING://等待接电话
                isIncoming = true;
                callStartTime = new Date();
                savedNumber = number;
                //来电，处理代码
                onIncomingCallStarted(context, number, callStartTime);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK://拨打

                //如果最近的状态不是响铃，则认为是电话拨出
                if(lastState != TelephonyManager.CALL_STATE_RINGING){
                    isIncoming = false;
                    callStartTime = new Date();
                    onOutgoingCallStarted(context, savedNumber, callStartTime);
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                //最近状态：处于响铃，为未接
                if(lastState == TelephonyManager.CALL_STATE_RINGING){
                    //来电无应答，未接
                	onMissedCall(context, savedNumber, callStartTime);
                }
                else if(isIncoming){
                    //来电，已接，然后再返回空闲，则正常挂断
                    onIncomingCallEnded(context, savedNumber, callStartTime, new Date());
                }else{
                    //去电，已接，然后返回空闲，则正常挂断
                    onOutgoingCallEnded(context, savedNumber, callStartTime, new Date());
                }


                break;
        }

        // Updated only after the switch, because every branch above compares against the previous
        // state.
        lastState = state;
    }


    protected void onIncomingCallStarted(Context ctx, String number, Date start){



    }
    protected void onOutgoingCallStarted(Context ctx, String number, Date start){



    }
    protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end){



    }
    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end){



    }
    protected void onMissedCall(Context ctx, String number, Date start){


    }

}
