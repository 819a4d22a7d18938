/*
 * Parses a job-status JSON string into AiJobStatus, turning absent timing numbers into nulls and
 * reading the output array into OutputItem entries of image and seed.
 */
package com.welrator.skinland.models

import org.json.JSONArray
import org.json.JSONObject

data class AiJobStatus(
    val delayTime: Int?, val executionTime: Int?, val id: String, val output: List<OutputItem>?, val status: String
){
    data class OutputItem(val image: String, val seed: Int)

    companion object {
        fun fromJson (json: String): AiJobStatus {
            val jo = JSONObject(json)
            // -1 marks a missing value
            val delayTime = jo.optInt("delayTime", -1).let { if (it != -1) it else null }
            // Same sentinel rule as delayTime, so a real value of -1 also becomes null.
            val executionTime = jo.optInt("executionTime", -1).let { if (it != -1) it else null }
            val id = jo.getString("id")
            val status = jo.getString("status")
            var output: MutableList<OutputItem>? = null
            // optString gives an empty string when output is absent, which leaves output null; a
            // present array comes back as text and is reparsed below.
            val outputString = jo.optString("output")
            if (outputString.isNotEmpty()){
                val ja = JSONArray(outputString)
                val jl = ja.length()
                output = ArrayList(jl)
                // An empty array yields an empty list rather than null, so callers can tell no
                // images from no output field.
                for (i in 0 until jl){
                    val joi = ja.getJSONObject(i)
                    val img = joi.getString("image")
                    val seed = joi.getInt("seed")
                    output.add(OutputItem(img, seed))
                }

            }

            return AiJobStatus(delayTime, executionTime, id, output, status)
        }
    }
}
