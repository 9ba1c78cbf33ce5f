package com.huawei.agconnect.appmessaging.display.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.huawei.agconnect.appmessaging.model.MessageType;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Loads message images with Picasso, tagged so that a tag's loads can be cancelled together.
 */
public final class MessageImageLoader {
    private static Picasso picasso;
    private static Context picassoContext;

    private MessageImageLoader() {
    }

    private static synchronized Picasso picasso(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (picasso == null || picassoContext != applicationContext) {
            picasso = new Picasso.Builder(applicationContext).build();
            picassoContext = applicationContext;
        }
        return picasso;
    }

    /**
     * A picture message cannot show without its image, so an empty URL fails it. Other messages
     * show without the image.
     */
    public static void loadImage(MessageType messageType, String url, ImageView imageView, Object tag, Callback callback) {
        if (TextUtils.isEmpty(url)) {
            if (messageType == MessageType.PICTURE) {
                callback.onError(new IllegalArgumentException("picture message without image url"));
            } else {
                imageView.setVisibility(View.GONE);
                callback.onSuccess();
            }
            return;
        }
        picasso(imageView.getContext()).load(url).tag(tag).into(imageView, callback);
    }

    public static synchronized void clear(Object tag) {
        if (picasso != null) {
            picasso.cancelTag(tag);
        }
    }
}
