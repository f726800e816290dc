/*
 * Static helpers over the default EventBus instance. register and unRegister first check
 * isRegistered, so a second call for the same subscriber does nothing. post hands the event to the
 * default bus.
 */
package com.quarevio.txb.controller.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的注册、注销与发送
 */
public class EventUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
