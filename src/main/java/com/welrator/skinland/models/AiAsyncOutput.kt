/*
 * Parses a JSON object string into a record of an async job's id, status, key, endpoint and two
 * integers; every key is required, so a missing or mistyped one makes fromJson throw
 * JSONException.
 */
package com.welrator.skinland.models

import org.json.JSONObject

data class AiAsyncOutput(
    val id: String,
    val status: String,
    val runpodKey: String,
    val endpointId: String,
    val mIntvl: Int,
    val uIntvl: Int
){
    companion object {
        fun fromJson(json: String): AiAsyncOutput{
            val jo = JSONObject(json)
            val id = jo.getString("id")
            val status = jo.getString("status")
            val runpodKey = jo.getString("runpodKey")
            val endpointId = jo.getString("endpointId")
            val mIntvl = jo.getInt("mIntvl")
            val uIntvl = jo.getInt("uIntvl")
            return AiAsyncOutput(id, status, runpodKey, endpointId, mIntvl, uIntvl)
        }
    }
}
