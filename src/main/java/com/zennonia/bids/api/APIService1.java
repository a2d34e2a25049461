/*
 * Builds the server endpoint addresses as static string constants, each resolved once when the
 * class is first loaded. The static block picks the base address first. It uses the bids.server
 * system property when that is present, and otherwise the test or official constant according to
 * isTest. Most fields after it are formed by appending a path to that base. Static initializers
 * run in textual order, so any constant that reads BASE_URL must be declared below the static
 * block. Feedback, report and the second agency-scoring addresses use separate hosts unless the
 * system property overrides them.
 */
package com.zennonia.bids.api;

public class APIService1 {

    /**
     * Only consulted when bids.server is unset, to choose between the two fixed bases below.
     */
    public static final boolean isTest = false;

    public static final String BASE_URL_OFFICAL = "http://203.0.113.10:8066/JNApp/";
    public static final String BASE_URL_TEST = "http://203.0.113.30/JNApp/";
    /**
     * Blank final field, so every branch of the static block below must assign it exactly once or
     * compilation fails.
     */
    public static final String BASE_URL;
    /** 替代后台地址（系统属性 bids.server，如 "http://127.0.0.1:8080/"），未设置时为 null **/
    public static final String SERVER = System.getProperty("bids.server");

    static {
        // Precedence is property, then test flag, then official base. SERVER is joined to the path
        // with no separator, so a value ending in "/" gives value + "JNApp/", while a value
        // without the slash runs into "JNApp/".
        if (SERVER != null) {
            BASE_URL = SERVER + "JNApp/";
        } else if (isTest) {
            BASE_URL = BASE_URL_TEST;
        } else {
            BASE_URL = BASE_URL_OFFICAL;
        }
    }
    /**
     * 登录
     **/
    public static final String URL_LOGIN = BASE_URL + "Login.ashx";

    /**
     * 注册
     **/
    public static final String URL_REGISTER = BASE_URL + "Register.ashx";

    /**
     * 登出
     **/
    public static final String URL_LOGOUT = BASE_URL + "Logout.ashx";


    /**
     * 读取消息
     **/
    public static final String URL_READ_MESSAGE = BASE_URL + "Message/ReadMessage.ashx";
    /**
     * 消息详情
     **/
    public static final String URL_MESSAGE_INFO = BASE_URL + "Message/MessageInfo.ashx";



    /**
     * 业务消息详情
     **/
    public static final String URL_YW_MESSAGE_INFO = BASE_URL + "Message/YWMessageInfo.ashx";
    /**
     * 收藏或取消收藏招标信息
     **/
    public static final String URL_ADD_DEL_COLLECT = BASE_URL + "GGGS/AddDelCollect.ashx";

    /**
     * 招标信息列表
     **/
    public static final String URL_ZTB_INFO_LIST = BASE_URL + "GGGS/ZTBInfoList.ashx";

    /**
     * 首页统计数据
     **/
    public static final String URL_ZTB_INFO_COUNT = BASE_URL + "GGGS/ZTBInfoCount.ashx";

    /**
     * 专家考核项目列表
     **/
    public static final String URL_EXPERTKH_PROJECT_LIST = BASE_URL + "ExpertKH/ExpertKBProjectList.ashx";

    /**
     * 项目项信息
     **/
    public static final String URL_ITEM_LIST = BASE_URL + "ExpertKH/ItemList.ashx";

    /**
     * 专家考核提交
     **/
    public static final String URL_SUBMIT_KHINFO = BASE_URL + "ExpertKH/SubmitKHInfo.ashx";


    /**
     * 获取评标项目列表
     */
    public static final String URL_PROJECT_EXPERT_KH_LIST = BASE_URL + "ExpertKH/ProjectExpertKHList.ashx";


    /**
     * 代理机构评分
     */
    public static final String URL_AGENCYEMPLIST = BASE_URL + "ExpertKH/AgencyEmpList.ashx";

    /**
     * 代理机构提交结果
     */
    public static final String URL_SUBMIT_AGENCYKHINFO = BASE_URL + "ExpertKH/SubmitAgencyKHInfo.ashx";


    /**
     * 设置科室成员经办人
     */
    public static final String URL_ADD_ROLE = BASE_URL + "RoleControl/AddRole.ashx";

    /**
     * 获取经办人列表
     */
    public static final String URL_GET_JBR_LIST = BASE_URL + "RoleControl/GetJBRList.ashx";

    //获取流程进度
    public static final String GET_FLOW_STATE =  BASE_URL + "ZHCX/GetFlowState.ashx";
    //工程详情
    public static final String GET_PRO_INFO = BASE_URL + "ZHCX/GetProInfo.ashx";
    //进度列表
    public static final String GET_FLOW_PRO = BASE_URL + "ZHCX/GetFlowPro.ashx";

    /**修改密码**/
    public static final String CHANGE_PASSWORD = BASE_URL + "ChangePassWord.ashx";

    /**获取版本号**/
    public static final String URL_GET_VERSION = BASE_URL + "Version/GetVersion.ashx";


    /**
     * Not final and given no value here, so it reads null until some code assigns it.
     */
    public static String URL_FEEDBACK_LIST;
    /**添加反馈**/
    public static final String URL_ADD_FEEDBACK = (SERVER != null ? SERVER : "http://203.0.113.23/") + "flyapp/FeedBack/AddFeedBack.ashx";

    /** 反馈、报表所在的主机 **/
    public static final String FLY_HOST = SERVER != null ? SERVER : "http://203.0.113.20/";
    /**添加反馈（意见反馈页所用主机）**/
    public static final String URL_ADD_FEEDBACK_FLY = FLY_HOST + "flyapp/FeedBack/AddFeedBack.ashx";
    /**代理机构项目报表页（参数：empdogid, username）**/
    public static final String URL_PROJECT_REPORT = FLY_HOST + "sdjcd/CppReport/ProjectReportJNApp.aspx?empdogid=%1$s&username=%2$s&scope=0101";
    /**代理机构考核（AgencyAssessDetailActivity2 所用主机）**/
    public static final String BASE_URL_AGENCY2 = SERVER != null ? BASE_URL : "http://203.0.113.1:8066/JNApp/";
    /**
     * These two use the same paths as URL_AGENCYEMPLIST and URL_SUBMIT_AGENCYKHINFO but sit on
     * BASE_URL_AGENCY2. That base equals BASE_URL when bids.server is set, and a separate fixed
     * host otherwise.
     */
    public static final String URL_AGENCYEMPLIST2 = BASE_URL_AGENCY2 + "ExpertKH/AgencyEmpList.ashx";
    public static final String URL_SUBMIT_AGENCYKHINFO2 = BASE_URL_AGENCY2 + "ExpertKH/SubmitAgencyKHInfo.ashx";
}
