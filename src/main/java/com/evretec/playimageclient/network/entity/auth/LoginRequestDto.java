/*
 * Login request body; without SerializedName, the capitalized field names are used as the JSON
 * keys exactly as written.
 */
package com.evretec.playimageclient.network.entity.auth;

public class LoginRequestDto {
    public String LoginType;
    public String ClientId;
    public String Email;
}
