/*
 * Wraps each server endpoint used by the company side of the app in a static method that builds
 * the request fields and hands them, with the caller's callback and successCode, to one of two
 * transports. Most methods fill a HashMap<String, String> and call TelrerexManager.StringRequest
 * with a RequestCallBack. The password-code, email-change, profile-info and photo-upload methods
 * instead fill a loopj RequestParams and call HttpManager.requestOnceWithURLString with a
 * ResultCallBackAsync. Many methods read the account id from AUserAccountPre under the key "id" at
 * call time, so whatever id is stored then is what gets sent.
 */
package com.telrerex.enterprise.api;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.http.HttpManager;
import com.telrerex.enterprise.http.TelrerexManager;
import com.telrerex.enterprise.http.RequestCallBack;
import com.telrerex.enterprise.http.ResultCallBackAsync;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

/**
 * Every member is static, so callers use the methods as TelreRexApi.Login(...) and similar, and no
 * instance state is shared between calls.
 */
public final class TelreRexApi {
	/**
	 * Used as the Log tag by the methods that write their request URL, and sometimes their
	 * parameters, to the verbose log.
	 */
	private static final String TAG = "TelreRexApi";

	/**
	 * 登入
	 * 
	 * @param cxt
	 * @param parms
	 * @param callBack
	 * @param successCode
	 */
	public static void Login(Context cxt, HashMap<String, String> parms,
			RequestCallBack callBack, int successCode) {

		// The caller builds the whole parameter map; Login adds no fields and sends the map
		// unchanged.
		String _url = "https://www.jobsite.example/app.php/login/mlogin";
		// successCode is passed straight through to the transport in every method here; this class
		// never reads or changes it.
		TelrerexManager.StringRequest(cxt, _url, parms, callBack, successCode);

	}

	/**
	 * 发验证码忘记密码
	 * 
	 * @param cxt
	 * @param pPhone
	 * @param pType
	 * @param handler
	 * @param successCode
	 */
	public static void SendAuthCodeGetBack(Context cxt, String pPhone,
			String pType, ResultCallBackAsync handler, int successCode) {
		// RequestParams is used instead of a HashMap because this method goes through HttpManager,
		// which takes loopj parameters and a ResultCallBackAsync.
		RequestParams params = new RequestParams();
		params.put("phone", pPhone);
		params.put("type", pType);

		String _url = "http://www.jobsite.example/app.php/getback/send_code";
		HttpManager.requestOnceWithURLString(cxt, _url, params, handler,
				successCode);
	}

	/**
	 * 验证验证码设置密码
	 * 
	 * @param cxt
	 * @param pPhone
	 * @param pCode
	 * @param handler
	 * @param successCode
	 */
	public static void AuthCodeGetBack(Context cxt, String pPhone,
			String pCode, ResultCallBackAsync handler, int successCode) {
		RequestParams params = new RequestParams();
		params.put("phone", pPhone);
		// The code is sent under sms_code, whereas the email-change methods send theirs under
		// code.
		params.put("sms_code", pCode);

		String _url = "https://www.jobsite.example/app.php/getback/check_code";
		HttpManager.requestOnceWithURLString(cxt, _url, params, handler,
				successCode);
	}

	/**
	 * 重置邮箱发验证码
	 * @param cxt
	 * @param pPhone
	 * @param handler
	 * @param successCode
	 */
	public static void SendAuthCodeGetBackMail(Context cxt, String pPhone,
			ResultCallBackAsync handler, int successCode) {
		RequestParams params = new RequestParams();
		// The phone argument goes out under the key u_name, not phone as in SendAuthCodeGetBack.
		params.put("u_name", pPhone);

		String _url = "http://www.jobsite.example/app.php/user/send_code";
		HttpManager.requestOnceWithURLString(cxt, _url, params, handler,
				successCode);
	}

