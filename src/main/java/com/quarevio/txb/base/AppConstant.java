/*
 * Collects string constants and holds no behaviour: identifier-style keys and Chinese status or
 * title texts, grouped by the screen or search they relate to. Every field is a public static
 * final String, so the compiler copies each value into the classes that read it, and changing a
 * value needs those classes recompiled. Several texts repeat across groups, so equal strings match
 * in an equals test whichever constant supplied them.
 */
package com.quarevio.txb.base;

/**
 * Has only the default constructor and no instance state, so it serves purely as a namespace for
 * the constants.
 */
public class AppConstant {

    /**
     * Paired with the request-time key on the next line; both values are plain lower-case or
     * camel-case identifiers.
     */
    public static final String PROVINCESJSON = "provincesJson";
    public static final String PROVINCES_REQUEST_TIME = "provinces_request_time";
    public static final String CLIENT_POSITION = "client_position";
    /**
     * User profile keys; each value is spelled exactly as written here, and string keys match
     * case-sensitively.
     */
    public static final String CALLNAME = "callName";
    public static final String EAMILNUMBER = "eamilNumber";
    public static final String REALNAME = "realName";
    public static final String LEVELCODE = "levelCode";
    public static final String DEPARTMENTNAME = "departmentName";
    public static final String PHONENUMBER = "phoneNumber";
    public static final String ROLENAME = "roleName";
    public static final String USERNAME = "userName";

    /**
     * CONFIRMED and REJECT_REVIEW hold the same text as ACTIVATION_APPROVED and ACTIVATION_REJECT,
     * but CHECK_PENDING differs from ACTIVATION_CHECK_PENDING, so a pending check against one will
     * not match the other.
     */
    public static final String CHECK_PENDING="审核中";
    public static final String CONFIRMED="审核通过";
    public static final String REJECT_REVIEW="审核驳回";

    //渠道类型(登录)
    public static final String CHANNELTYPE = "1";
    //普通登录
    public static final String FROMNORMAL = "0";
    //单点登录
    public static final String FROMSINGLE = "1";

    /**
     * 获取字典接口
     */
    public static final String GETDICTIONARYBYCODE = "getDictionaryByCode";

    public static final String RECODE = "reCode";
    public static final String POSTSERIALNUMBER = "postSerialNumber";
    /**
     * The value is only "id", so it collides with any other lookup that uses that bare key.
     */
    public static final String USER_ID = "id";
    /**
     * 未成交
     */
    public static final String RESOURCE_STATUS_0_0 = "resource_status_0_0";
    /**
     * 未沟通
     */
    public static final String RESOURCE_STATUS_1_0 = "resource_status_1_0";
    /**
     * 已沟通未意向
     */
    public static final String RESOURCE_STATUS_2_0 = "resource_status_2_0";
    /**
     * 0 意向未激活
     */
    public static final String RESOURCE_STATUS_3_0 = "resource_status_3_0";
    /**
     * 1 意向意向退库
     */
    public static final String RESOURCE_STATUS_3_1 = "resource_status_3_1";
    /**
     * 2 意向成交落单，已报竣
     */
    public static final String RESOURCE_STATUS_3_2 = "resource_status_3_2";
    /**
     * 0 已成交未激活退库
     */
    public static final String RESOURCE_STATUS_4_0 = "resource_status_4_0";
    /**
     * 1 已成交通过审核未激活退库
     */
    public static final String RESOURCE_STATUS_4_1 = "resource_status_4_1";
    /**
     * 2 已成交未通过审核退库
     */
    public static final String RESOURCE_STATUS_4_2 = "resource_status_4_2";
    /**
     * 3 已成交已激活不等冻结进网退库
     */
    public static final String RESOURCE_STATUS_4_3 = "resource_status_4_3";
    /**
     * 9 已成交已激活未等冻结进网退库
     */
    public static final String RESOURCE_STATUS_9_0 = "resource_status_9_0";

    /**
     * Start and end keys for the resource list's time range, distinct strings from every search
     * group below.
     */
    public static final String RESOURCE_END_TIME = "resource_end_time";
    public static final String RESOURCE_CREATE_TIME = "resource_create_time";

    /**
     * 意向成交
     */
    public static final String POST_TYPE_1 = "post_type_1";

    /**
     * 未成交
     */
    public static final String POST_TYPE_2 = "post_type_2";

    /**
     * 未沟通
     */
    public static final String NO_COMMUNICATE_TITLE = "未沟通";
    /**
     * 已成交
     */
    public static final String NO_SUBMITTED_TITLE = "已成交";
    /**
     * 未成交
     */
    public static final String NO_UNSETTLED_TITLE = "未成交";

