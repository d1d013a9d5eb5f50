package editor.collage.camera.photo.pic.loipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Message;

import com.gallevio.cloudlib.CloudHandler;
import com.gallevio.cloudlib.CloudManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** cloudlib's host services, as the app registers them at its start. */
@RunWith(RobolectricTestRunner.class)
public class CloudServiceHostTest {

    @Test
    public void nobodyHasPaidAndOnlyAnOfflineLoadIsToldToTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(CloudManager.getInstance().isPayingUser(app));

        CloudHandler handler = new CloudHandler(app);
        handler.handleMessage(Message.obtain(handler, 4352));
        assertNull(ShadowToast.getLatestToast());
        handler.handleMessage(Message.obtain(handler, 4354));
        assertEquals(app.getString(com.gallevio.baselib.R.string.base_no_network_connection_toast),
                ShadowToast.getTextOfLatestToast());
    }
}
