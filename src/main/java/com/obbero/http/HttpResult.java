/*
 * Plain response holder that many HttpService calls emit, with status code, message and order
 * fields.
 */
package com.obbero.http;

public class HttpResult {
    public String code;
    public String message;
    public int state;
    public String type;
    public String hwid;
    public String order_type;
    public String order_id;
}
