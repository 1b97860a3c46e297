/*
 * Gathers the string keys the app uses for locally stored values and for extras passed between
 * screens, plus plugin identifiers and two request codes. Most values here are keys, not data:
 * each one only names where a value lives, so renaming a key strands whatever was saved under the
 * old name. ApiConstant, for example, reads the server address stored under IP when it builds its
 * base_url.
 */
package com.zenraren.employee.config;

/**
 * Description:常量配置类
 */

public class Constant {
    public static final String USER_DEVICETOKEN = "user_devicetoken";
    public static final String USER_TOKEN = "user_token";//用户token
    public static final String USER_TOKEN_KEY = "user_token_key";//用户token
    public static final String USER_ID = "user_id";//用户id
    public static final String USER_NAME = "user_name";//用户name
    public static final String USER_MOBILE = "user_mobile";//用户mobile
    public static final String USER_COMPANY = "user_company";//用户company
    public static final String USER_EMPNO = "user_empno";//用户工号
    public static final String USER_DEPART = "user_depart";//用户部门
    public static final String USER_HEAD = "user_head";//用户头像
    public static final String APP_LIST = "APP_LIST";//应用列表

    //本地广告title
    public static final String UNI_TITLE = "uni_title";
    //本地广告图片
    public static final String UNI_IMG_URL = "uni_img_url";

    //设置域名
    public static final String IS_LOOK = "is_look";//是否点击按钮
    public static final String HTTP_HOST_URL = "http_host_url";//域名地址
    /**
     * ApiConstant.base_url is read from local storage under this key once, when ApiConstant loads,
     * and falls back to its built-in host if nothing is stored; that initializer does not see
     * values saved under this key later.
     */
    public static final String IP = "ip";//ip

    //保存为首次登录
    public static final String IS_FIRST_LOGIN = "is_first_login";
    //保存为首次权限提示
    public static final String IS_PERMISSION = "is_permission";

    //保存是否为带参数启动
    public static final String FORM_NOTICE_OPEN = "form_notice_open";
    public static final String FORM_NOTICE_OPEN_DATA = "form_notice_open_data";
    public static final String START_URI_ANDROID = "start_uri_android";

    //Bundle（跳转）中传递参数的key
    public static final String DATA = "data";
    public final static String PROJECT_ID = "1203956338938355714";
    public final static String LIST = "LIST";
    public final static String MESSAGE = "message";
    public final static String MODEL = "MODEL";

    public static final String IS_GUIDE = "is_guide";//是否显示引导
    public static final String IS_FROM_SERACH_PAGE = "SEARCH_PAGE";//是否从 搜索界面 跳转到 新的消息详情界面


    //更改密码 标识
    public static final String TO_CHANGE_PASSWORD = "TO_CHANGE_PASSWORD";
    public static final String TO_SETNEW_PASSWORD = "TO_SETNEW_PASSWORD";

    //插件标识
    public final static String RECRUITMENT = "recruitment";//招聘
    public final static String COURSE_FORECAST = "courseForecast";
    public final static String DATA_CENTER = "dataCenter";//数据中心
    /**
     * Unlike the keys above, these two codes are mutable ints, so any code that assigns one
     * changes the value that every later request and result check compares against.
     */
    public static int REQUEST_CODE_INSTALL = 222;      // 安装请求 返回code值
    public static int REQUEST_PERMISSION_CODE = 200;      // 相关请求权限 返回code值

    //原生与vue交互存储 key名
    public static String localName = "";



}
