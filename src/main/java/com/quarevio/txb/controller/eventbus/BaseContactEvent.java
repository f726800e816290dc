/*
 * Event object for an event bus: it pairs a numeric flag saying what happened with an optional
 * data payload. The constants below are the flag values, numbered 1 through 22 with no gaps.
 * Events are built either with the two-argument constructor or with getInstance for flag-only
 * events.
 */
package com.quarevio.txb.controller.eventbus;

public class BaseContactEvent {
    /**
     * flag标志位
     */
    //客户信息添加成功
    public static final int CUSTOMER_INFO_SUCCESS =1;
    //沟通详情-客户沟通备注
    public static final int COMMUNICATE_REMARK = 2;
    //沟通结果未沟通
    public static final int NO_COMMUNICATE = 3;
    //未结算
    public static final int NO_SETTLED =4;
    //已结算
    public static final int ALREADY_SETTLED =5;
    //待审核
    public static final int UNDER_REVIEW =6;
    //审核通过
    public static final int PASS_REVIEW =7;
    //审核驳回
    public static final int REJECT_REVIEW =8;
    //跟踪商品（套餐）下单成功
    public static final int CLIENT_ONE_ADD_SUCCESS =9;
    //待发货
    public static final int LOGISTICS_WAIT_DELIVER =10;
    //在途
    public static final int LOGISTICS_IN_TRANSIT =11;
    //签收或拒收
    public static final int LOGISTICS_END_ORDER =12;

    //未绑定开通
    public static final int ACTIVATION_NO_BIND =13;
    //状态冲突
    public static final int ACTIVATION_ALREADY_BIND =14;
    //已开通未返款
    public static final int ACTIVATION_ACTIVED =15;
    //未开通取消订单
    public static final int ACTIVATION_CANCEL =16;
    //已开通待审核
    public static final int ACTIVATION_CHECK_PENDING =17;
    //审核通过
    public static final int ACTIVATION_APPROVED =18;
    //审核拒绝
    public static final int ACTIVATION_REJECT =19;
    //点击主页筛选进入沟通列表
    public static final int FILTRATE_COMMUNICATE =20;
    //点击主页筛选进入审核列表
    public static final int FILTRATE_AUDIT =21;
    //点击主页筛选进入物流列表
    public static final int FILTRATE_LOGISTICS =22;

    /**
     * Starts at 0, which matches none of the constants, but the constructor always overwrites it
     * with the flag it is given.
     */
    public int flag = 0;
    //事件附带的数据
    public Object data;

    public BaseContactEvent(int flag, Object data){
        this.flag = flag;
        this.data = data;
    }

    /**
     * For events with no payload. For example, getInstance(FILTRATE_AUDIT) gives flag 21 with data
     * set to null, so a receiver that reads data gets null.
     */
    public static BaseContactEvent getInstance(int flag){
        return new BaseContactEvent(flag,null);
    }
}
