/*
 * Holds account and company profile keys as string constants, each value equal to its name: login
 * data, review state, contact email, the agency_ company fields, address and location, and two
 * camel-case flags.
 */
package com.telrerex.enterprise.entity;

public final class UserInfo {
    public static final String id = "id";
    public static final String u_name = "u_name";

    public static final String head_pic = "head_pic";
    public static final String channelid = "channelid";
    public static final String type = "type";

    public static final String uptime = "uptime";
    /**
     * password and password_local are separate keys with different values, so one never stands in
     * for the other.
     */
    public static final String password = "password";
    public static final String password_local = "password_local";

    public static final String review = "review";
    public static final String status = "status";//审核状态

    //-------------------------------------------------------------------------基本信息
    public static final String email = "email";
    //--------------------------------------------------------------------------公司信息
    public static final String agency_introduce = "agency_introduce";
    public static final String agency_name = "agency_name";
    public static final String agency_code = "agency_code";
    public static final String agency_auth_type = "agency_auth_type";
    public static final String agency_license = "agency_license";//营业执照
    public static final String agency_auth_img = "agency_auth_img";
    public static final String agency_protocol = "agency_protocol";
    public static final String agency_contact_name = "agency_contact_name";//联系人（姓名）
    public static final String agency_telephone = "agency_telephone";
    public static final String agency_career = "agency_career";//所属行业
    public static final String agency_employees = "agency_employees";//工作人数
    public static final String agency_attr = "agency_attr";
    public static final String address = "address";
    public static final String location = "location";
    public static final String appid = "appid";
    /*
     * 是否登录过
     */
    public static final String isLogined = "isLogined";
    /**
     * isLogined and isSaved use camel case, unlike the snake_case keys above, and only match when
     * written with that exact casing.
     */
    public static final String isSaved = "isSaved";
}
