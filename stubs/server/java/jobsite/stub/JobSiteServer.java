// Stands in for the job site's web API (<host>/app.php/<path>), its picture hosting and its SMS gateway.
package jobsite.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

public class JobSiteServer {
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final String[] COMPANY_KEYS = { "id", "u_name", "password", "email", "address", "head_pic", "status",
			"review", "location", "agency_name", "agency_telephone", "agency_code", "agency_career", "agency_employees",
			"agency_attr", "agency_introduce", "agency_contact_name", "agency_protocol", "agency_license", "time", "uptime",
			"type", "agency_auth_img", "agency_auth_type" };
	private static final String[] BENEFITS = { "wxyj", "bcz", "nzj", "sx", "jbbz", "jtbz" };
	private static final String[] FULL_FIELDS = { "name", "amount", "category_first", "ages", "salary", "education",
			"address_id", "requires", "job_describle", "email", "telephone", "contact_name", "end_time" };
	private static final String[] PART_FIELDS = { "name", "amount", "job_category", "salary", "address_id", "requires",
			"job_describle", "email", "telephone", "contact_name", "jobstart_time", "end_time" };
	private static final String[] WORK_INFO = { "name", "job_category", "category_first", "ages", "education", "salary",
			"end_time", "amount", "address", "address_id", "requires", "job_describle", "wxyj", "bcz", "nzj", "sx", "jbbz",
			"jtbz", "email", "telephone", "contact_name", "ways", "jobstart_time", "start_time" };
	private static final String[] APPLICANT = { "id", "full_name", "head_pic", "height", "school", "education" };
	private static final String[] RESUME = { "head_pic", "full_name", "sex", "birthday", "height", "address", "education",
			"job_intension", "school", "extra", "award", "school_career", "introduce", "u_name" };

	static class Seed {
		List<Map<String, String>> companies, regions, part_job_types, seekers, notices, banners;
		List<Map<String, Object>> full_job_types;
		List<String> ages, salary, education, salary_ways;
	}

	static class Code {
		String code;
		long at;
		boolean checked;
	}

	static class No extends RuntimeException {
		final Map<String, Object> reply = new LinkedHashMap<String, Object>();

		No(String msg) {
			super(msg, null, false, false);
			reply.put("status", "0");
			reply.put("msg", msg);
			reply.put("data", "");
		}
	}

	private final List<String> log = new CopyOnWriteArrayList<String>();
	private final NanoHTTPD http;
	private final Seed seed;
	private final Map<String, Map<String, String>> companies = new LinkedHashMap<String, Map<String, String>>();
	private final Map<String, Map<String, String>> seekers = new LinkedHashMap<String, Map<String, String>>();
	private final Map<String, Map<String, String>> libs = new LinkedHashMap<String, Map<String, String>>();
	private final Map<String, Map<String, String>> jobs = new LinkedHashMap<String, Map<String, String>>();
	private final List<Map<String, String>> applies = new ArrayList<Map<String, String>>();
	private final List<Map<String, String>> feedback = new ArrayList<Map<String, String>>();
	private final Map<String, Code> codes = new HashMap<String, Code>();
	private final Map<String, byte[]> pictures = new HashMap<String, byte[]>();
	private final Random random = new Random();
	private int nextId = 1000;

	private JobSiteServer(int port, Seed seed) {
		http = new NanoHTTPD("127.0.0.1", port) {
			@Override
			public Response serve(IHTTPSession session) {
				return JobSiteServer.this.serve(session);
			}
		};
		this.seed = seed;
		for (Map<String, String> c : seed.companies)
			companies.put(c.get("id"), c);
		for (Map<String, String> s : seed.seekers)
			seekers.put(s.get("id"), s);
		List<Map<String, String>> withPictures = new ArrayList<Map<String, String>>(seed.companies);
		withPictures.addAll(seed.seekers);
		withPictures.addAll(seed.banners);
		for (Map<String, String> m : withPictures)
			for (String v : m.values())
				if (v.startsWith("/upload/") && !pictures.containsKey(v))
					pictures.put(v, placeholder(pictures.size()));
	}

