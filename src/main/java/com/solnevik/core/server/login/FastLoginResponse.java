package com.solnevik.core.server.login;

/**
 * 快速登录返回数据（与普通登录相同）
 */
public class FastLoginResponse extends LoginResponse {
}
