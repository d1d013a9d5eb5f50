package editor.collage.camera.photo.pic.loipo;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.gallevio.baselib.common.ServerSetting;

import java.io.InputStream;

/**
 * Glide's url loader with each url pointed through the server setting, so that the pictures the
 * servers name are fetched where the rest of the code's requests go.
 */
class ServerGlideUrlLoader implements StreamModelLoader<GlideUrl> {

    private final HttpUrlGlideUrlLoader http = new HttpUrlGlideUrlLoader();

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl url, int width, int height) {
        return http.getResourceFetcher(new GlideUrl(ServerSetting.resolve(url.toStringUrl())), width, height);
    }

    static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new ServerGlideUrlLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
