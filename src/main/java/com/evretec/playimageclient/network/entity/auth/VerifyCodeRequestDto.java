/*
 * Request body for sending a verification code; all six values are strings, including the time.
 */
package com.evretec.playimageclient.network.entity.auth;

public class VerifyCodeRequestDto {
    public String account;
    public String content;
    public String mobile;
    public String password;
    public String format;
    public String time;
}
