/*
 * Request body pairing the client id with the refresh token being exchanged; the field names are
 * serialized as written.
 */
package com.evretec.playimageclient.network.entity.auth;

public class RefreshTokenRequestDto {
    public String ClientId;
    public String RefreshToken;
}
