package com.gallevio.cloudlib.sns.data.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagListTest {

    @Test
    public void tagsAreReadWithTheirRedirectsAndRedirectFourIsSkipped() throws Exception {
        TagList tags = new TagList();
        tags.injectFromJson(new JSONObject("{\"data\":["
                + "{\"tid\":1,\"tagname\":\"Hot\",\"redirect\":2,\"redirectInfo\":{\"type\":3,\"template_id\":5,"
                + "\"button_type\":\"template\",\"button_template_id\":9,\"btn_txt\":\"Use\"}},"
                + "{\"tid\":2,\"tagname\":\"Hidden\",\"redirect\":4},"
                + "\"not a tag\","
                + "{\"tid\":3,\"tagname\":\"Plain\",\"tagColor\":\"#00ff00\"}]}"), false);

        assertEquals(2, tags.size());
        assertEquals("Hot", tags.get(0).tagName);
        assertEquals(Color.RED, tags.get(0).tagColor);
        assertEquals(9, tags.get(0).redirectInfo.templateId);
        assertEquals("Use", tags.get(0).redirectInfo.buttonText);
        assertEquals(Color.GREEN, tags.get(1).tagColor);
        assertNull(tags.get(1).redirectInfo);
    }
}
