/*
 * Holds app-wide constants: two int result codes, the log tag used by the helpers, user-type
 * strings, a job-type enum, file path fragments and server endpoint paths. Endpoint paths are
 * plain relative strings that each begin with "/", grouped by area: login and registration,
 * region, user profile, feedback, notices, job publishing, job management and resume handling.
 * Nothing here combines a path with HOST or BASE_URL.
 */
package com.telrerex.enterprise.app;

public final class C {

    /**
     * The two result codes are different ints, 8 and 7, so code that compares against them can
     * tell them apart.
     */
    public static final int RESULTCODE_BACK = 8;
 	public static final int RESULTCODE_START = 7;
 	/**
 	 * Log tag used by most logging calls in Custom.
 	 */
 	public static final String TAG = "TelreRex";
	
	/**
	 * String values for the two user kinds.
	 */
	public interface USERTYPE
	{
		public static final String JOBER= "jober";
		public static final String COMPANY = "company";
	}
	/**
	 * Constant names are lower-case, so name() yields exactly "fulljob" or "partjob".
	 */
	public static enum JOBTYPE{
		fulljob,
		partjob;
	}
	/**
	 * rootFile and user have slashes at both ends, cache has only a trailing slash and userImage
	 * is a bare file name; for example, rootFile + cache gives "/TelreRex/cache/".
	 */
	public interface TelreRexFile{
   	    public final  static String rootFile="/TelreRex/";
   	    public final static String user="/user/";
   	    public final static String cache="cache/";
   	    public final static String userImage="user.jpg";
	}
	
	public interface TelrerexUrl{
		/**
		 * HOST ends with "/", so BASE_URL is HOST followed directly by "app.php" with no doubled
		 * slash.
		 */
		public static final String HOST = "https://www.jobsite.example/";
		public static final String BASE_URL = HOST + "app.php";

		// login & regiter & getback
		public static final String LOGIN = "/login/mlogin";
		/**
		 * Used as spelled, REGSITER; renaming it means changing every reference.
		 */
		public static final String REGSITER = "/reg/reg_user";
		public static final String SETTTING_PSW = "/getback/get_password";
		public static final String AUTHCODE_FORGET = "/getback/send_code";
		public static final String AUTHCODE_REG = "/reg/send_code";
        public static final String AUTH_CODE_GETBACK = "/getback/check_code";

		// city_region
		public static final String REGION = "/companyPage/get_region";

		// user
		public static final String LIB_ADD = "/user/add_lib";
		public static final String LIB_SHOW = "/user/show_lib";
		public static final String lib_delete = "/user/del_lib";
		public static final String EDIT_INFO = "/user/edit_info";
		public static final String COM_INFO = "/user/com_info";
		public static final String MAIL_EDIT = "/user/edit_email";
		public static final String RESETTING_PSW = "/user/edit_pwd";
		public static final String MAIL_SEND_CODE = "/user/send_code";

		// opiniion , suggestion, 问题反馈
		public static final String OPINION_BACK = "/user/feedbackyijian";
		public static final String SUGGESTION = "/user/feedback";

		// notice
		public static final String NOTIC_LIST = "/companyPage/notice_list";

		// upLoadPhoto
		public static final String upLoadPhoto = "/user/up_head";

		// AboutMe
		public static final String aboutme = "/user/about_me";

		// 发布兼职信息
		public static final String RELEASE_PARTJOB = "/companyPage/release_partjob";

		// 发布全职工作信息
		public static final String RELEASE_FULLJOB = "/companyPage/release_fulljob";
        //  正在招人
		public static final String WORK_LIST = "/companyMange/work_list";
		// 已下架的工作
		public static final String WORK_XIAJAILIST = "/companyMange/view_shelves";
		
		// work操作
		public static final String VIEW_APPLE = "/companyMange/view_apply";
		public static final String WORK_DELETE = "/companyMange/del_work";
		public static final String WORK_XIAJIA = "/companyMange/off_shelves";
		public static final String WORK_SHANGJIA = "/companyMange/on_shelves";
		public static final String WORK_EDIT = "/companyMange/viewOredit_work";
        
       //	简历操作  查看简历信息
		public static final String RESUME_INFO = "/companyMange/view_resume";
		public static final String RESUME_HIRED = "/companyMange/hired";
        /**
         * Holds the same path string as VIEW_APPLE; they are separate constants, so editing one
         * leaves the other as it was.
         */
        public static final String RESUME_HIRED_LIST = "/companyMange/view_apply";
        public static final String RESUME_VIEW_HIRED = "/companyMange/view_hired";
        public static final String RESUME_DELETE = "/companyMange/del_apply";
        
        // notice
        public static final String NOTICE_SHOW = "/companyPage/show_notice";
		
	}
     
}
