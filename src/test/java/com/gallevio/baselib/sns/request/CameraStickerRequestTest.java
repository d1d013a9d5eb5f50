package com.gallevio.baselib.sns.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gallevio.baselib.sns.data.response.CameraStickerResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraStickerRequestTest {

    @Test
    public void aStoredReplyIsGivenBackAndNothingStoredGivesNull() {
        assertNull(new CameraStickerRequest<>(CameraStickerResponse.class).execute());
        CameraStickerResponse reply = new Gson().fromJson("{\"code\":0,\"data\":{"
                + "\"tab\":[{\"id\":\"3\",\"packages\":[{\"identifier\":7}]}],"
                + "\"packages\":[{\"identifier\":\"cat_ears\",\"isDigFace\":1}],"
                + "\"modifyTime\":\"1700000000\"}}", CameraStickerResponse.class);

        new CameraStickerRequest<>(CameraStickerResponse.class).handleResponse(reply);
        CameraStickerResponse back = new CameraStickerRequest<>(CameraStickerResponse.class).execute();

        assertEquals(0, back.getCode());
        assertEquals("3", back.dataResponse.cameraStickerGroupList.get(0).id);
        assertEquals(7, back.dataResponse.cameraStickerGroupList.get(0).StickerList.get(0).identifier);
        assertEquals("cat_ears", back.dataResponse.cameraStickerModelList.get(0).identifier);
        assertEquals(Integer.valueOf(1), back.dataResponse.cameraStickerModelList.get(0).isDigFace);
        assertEquals("1700000000", back.dataResponse.modifyTime);
    }
}
