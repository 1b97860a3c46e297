package com.zenraren.employee.config;

import com.zenraren.employee.EmployeeApplication;
import com.jalmetor.common.utils.MMKVUtils;

/**
 * 后台接口
 */
public class ApiConstant {
    //跳转app下载地址
    public static final String APP_DOWNLOAD_URL = "http://apprelease.example/index_phone.html";
    //隐私政策访问
    public static final String PERMISSION_IP = "http://apprelease.example/app/employee/privacyPolicy.html";
    //检查版本
    public static final String CHECK_UPDATE_URL = "https://apprelease.example/release/version/release/featchInfo.do?";
    //登录
    public static final String LOGIN = "api/user/app/login";
    //获取插件列表
    public static final String GET_PLUG_IN_LIST = "api/user/module/appList";
    //获取验证码
    public static final String SEND_VERIFICATION = "api/user/message/send";
    //忘记密码校验验证码
    public static final String VERIFICATION_CHECK = "api/user/message/verify";
    //忘记密码重置密码
    public static final String CHANGE_PASSWORD = "api/user/app/noLogin/updatePwd";
    //查询个人信息
    public static final String GET_USER_INFORMATION = "api/user/app/loginInfo";
    //强制修改密码
    public static final String FORCE_UPDATEPWD_URL = "api/user/common/forceUpdatePwd";
    //修改密码
    public static final String MODIFY_PASSWORD = "api/user/app/updatePwd";
    //修改信息
    public static final String UPDATE_INFO = "api/user/app/updateInfo";
    //校验当前密码
    public static final String VERIFY_PWD = "api/user/app/verifyPwd";
    //查询常用联系人
    public static final String USUAL_CONTACTS_URL = "api/user/app/usualContacts/query";
    //获取部门列表
    public static final String GET_DEPT_LIST_URL = "/api/user/common/getDeptList";
    //获取子部门列表
    public static final String GET_SUB_DEPT_LIST_URL = "/api/user/common/getSubDeptList";
    //获取员工信息
    public static final String SEARCH_EMP_INFO_URL = "/api/user/app/searchEmpInfo";
    //添加常用联系人
    public static final String ADD_USUAL_CONTACTS_URL = "/api/user/app/usualContacts/add";
    //获取个人钱包
    public static final String QUERY_PERSONAL_AMOUNT_URL = "/api/user/app/queryPersonalAmount";
    //钱包签名数据
    public static final String WALLET_SIGN_DATA_URL = "/api/user/app/signData";
    //获取起始提示语
    public static final String FAMOUS_QUOTATION_URL = "/api/user/famousQuotation/get";
    //查询员工工资列表
    public static final String QUERY_EMPSALARY_URL = "api/user/app/queryEmpSalary";
    //查询功能app列表
    public static final String GET_APP_LIST = "api/user/common/getAppList";
    //通讯录按公司维度展示
    public static final String GET_ALL_COMPANY_LIST_URL = "/api/user/app/addressBookCompanies";
    //添加个人应用
    public static final String ADD_PERSONAL_APP = "/api/user/common/addPersonalApp";
    //按模块查询app
    public static final String GET_MODULE_APP_LIST = "api/user/common/getModuleApp";
    //通过 员工编号   查询员工信息
    public static final String SEARCH_ADDRESSBOOK_INFO = "/api/user/app/searchAddressBookInfo";
    //工资条
    public static String EMP_SALARY_DETAIL_OLD = "api/user/app/queryEmpSalaryDetail";
    //新工资单
    public static String EMP_SALARY_DETAIL_NEW = "api/user/app/queryEmpSalaryDetailOfNew";
    //保存app使用次数
    public static final String ADD_APP_INFO_URL = "api/user/terminalData/add";
    //查询app列表（根据角色）
    public static String LIST_GET_ALL_APP = "/api/user/common/getAllApp";


    //******************************************推送消息模块接口*************************************//
    //添加设备token
    public static final String ADD_DEVICETOKEN_URL = "api/msg/app/message/addDeviceToken";
    //删除设备token
    public static final String DELETE_DEVICETOKEN_URL = "api/msg/app/message/deleteDeviceToken";
    //标记消息已读
    public static final String PERUSEDALL_URL = "api/msg/app/message/perusedAll";
    //添加应用已读
    public static final String PREUSEDPROJECT_URL = "api/msg/app/message/preusedProject";
    //根据id 修改消息的已读状态
    public static final String UPDATE_PERUSED_URL = "api/msg/app/message/updatePerused";
    //查询所有应用消息列表
    public static final String GET_MESSAGE = "api/msg/app/message/allProjectMsgList";
    //添加广告已读信息 接口
    public static final String ADD_POPUP_RECORD_URL = "api/msg/app/advertising/addPopupRecord";
    //查询消息模块所有分类
    public static String GET_MSG_PROJECT_MENU = "api/msg/app/message/getProjectMenu";
    //查询模块多个应用消息
    public static final String GET_MESSAGE_INFO_LIST = "api/msg/app/message/pageList";
    //查询应用消息未读数
    public static final String GET_UNREAD_SUM = "api/msg/app/message/unreadNum";
    //根据项目阅读id查询项目未读数
    public static final String GET_PROJECT_UNREAD_SUM = "api/msg/app/message/projectUnreadNum";
    //查询消息消息列表
    public static final String GET_LIST_HOME_MESSAGE = "api/msg/app/message/listHomeMessage";
    //添加广告链接点击数
    public static final String ADD_LINK_RECORD_URL = "api/msg/app/advertising/addLinkRecord";
    //查询启动页广告
    public static final String GET_START_ADVERTISING_URL = "api/msg/app/advertising/getStart";
    //获取首页轮播图接口
    public static final String GET_HOME_BANNER_URL = "api/msg/app/advertising/get";
    //文件上传
    public static final String UP_LOAD_FILE = "api/msg/fileApi/upload";

    //请求的url
    public static String base_url = MMKVUtils.getInstance(EmployeeApplication.getContext()).getString(Constant.IP, "http://api-host.example/");

}
