/*
 * Converts FollowState to and from a JSON boolean for Gson, and ProfileManager registers it when
 * it reads the stored profile. FOLLOW_YES becomes true. Any other FollowState is written as false,
 * so it reads back as FOLLOW_NO.
 */
package com.gallevio.cloudlib.sns.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.gallevio.baselib.sns.data.FollowState;

import java.lang.reflect.Type;

class FollowStateSerializer
    implements JsonDeserializer, JsonSerializer
{

    FollowStateSerializer()
    {
    }

    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
        // The cast assumes Gson calls this adapter only for FollowState values, which is the only
        // type it is registered for.
        FollowState state = (FollowState)src;
        Boolean flag;
        if (state == FollowState.FOLLOW_YES)
            flag = Boolean.valueOf(true);
        else
            flag = Boolean.valueOf(false);
        return new JsonPrimitive(flag);
    }

    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
        throws JsonParseException
    {
        FollowState state;
        // getAsBoolean is applied to whatever the element holds. A JSON true gives FOLLOW_YES, and
        // false gives FOLLOW_NO.
        if (json.getAsBoolean())
            state = FollowState.FOLLOW_YES;
        else
            state = FollowState.FOLLOW_NO;
        return state;
    }
}
