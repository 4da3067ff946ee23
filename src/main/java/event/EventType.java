/*
 * Defines the int codes that EventMessage carries and that subscribers compare against getType.
 */
package event;

/**
 * Every value from 1 to 17 is distinct, so a subscriber can match an event by code alone.
 */
public class EventType {
    public static final int LOGIN_SUCCESS = 1;
    public static final int EXIT_LOGIN = 2;
    public static final int JEEP_ZHAOSHENG = 3;
    public static final int REFRESH_SCHOOL_DETAIL = 4;
    public static final int SELECT_SUBJECT = 5;
    public static final int MODIFY_PHONE_SUCCESS = 6;
    public static final int UPDATE_HAIBAO_LIST = 7;
    public static final int JIANGZHUAN_UPDATE_INFO = 8;
    public static final int JIANGZHUAN_UPDATE_SUBJECT = 9;
    public static final int JIANGZHUAN_UPDATE_TIME = 10;
    public static final int ADD_COMMUNICATION_SUCCESS = 11;
    public static final int UPDATE_MY_CLUES_WAIT_RELATE = 12;
    public static final int ZHAOSHENG_SET_SUCCESS = 13;
    /**
     * SHARE_WECHAT_SUCCESS and WECHAT_BIND_SUCCESS are posted by WXEntryActivity, and PAY_STATUS
     * by WXPayEntryActivity with the pay result code.
     */
    public static final int SHARE_WECHAT_SUCCESS = 14;
    public static final int WECHAT_BIND_SUCCESS = 15;
    public static final int PAY_STATUS = 16;
    public static final int HEADER_UPDATE_INFO = 17;
}