	public static JobSiteServer start(int port) {
		String path = System.getProperty("jobsite.seed", "stubs/server/seed.json");
		try (Reader in = new InputStreamReader(Files.newInputStream(new File(path).toPath()), StandardCharsets.UTF_8)) {
			JobSiteServer server = new JobSiteServer(port, GSON.fromJson(in, Seed.class));
			server.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
			return server;
		} catch (IOException e) {
			throw new IllegalStateException("cannot start the job site stand-in: " + e, e);
		}
	}

	public static void main(String[] args) throws InterruptedException {
		JobSiteServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("job site stand-in listening at " + server.url());
		Thread.currentThread().join();
	}

	public String url() {
		return "http://127.0.0.1:" + http.getListeningPort();
	}

	public void stop() {
		http.stop();
	}

	public List<String> log() {
		return new ArrayList<String>(log);
	}

	private void log(String line) {
		log.add(line);
		System.out.println(line);
	}

	private Response serve(IHTTPSession session) {
		Map<String, String> files = new HashMap<String, String>();
		try {
			if (session.getMethod() == NanoHTTPD.Method.POST)
				session.parseBody(files);
		} catch (Exception e) {
			return NanoHTTPD.newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "bad request: " + e.getMessage());
		}
		String uri = session.getUri();
		synchronized (this) {
			byte[] picture = pictures.get(uri);
			if (picture != null) {
				log(session.getMethod() + " " + uri);
				String mime = picture[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
				return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, mime, new ByteArrayInputStream(picture), picture.length);
			}
			Map<String, String> p = new HashMap<String, String>();
			for (Map.Entry<String, List<String>> e : session.getParameters().entrySet())
				p.put(e.getKey(), e.getValue().get(0));
			byte[] upload = null;
			try {
				for (Map.Entry<String, String> f : files.entrySet()) {
					byte[] bytes = Files.readAllBytes(new File(f.getValue()).toPath());
					if (f.getKey().equals("file"))
						upload = bytes;
					else if (!f.getKey().equals("postData"))
						p.put(f.getKey(), new String(bytes, StandardCharsets.UTF_8));
				}
			} catch (IOException e) {
				return NanoHTTPD.newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", e.toString());
			}
			Object reply;
			try {
				reply = uri.startsWith("/app.php/") ? api(uri.substring(9), p, upload) : null;
			} catch (No no) {
				reply = no.reply;
			}
			if (reply == null) {
				log(session.getMethod() + " " + uri + " -> 404");
				return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
			}
			if (reply instanceof String) {
				log(session.getMethod() + " " + uri + " -> page");
				return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", (String) reply);
			}
			Map<?, ?> r = (Map<?, ?>) reply;
			log(session.getMethod() + " " + uri + " -> " + r.get("status") + " " + r.get("msg"));
			return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", GSON.toJson(reply));
		}
	}

	private Object api(String path, Map<String, String> p, byte[] upload) {
		Map<String, String> c;
		Map<String, String> job;
		switch (path) {
		case "login/mlogin":
			c = byPhone(p.get("phone"));
			if (c == null || !c.get("password").equals(p.get("password")))
				throw new No("用户名或密码错误");
			Map<String, String> data = out(c);
			data.put("password", md5(c.get("password")));
			return ok("登录成功", data);
		case "reg/send_code":
			sendCode("reg", need(p, "phone"));
			return ok("验证码已发送", "");
		case "reg/reg_user":
			checkCode("reg", need(p, "phone"), p.get("code"));
			if (byPhone(p.get("phone")) != null)
				throw new No("该手机号已注册");
			c = new LinkedHashMap<String, String>();
			for (String k : COMPANY_KEYS)
				c.put(k, "");
			c.put("id", newId());
			c.put("u_name", p.get("phone"));
			c.put("password", need(p, "password"));
			c.put("status", "1");
			c.put("review", "2");
			c.put("type", "company");
			c.put("time", now());
			c.put("uptime", now());
			companies.put(c.get("id"), c);
			codes.remove("reg:" + p.get("phone"));
			return ok("注册成功", one("uid", c.get("id")));
		case "user/com_info":
			c = company(p.get("uid"));
			c.put("agency_name", need(p, "agency_name"));
			c.put("email", need(p, "email"));
			c.put("uptime", now());
			return ok("资料已保存", "");
		case "getback/send_code":
			if (byPhone(need(p, "phone")) == null)
				throw new No("该手机号未注册");
			Code last = codes.get("getback:" + p.get("phone"));
			long left = last == null ? 0 : 120 - (System.currentTimeMillis() - last.at) / 1000;
			if (left > 0) {
				No no = new No("验证码已发送，请" + left + "秒后再试");
				no.reply.put("time", String.valueOf(left));
				throw no;
			}
			sendCode("getback", p.get("phone"));
			return ok("验证码已发送", "");
		case "getback/check_code":
			checkCode("getback", need(p, "phone"), p.get("sms_code")).checked = true;
			return ok("验证成功", "");
		case "getback/get_password":
			Code code = codes.get("getback:" + need(p, "phone"));
			c = byPhone(p.get("phone"));
			if (code == null || !code.checked || c == null)
				throw new No("请先验证手机验证码");
			if (!need(p, "password").equals(p.get("repwd")))
				throw new No("两次输入的密码不一致");
			c.put("password", p.get("password"));
			codes.remove("getback:" + p.get("phone"));
			return ok("密码已重置", "");
		case "user/send_code":
			if (byPhone(need(p, "u_name")) == null)
				throw new No("该手机号未注册");
			sendCode("user", p.get("u_name"));
			return ok("验证码已发送", "");
		case "user/edit_email":
			c = byPhone(need(p, "u_name"));
			if (c == null)
				throw new No("该手机号未注册");
			checkCode("user", p.get("u_name"), p.get("code"));
			c.put("email", need(p, "email"));
			codes.remove("user:" + p.get("u_name"));
			return ok("邮箱修改成功", "");
		case "user/edit_pwd":
			c = company(p.get("uid"));
			if (!c.get("password").equals(p.get("base_pwd")))
				throw new No("原密码错误");
			if (!need(p, "new_pwd").equals(p.get("re_pwd")))
				throw new No("两次输入的密码不一致");
			c.put("password", p.get("new_pwd"));
			return ok("密码修改成功", "");
		case "user/edit_info":
			c = company(p.get("uid"));
			for (String k : new String[] { "agency_name", "email", "agency_introduce" })
				if (p.get(k) != null)
					c.put(k, p.get(k));
			c.put("uptime", now());
			return ok("修改成功", "");
		case "user/up_head":
			c = company(p.get("uid"));
			if (upload == null || upload.length == 0)
				throw new No("请选择图片");
			String picture = "/upload/head/company_" + c.get("id") + "_" + newId() + ".jpg";
			pictures.put(picture, upload);
			c.put("head_pic", picture);
			return ok("头像上传成功", abs(picture));
		case "user/feedback":
			company(p.get("uid"));
			Map<String, String> f = new LinkedHashMap<String, String>();
			f.put("uid", p.get("uid"));
			f.put("type", p.get("type"));
			f.put("content", need(p, "content"));
			f.put("time", now());
			feedback.add(f);
			return ok("感谢你的反馈", "");
		case "user/about_me":
			return page("关于我们", "<p>企业招聘端：发布全职、兼职职位，管理收到的简历。</p><p>已入驻企业 " + companies.size()
					+ " 家，在招职位 " + select(jobs.values(), "status", "1").size() + " 个。</p>");
		case "companyPage/get_region":
			String pid = p.get("id") == null || p.get("id").isEmpty() ? "0" : p.get("id");
			return ok("成功", select(seed.regions, "pid", pid));
		case "user/add_lib":
			c = company(p.get("cid"));
			Map<String, String> lib;
			if (p.get("id") != null && !p.get("id").isEmpty()) {
				lib = libs.get(p.get("id"));
				if (lib == null || !lib.get("cid").equals(c.get("id")))
					throw new No("地址不存在");
			} else {
				lib = new LinkedHashMap<String, String>();
				lib.put("id", newId());
				lib.put("cid", c.get("id"));
			}
			Map<String, String> province = region(need(p, "province"), "0");
			Map<String, String> city = region(need(p, "city"), province == null ? "" : province.get("id"));
			Map<String, String> area = region(need(p, "area"), city == null ? "" : city.get("id"));
			lib.put("province", p.get("province"));
			lib.put("city", p.get("city"));
			lib.put("citypinyin", city == null ? "" : city.get("pinyin"));
			lib.put("area", p.get("area"));
			lib.put("areapinyin", area == null ? "" : area.get("pinyin"));
			lib.put("address", need(p, "address"));
			lib.put("lat", need(p, "lat"));
			lib.put("lng", need(p, "lng"));
			libs.put(lib.get("id"), lib);
			return ok("地址已保存", lib);
		case "user/show_lib":
			return ok("成功", select(libs.values(), "cid", company(p.get("cid")).get("id")));
		case "user/del_lib":
			c = company(p.get("cid"));
			lib = libs.get(p.get("id"));
			if (lib == null || !lib.get("cid").equals(c.get("id")))
				throw new No("地址不存在");
			libs.remove(lib.get("id"));
			return ok("删除成功", "");
		case "companyPage/release_fulljob":
		case "companyPage/release_partjob":
			c = company(p.get("uid"));
			String type = path.endsWith("fulljob") ? "full_job" : "part_job";
			if ("100".equals(p.get("status")))
				return ok("成功", form(type, c));
			if (!"200".equals(p.get("status")))
				throw new No("参数错误");
			certified(c);
			job = new LinkedHashMap<String, String>();
			job.put("cid", c.get("id"));
			job.put("type", type);
			fill(job, p, c);
			job.put("id", newId());
			job.put("status", "1");
			job.put("new_apply", "0");
			job.put("start_time", today());
			jobs.put(job.get("id"), job);
			return ok("发布成功", one("id", job.get("id")));
		case "companyMange/work_list":
		case "companyMange/view_shelves":
			c = company(p.get("uid"));
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			for (Map<String, String> j : select(jobs.values(), "cid", c.get("id")))
				if (j.get("status").equals(path.endsWith("work_list") ? "1" : "0"))
					list.add(pick(view(j), "id", "cid", "type", "name", "status", "address_id", "area", "start_time",
							"new_apply"));
			return ok("成功", list);
		case "companyMange/off_shelves":
			job = job(p, "id");
			job.put("status", "0");
			return ok("职位已下架", "");
		case "companyMange/on_shelves":
			job = job(p, "id");
			job.put("end_time", need(p, "end_time"));
			job.put("status", "1");
			job.put("start_time", today());
			return ok("职位已上架", "");
		case "companyMange/del_work":
			job = job(p, "id");
			jobs.remove(job.get("id"));
			for (Iterator<Map<String, String>> it = applies.iterator(); it.hasNext();)
				if (it.next().get("job_id").equals(job.get("id")))
					it.remove();
			return ok("删除成功", "");
		case "companyMange/viewOredit_work":
			job = job(p, "id");
			c = company(job.get("cid"));
			if ("100".equals(p.get("status"))) {
				Map<String, Object> form = form(job.get("type"), c);
				form.put("work_info", pick(view(job), WORK_INFO));
				return ok("成功", form);
			}
			if (!"200".equals(p.get("status")))
				throw new No("参数错误");
			certified(c);
			fill(job, p, c);
			return ok("修改成功", "");
		case "JoberPage/apply":
			Map<String, String> seeker = seekers.get(p.get("uid"));
			job = jobs.get(p.get("job_id"));
			if (seeker == null)
				throw new No("用户不存在");
			if (job == null || !job.get("type").equals(p.get("type")) || !job.get("status").equals("1"))
				throw new No("该职位已下架");
			if (apply(job, seeker.get("id")) != null)
				throw new No("你已申请过该职位");
			Map<String, String> a = new LinkedHashMap<String, String>();
			a.put("job_id", job.get("id"));
			a.put("uid", seeker.get("id"));
			a.put("status", "0");
			a.put("time", now());
			applies.add(a);
			job.put("new_apply", String.valueOf(Integer.parseInt(job.get("new_apply")) + 1));
			return ok("申请成功", "");
		case "companyMange/view_apply":
		case "companyMange/view_hired":
			job = job(p, "job_id");
			list = new ArrayList<Map<String, String>>();
			for (Map<String, String> ap : select(applies, "job_id", job.get("id")))
				if (ap.get("status").equals(path.endsWith("view_apply") ? "0" : "1")) {
					Map<String, String> row = pick(out(seekers.get(ap.get("uid"))), APPLICANT);
					row.put("status", ap.get("status"));
					list.add(row);
				}
			if (path.endsWith("view_apply"))
				job.put("new_apply", "0");
			return ok("成功", list);
		case "companyMange/hired":
		case "companyMange/del_apply":
		case "companyMange/view_resume":
			job = job(p, "job_id");
			Map<String, String> ap = apply(job, p.get("uid"));
			if (ap == null)
				throw new No("该求职者没有申请这个职位");
			if (path.endsWith("view_resume")) {
				list = new ArrayList<Map<String, String>>();
				list.add(pick(out(seekers.get(ap.get("uid"))), RESUME));
				return ok("成功", list);
			}
			if (path.endsWith("hired")) {
				ap.put("status", "1");
				return ok("已录用", "");
			}
			applies.remove(ap);
			return ok("删除成功", "");
		case "companyPage/notice_list":
			list = new ArrayList<Map<String, String>>();
			for (Map<String, String> n : seed.notices)
				list.add(pick(n, "id", "title"));
			return ok("成功", list);
		case "companyPage/show_notice":
			for (Map<String, String> n : seed.notices)
				if (n.get("id").equals(p.get("id")))
					return page(n.get("title"), "<p>" + n.get("time") + "</p><p>" + n.get("content") + "</p>");
			return page("公告", "<p>公告不存在</p>");
		case "JoberPage/banner":
			list = new ArrayList<Map<String, String>>();
			for (Map<String, String> b : seed.banners)
				list.add(out(b));
			return ok("成功", list);
		default:
			return null;
		}
	}

	private Map<String, Object> form(String type, Map<String, String> c) {
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		if (type.equals("full_job")) {
			data.put("job_type", seed.full_job_types);
			data.put("ages", names(seed.ages));
			data.put("salary", names(seed.salary));
			data.put("education", names(seed.education));
		} else {
			data.put("job_type", seed.part_job_types);
			data.put("salary_ways", names(seed.salary_ways));
		}
		data.put("addresslib", select(libs.values(), "cid", c.get("id")));
		return data;
	}

	private void fill(Map<String, String> job, Map<String, String> p, Map<String, String> c) {
		boolean full = job.get("type").equals("full_job");
		for (String k : full ? FULL_FIELDS : PART_FIELDS)
			need(p, k);
		Map<String, String> lib = libs.get(p.get("address_id"));
		if (lib == null || !lib.get("cid").equals(c.get("id")))
			throw new No("请选择工作地址");
		String category = p.get("job_category");
		if (full) {
			Map<String, Object> first = null;
			for (Map<String, Object> t : seed.full_job_types)
				if (t.get("id").equals(p.get("category_first")))
					first = t;
			if (first == null)
				throw new No("职位类别不存在");
			if (category == null || category.isEmpty())
				category = (String) first.get("name");
		}
		for (String k : full ? FULL_FIELDS : PART_FIELDS)
			job.put(k, p.get(k));
		job.put("job_category", category);
		job.put("ways", p.get("ways") == null ? "" : p.get("ways"));
		for (String k : BENEFITS)
			job.put(k, p.get(k) != null && !p.get(k).isEmpty() && !p.get(k).equals("0") ? "1" : "0");
	}

	private Map<String, String> view(Map<String, String> job) {
		Map<String, String> lib = libs.get(job.get("address_id"));
		if (lib != null) {
			job.put("address", lib.get("address"));
			job.put("area", lib.get("area"));
		}
		return job;
	}

	private Map<String, String> job(Map<String, String> p, String idKey) {
		Map<String, String> c = company(p.get("cid"));
		Map<String, String> job = jobs.get(p.get(idKey));
		if (job == null || !job.get("type").equals(p.get("type")))
			throw new No("职位不存在");
		if (!job.get("cid").equals(c.get("id")))
			throw new No("这不是你发布的职位");
		return job;
	}

	private Map<String, String> apply(Map<String, String> job, String uid) {
		for (Map<String, String> a : applies)
			if (a.get("job_id").equals(job.get("id")) && a.get("uid").equals(uid))
				return a;
		return null;
	}

	private Map<String, String> company(String id) {
		Map<String, String> c = id == null ? null : companies.get(id);
		if (c == null)
			throw new No("账号不存在，请重新登录");
		return c;
	}

	private void certified(Map<String, String> c) {
		if (c.get("status").equals("-1"))
			throw new No("账号已被禁用");
		if (!c.get("review").equals("1"))
			throw new No("企业尚未认证，不能发布职位");
	}

	private Map<String, String> byPhone(String phone) {
		for (Map<String, String> c : companies.values())
			if (c.get("u_name").equals(phone))
				return c;
		return null;
	}

	private Map<String, String> region(String name, String pid) {
		for (Map<String, String> r : select(seed.regions, "pid", pid))
			if (r.get("name").equals(name))
				return r;
		return null;
	}

	private void sendCode(String purpose, String phone) {
		Code code = new Code();
		code.code = String.format("%06d", random.nextInt(1000000));
		code.at = System.currentTimeMillis();
		codes.put(purpose + ":" + phone, code);
		log("sms " + phone + " " + code.code);
	}

	private Code checkCode(String purpose, String phone, String given) {
		Code code = codes.get(purpose + ":" + phone);
		if (code == null || !code.code.equals(given))
			throw new No("验证码错误");
		return code;
	}

	private static String need(Map<String, String> p, String key) {
		String v = p.get(key);
		if (v == null || v.trim().isEmpty())
			throw new No("请填写完整信息（" + key + "）");
		return v;
	}

	private static <M extends Map<String, String>> List<Map<String, String>> select(Iterable<M> all, String key,
			String value) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (M m : all)
			if (value.equals(m.get(key)))
				list.add(m);
		return list;
	}

	private static Map<String, String> pick(Map<String, String> m, String... keys) {
		Map<String, String> r = new LinkedHashMap<String, String>();
		for (String k : keys)
			r.put(k, m.get(k) == null ? "" : m.get(k));
		return r;
	}

	private Map<String, String> out(Map<String, String> m) {
		Map<String, String> r = new LinkedHashMap<String, String>();
		for (Map.Entry<String, String> e : m.entrySet())
			r.put(e.getKey(), abs(e.getValue()));
		return r;
	}

	private String abs(String v) {
		return v.startsWith("/upload/") || v.startsWith("/app.php/") ? url() + v : v;
	}

	private static List<Map<String, String>> names(List<String> names) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (String n : names)
			list.add(one("name", n));
		return list;
	}

	private static Map<String, String> one(String key, String value) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put(key, value);
		return m;
	}

	private static Map<String, Object> ok(String msg, Object data) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		r.put("status", "1");
		r.put("msg", msg);
		r.put("data", data);
		return r;
	}

	private static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
				+ "</h3>" + body + "</body></html>";
	}

	private String newId() {
		return String.valueOf(nextId++);
	}

	private static String now() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	private static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] placeholder(int n) {
		BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.getHSBColor(n * 0.17f, 0.5f, 0.9f));
		g.fillRect(0, 0, 120, 120);
		g.dispose();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", bytes);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}
}