	/**
	 * 
	 * 机构信息上传
	 * 
	 * @param cxt
	 * @param status
	 * @param agency_name
	 * @param email
	 * @param agency_introduce
	 * @param handler
	 * @param successCode
	 */
	public static void upLoadInof(Context cxt, String status,
			String agency_name, String email, String agency_introduce,
			ResultCallBackAsync handler, int successCode) {

		RequestParams params = new RequestParams();
		params.put("status", status);
		// The uid is not a parameter; it is read from the stored account preferences each time the
		// method runs.
		params.put("uid", AUserAccountPre.getStringKey(cxt, "id"));
		params.put("agency_name", agency_name);
		params.put("email", email);
		params.put("agency_introduce", agency_introduce);

		String _url = "http://www.jobsite.example/app.php/user/edit_info";
		HttpManager.requestOnceWithURLString(cxt, _url, params, handler, successCode);
	}
	
	
	/**
	 * Uploads the file at the local path url as the multipart field "file", tagged with type
	 * "company" and the stored account id.
	 */
	public static void upLoadPhoto(Context cxt,String url, ResultCallBackAsync handler, int successCode){
		RequestParams params = new RequestParams();
		params.put("uid", AUserAccountPre.getStringKey(cxt, "id"));
		params.put("type", "company");
		try {
			// RequestParams.put with a File throws FileNotFoundException when the path does not
			// exist; the catch below only prints the stack trace, so the request is still sent,
			// carrying uid and type but no "file" field.
			params.put("file", new File(url));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		String _url = "http://www.jobsite.example/app.php/user/up_head";
		HttpManager.requestOnceWithURLString(cxt, _url, params, handler, successCode);
	}

	/**
	 * 验证验证码重试邮箱
	 * 
	 * @param cxt
	 * @param pPhone
	 * @param handler
	 * @param successCode
	 */
	public static void AuthCodeGetBackMail(Context cxt, String pPhone,
			String newMail, String code, ResultCallBackAsync handler,
			int successCode) {
		// AuthCodeGetBackMail and ReMail send the same three keys, u_name, email and code, to the
		// same endpoint; only their parameter names differ.
		RequestParams params = new RequestParams();
		params.put("u_name", pPhone);
		params.put("email", newMail);
		params.put("code", code);

		String _url = "http://www.jobsite.example/app.php/user/edit_email";
		HttpManager.requestOnceWithURLString(cxt, _url, params, handler,
				successCode);
	}

	/**
	 * 验证验证码重试邮箱
	 * 
	 * @param cxt
	 * @param pPhone
	 * @param handler
	 * @param successCode
	 */
	public static void ReMail(Context cxt, String pPhone, String pmail,
			String pCode, ResultCallBackAsync handler, int successCode) {
		RequestParams params = new RequestParams();
		params.put("u_name", pPhone);
		params.put("email", pmail);
		params.put("code", pCode);

		String _url = "http://www.jobsite.example/app.php/user/edit_email";
		HttpManager.requestOnceWithURLString(cxt, _url, params, handler,
				successCode);
	}

	/**
	 * 设置密码
	 * 
	 * @param pContext
	 * @param pPhone
	 * @param pPsw
	 * @param pRepsw
	 * @param successCode
	 */
	public static void SettingPsw(Context pContext, String pPhone,
			String pPsw, String pRepsw, RequestCallBack pCallBack,
			int successCode) {
		// The method does not compare pPsw with pRepsw; both values go to the server as given, and
		// type is always "company".
		HashMap<String, String> parms = new HashMap<String, String>();
		parms.put("phone", pPhone);
		parms.put("type", "company");
		parms.put("password", pPsw);
		parms.put("repwd", pRepsw);

		String _url = "https://www.jobsite.example/app.php/getback/get_password";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
	}

	/**
	 * 重设密码
	 * 
	 * @param pContext
	 * @param base_psw
	 * @param new_psw
	 * @param re_psw
	 * @param pCallBack
	 * @param successCode
	 */
	public static void reSettingPsw(Context pContext, String base_psw,
			String new_psw, String re_psw, RequestCallBack pCallBack,
			int successCode) {
		// The account is identified by the stored id rather than a phone number, and all three
		// password strings are sent unchecked.
		HashMap<String, String> parms = new HashMap<String, String>();
		parms.put("type", "company");
		parms.put("uid", AUserAccountPre.getStringKey(pContext, "id"));
		parms.put("base_pwd", base_psw);
		parms.put("new_pwd", new_psw);
		parms.put("re_pwd", re_psw);

		String _url = "https://www.jobsite.example/app.php/user/edit_pwd";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
		// 参数含密码，不写入日志
		Log.v(TAG, "调用url：" + _url);
	}

	/**
	 * 获取地区
	 * 
	 * @param pContext
	 * @param id
	 * @param pCallBack
	 * @param successCode
	 */
	public static void getRegion(Context pContext, String id,
			RequestCallBack pCallBack, int successCode) {
		HashMap<String, String> parms = new HashMap<String, String>();
		// A null id leaves the map empty, so no id field is sent: getRegion(ctx, null, ...) sends
		// {} while getRegion(ctx, "5", ...) sends {id=5}.
		if (id != null)
			parms.put("id", id);

		String _url = "http://www.jobsite.example/app.php/companyPage/get_region";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
		// The log line ends with the map's toString, for example "{id=5}" or "{}" in the two cases
		// above.
		Log.v(TAG, "调用url：" + _url + "\n请求参数: " + parms.toString());
	}

	/**
	 * 建议添加
	 * 
	 * @param pContext
	 * @param suggestion
	 * @param pCallBack
	 * @param successCode
	 */
	public static void sendSuggestion(Context pContext, String suggestion,
			RequestCallBack pCallBack, int successCode) {
		HashMap<String, String> parms = new HashMap<String, String>();
		// Feedback is tied to the current account through the stored id and marked with the fixed
		// type "company".
		parms.put("type", "company");
		parms.put("uid", AUserAccountPre.getStringKey(pContext, "id"));
		parms.put("content", suggestion);

		String _url = "http://www.jobsite.example/app.php/user/feedback";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
		Log.v(TAG, "调用url：" + _url + "\n请求参数: " + parms.toString());
	}

	/**
	 * 题库添加
	 * 
	 * @param pContext
	 * @param pParms
	 * @param pCallBack
	 * @param successCode
	 */
	public static void libAdd(Context pContext, HashMap<String, String> pParms,
			RequestCallBack pCallBack, int successCode) {
		// The caller's map is forwarded unchanged, and the same map is then written to the verbose
		// log.
		String _url = "http://www.jobsite.example/app.php/user/add_lib";
		TelrerexManager.StringRequest(pContext, _url, pParms, pCallBack,
				successCode);
		Log.v(TAG, "调用url：" + _url + "\n请求参数: " + pParms.toString());
	}

	/**
	 * 题库显示
	 * 
	 * @param pContext
	 * @param pCallBack
	 * @param successCode
	 */
	public static void libShow(Context pContext, RequestCallBack pCallBack,
			int successCode) {
		HashMap<String, String> parms = new HashMap<String, String>();
		// The stored account id is sent under the key cid here, not uid as in sendSuggestion.
		parms.put("cid", AUserAccountPre.getStringKey(pContext, "id"));

		String _url = "http://www.jobsite.example/app.php/user/show_lib";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
		Log.v(TAG, "调用url：" + _url + "\n请求参数: " + parms.toString());
	}

	/**
	 * 删除题库 ID,题库ID 企业ID
	 * 
	 * @param pContext
	 * @param id
	 * @param cid
	 * @param pCallBack
	 * @param successCode
	 */
	public static void libDelete(Context pContext, String id, String cid,
			RequestCallBack pCallBack, int successCode) {
		// Unlike libShow, the company id comes from the caller's cid argument rather than from the
		// stored preferences.
		HashMap<String, String> parms = new HashMap<String, String>();
		parms.put("id", id);
		parms.put("cid", cid);

		String _url = "http://www.jobsite.example/app.php/user/del_lib";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
	}

	/**
	 * 发布全职工作
	 * 
	 * @param pContext
	 * @param pParms
	 * @param pCallBack
	 * @param successCode
	 */
	public static void relearFullJob(Context pContext,
			HashMap<String, String> pParms, RequestCallBack pCallBack,
			int successCode) {
		// relearFullJob and relearPartJob both forward the caller's map unchanged and differ only
		// in the endpoint they post to.
		String _url = "http://www.jobsite.example/app.php/companyPage/release_fulljob";
		TelrerexManager.StringRequest(pContext, _url, pParms, pCallBack,
				successCode);
	}

	/**
	 * 兼职发布
	 * 
	 * @param pContext
	 * @param pParms
	 * @param pCallBack
	 * @param successCode
	 */
	public static void relearPartJob(Context pContext,
			HashMap<String, String> pParms, RequestCallBack pCallBack,
			int successCode) {
		String _url = "http://www.jobsite.example/app.php/companyPage/release_partjob";
		TelrerexManager.StringRequest(pContext, _url, pParms, pCallBack,
				successCode);
	}

	/**
	 * 通知列表
	 * 
	 * @param pContext
	 * @param pCallBack
	 * @param successCode
	 */
	public static void noticeList(Context pContext, RequestCallBack pCallBack,
			int successCode) {
		// The map stays empty, so the notice list request carries no account id or other field.
		HashMap<String, String> parms = new HashMap<String, String>();

		String _url = "http://www.jobsite.example/app.php/companyPage/notice_list";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
	}

	/**
	 * 工作列表 上架/下架 上架使用cid 下架 使用uid 此处共用，true, 为左边，false为右侧
	 * 
	 * @param pContext
	 * @param isLeft
	 * @param pCallBack
	 * @param successCode
	 */
	public static void showWorklist(Context pContext, boolean isLeft,
			RequestCallBack pCallBack, int successCode) {
		HashMap<String, String> parms = new HashMap<String, String>();
		// Both branches send the stored id under uid; isLeft only picks the endpoint.
		parms.put("uid", AUserAccountPre.getStringKey(pContext, "id"));

		// true selects the work_list endpoint and false selects view_shelves; no other field
		// changes between them.
		String _url = isLeft ? "http://www.jobsite.example/app.php/companyMange/work_list"
				: "http://www.jobsite.example/app.php/companyMange/view_shelves";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
	}

	/**
	 * 简历 ，录用
	 * 
	 * @param pContext
	 * @param isLeft
	 * @param jobId
	 * @param jobtype
	 * @param pCallBack
	 * @param successCode
	 */
	public static void showApplayList(Context pContext, boolean isLeft,
			String jobId, String jobtype, RequestCallBack pCallBack,
			int successCode) {
		HashMap<String, String> parms = new HashMap<String, String>();
		// isLeft picks view_apply when true and view_hired when false, while the same cid, job_id
		// and type fields are sent either way.
		parms.put("cid", AUserAccountPre.getStringKey(pContext, "id"));
		parms.put("job_id", jobId);
		parms.put("type", jobtype);

		String _url = isLeft ? "http://www.jobsite.example/app.php/companyMange/view_apply"
				: "http://www.jobsite.example/app.php/companyMange/view_hired";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
	}

	/**
	 * 新到简历 只需job_id，
	 * 
	 * @param pContext
	 * @param job_id
	 * @param pCallBack
	 * @param successCode
	 */
	public static void resumeNewApply(Context pContext, String job_id,
			RequestCallBack pCallBack, int successCode) {
		// This hits the same endpoint as showApplayList with isLeft true, but always sends type
		// "company" instead of a job type supplied by the caller.
		HashMap<String, String> parms = new HashMap<String, String>();
		parms.put("cid", AUserAccountPre.getStringKey(pContext, "id"));
		parms.put("job_id", job_id);
		parms.put("type", "company");

		String _url = "http://www.jobsite.example/app.php/companyMange/view_apply";

		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
	}

	/**
	 * job_id 工作ID；type 类型；status 状态
	 * 
	 * @param pContext
	 * @param job_id
	 * @param type
	 * @param status
	 * @param pCallBack
	 * @param successCode
	 */
	public static void WorkEdit(Context pContext, String job_id, String type,
			String status, RequestCallBack pCallBack, int successCode) {
		// Posts to the same edit_info endpoint as upLoadInof, but with cid, id, type and status
		// keys, and job_id is sent under id.
		HashMap<String, String> parms = new HashMap<String, String>();
		parms.put("cid", AUserAccountPre.getStringKey(pContext, "id"));
		parms.put("id", job_id);
		parms.put("type", type);
		parms.put("status", status);

		String _url = "http://www.jobsite.example/app.php/user/edit_info";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
	}

	/**
	 * 上架
	 * 
	 * @param pContext
	 * @param parms
	 * @param pCallBack
	 * @param successCode
	 */
	public static void workShangjia(Context pContext,
			HashMap<String, String> parms, RequestCallBack pCallBack,
			int successCode) {
		// The caller supplies every field; nothing from the stored preferences is added here.
		String _url = "http://www.jobsite.example/app.php/companyMange/on_shelves";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
	}

	/**
	 * 删除
	 * 
	 * @param pContext
	 * @param job_id
	 * @param type
	 * @param pCallBack
	 * @param successCode
	 */
	public static void workDelete(Context pContext, String job_id,
			String type, RequestCallBack pCallBack, int successCode) {
		// workDelete and workXiajia send the identical cid, id and type set and differ only in the
		// endpoint, del_work versus off_shelves.
		HashMap<String, String> parms = new HashMap<String, String>();
		parms.put("cid", AUserAccountPre.getStringKey(pContext, "id"));
		parms.put("id", job_id);
		parms.put("type", type);
		String _url = "http://www.jobsite.example/app.php/companyMange/del_work";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
	}

	/**
	 * 下架 参数 工作ID，类型，
	 * 
	 * @param pContext
	 * @param job_id
	 * @param pCallBack
	 * @param successCode
	 */
	public static void workXiajia(Context pContext, String job_id,
			String type, RequestCallBack pCallBack, int successCode) {
		HashMap<String, String> parms = new HashMap<String, String>();
		parms.put("cid", AUserAccountPre.getStringKey(pContext, "id"));
		parms.put("id", job_id);
		parms.put("type", type);
		// The job is identified by the caller's job_id sent as id, while the company comes from
		// the stored account id sent as cid.
		String _url = "http://www.jobsite.example/app.php/companyMange/off_shelves";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
	}

	/**
	 * 编辑工作
	 * 
	 * @param pContext
	 * @param pParms
	 * @param pCallBack
	 * @param successCode
	 */
	public static void editJob(Context pContext, HashMap<String, String> pParms,
			RequestCallBack pCallBack, int successCode) {
		// The caller's map is forwarded unchanged; this method adds no account id of its own.
		String _url = "http://www.jobsite.example/app.php/companyMange/viewOredit_work";
		TelrerexManager.StringRequest(pContext, _url, pParms, pCallBack,
				successCode);
	}

	// ***********************************************************************************
	// 简历查看
	// ***********************************************************************************

	/**
	 * * 简历删除 cid 企业ID；job_id 工作ID；uid 个人ID，type 类型,两个工作类型
	 */
	public static void resumeDelete(Context pContext, String job_id,
			String type, String uid, RequestCallBack pCallBack, int successCode) {
		// In the three resume methods, cid is always the stored account id, while uid is the
		// applicant's id passed in by the caller, so the two must not be swapped.
		HashMap<String, String> parms = new HashMap<String, String>();
		parms.put("cid", AUserAccountPre.getStringKey(pContext, "id"));
		parms.put("job_id", job_id);
		parms.put("type", type);
		parms.put("uid", uid);
		String _url = "http://www.jobsite.example/app.php/companyMange/del_apply";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
	}

	/**
	 * 简历录用 cid 企业ID；job_id 工作ID；uid 个人ID，type 类型,两个工作类型
	 */
	public static void resumeLuYong(Context pContext, String job_id,
			String type, String uid, RequestCallBack pCallBack, int successCode) {
		// Sends the same four fields as resumeDelete; only the endpoint, hired, differs.
		HashMap<String, String> parms = new HashMap<String, String>();
		parms.put("cid", AUserAccountPre.getStringKey(pContext, "id"));
		parms.put("job_id", job_id);
		parms.put("type", type);
		parms.put("uid", uid);
		String _url = "http://www.jobsite.example/app.php/companyMange/hired";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
	}

	/**
	 * 简历信息 cid 企业ID,uid 个人ID；job_id 工作ID；，type 类型,两个工作类型
	 */
	public static void resumeInfo(Context pContext, String job_id,
			String type, String uid, RequestCallBack pCallBack, int successCode) {
		// Sends the same four fields as resumeDelete and resumeLuYong, to the view_resume
		// endpoint.
		HashMap<String, String> parms = new HashMap<String, String>();
		parms.put("cid", AUserAccountPre.getStringKey(pContext, "id"));
		parms.put("job_id", job_id);
		parms.put("type", type);
		parms.put("uid", uid);
		String _url = "http://www.jobsite.example/app.php/companyMange/view_resume";
		TelrerexManager.StringRequest(pContext, _url, parms, pCallBack,
				successCode);
	}
}
