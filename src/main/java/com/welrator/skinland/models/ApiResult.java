/*
 * Status and message pair with a skin id that stays -1 unless the three-argument constructor sets
 * it.
 */
package com.welrator.skinland.models;

public class ApiResult {

    public final static int SUCCESS = 0;
    public final static int ERROR = 1;

    public final Integer status;
    public final String message;
    public int skinId = -1;

    public ApiResult(Integer status, String message) {
        this.status = status;
        this.message = message;
    }

    public ApiResult(Integer status, String message, int supportInt) {
        this.status = status;
        this.message = message;
        this.skinId = supportInt;
    }
}