    /**
     * 历程搜索
     */
    public static final String LOGISITICS_START_TIME = "logisitics_start_time";
    /**
     * With the start key above, these form one search: a time range plus a search-mode key.
     */
    public static final String LOGISITICS_END_TIME = "logisitics_end_time";
    public static final String LOGISITICS_SEARCHMODEL = "logisitics_searchModel";

    /**
     * 首页历程
     */
    public static final String HOME_LOGISITICS_TYPE = "home_logisitics_type";
    /**
     * The same search shape again under a home_ prefix, so its values are kept apart from the
     * plain search keys.
     */
    public static final String HOME_LOGISITICS_START_TIME = "home_logisitics_start_time";
    public static final String HOME_LOGISITICS_END_TIME = "home_logisitics_end_time";
    public static final String HOME_LOGISITICS_SEARCH_KEY = "home_logisitics_search_key";

    /**
     * 意向未激活搜索
     */
    public static final String ACTIVATION_POWER_START_TIME = "activation_power_start_time";
    /**
     * Two separate time ranges, power and activate, plus a search key and a money-type key make up
     * this filter set.
     */
    public static final String ACTIVATION_POWER_END_TIME = "activation_power_end_time";
    public static final String ACTIVATION_POWER_SEARCH_KEY = "activation_power_search_key";
    public static final String ACTIVATION_ACTIVATE_START_TIME = "activation_activate_start_time";
    public static final String ACTIVATION_ACTIVATE_END_TIME = "activation_activate_end_time";
    public static final String ACTIVATION_MONEY_TYPE = "activation_money_type";
    //激活状态和角色
    public static final String ACTIVATION_ROLE = "activation_role";
    public static final String ACTIVATION_APPROVED = "审核通过";
    /**
     * Not equal to CHECK_PENDING, although both describe a review that is not yet decided.
     */
    public static final String ACTIVATION_CHECK_PENDING = "待审核";
    public static final String ACTIVATION_REJECT = "审核驳回";

    public static final String ACTIVATION_ALREADY_CANCEL = "已打款";

    /**
     * Binding state has two texts that differ in their first character only, so compare whole
     * strings, not prefixes.
     */
    public static final String ACTIVATION_ALREADY_ACTIVATED = "已激活";
    public static final String ACTIVATION_NO_BIND = "未绑定";
    public static final String ACTIVATION_ALREADY_BIND = "已绑定";

    /**
     * 驳回原因搜索
     */
    public static final String REJECT_START_TIME = "reject_start_time";
    /**
     * Reject search uses a time range and a free-text key, the same shape as the audit and
     * communicate groups.
     */
    public static final String REJECT_END_TIME = "reject_end_time";
    public static final String REJECT_SEARCH_KEY = "reject_search_key";

    /**
     * 审核历史搜索
     */
    public static final String AUDIT_STARTTIME = "audit_startTime";
    public static final String AUDIT_ENDTIME = "audit_endTime";
    public static final String AUDIT_NAME = "audit_name";

    /**
     * 沟通协议搜索
     */
    public static final String COMMUNICATE_STARTTIME = "communicate_startTime";
    public static final String COMMUNICATE_ENDTIME = "communicate_endTime";
    public static final String COMMUNICATE_NAME = "communicate_name";
    /**
     * Unlike the other search groups, this one adds a status key to the time range and name.
     */
    public static final String COMMUNICATE_STATUS = "communicate_status";

    /**
     * 手工保证金搜索
     */
    public static final String DEPOSIT_STATUS = "deposit_status";
    /**
     * Deposit search pairs a status key with a time range and has no free-text key.
     */
    public static final String DEPOSIT_START_TIME = "deposit_start_time";
    public static final String DEPOSIT_END_TIME = "deposit_end_time";

    /**
     *  我的反馈搜索
     */
    public static final String FEEDBACK_CREATE_TIME = "feedBack_create_time";
    /**
     * The value keeps the mixed-case feedBack prefix exactly; matching on a lower-case form would
     * miss it.
     */
    public static final String FEEDBACK_END_TIME = "feedBack_end_time";

    /**
     *  第一次进入App
     */
    public static final String IS_FIRST_IN = "is_first_in";

    /**
     *  是否播放语音
     */
    public static final String SHOW_BROADCAST = "show_broadcast";

    /**
     *  去电时间
     */
    public static final String OUTGOING_CALL = "outgoing_call";
    /**
     *  录音时长
     */
    public static final String DURATION = "duration";

    /**
     *  录音文件夹
     */
    public static final String RECORDER_FILE_FLODER = "recorder_file_floder";

    /**
     * 删除预览position
     */
    public static final String ACTION_DELETE_PREVIEW_POSITION = "com.luck.picture.lib.action.delete_preview_position";


}
