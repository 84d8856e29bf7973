package com.obbedex.http.config;

/**
 * 请求方式: GET 把参数放进 URL 的查询串, POST 以表单提交.
 */
public enum HttpMethod {
    GET,
    POST
}
