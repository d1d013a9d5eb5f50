package com.gallevio.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.alterel.common.utils.DimenUtils;

/**
 * The frame a StickerView draws around its sticker while it is editable: a rectangle, or a
 * circle when the sticker has a circle border.
 */
class BorderView extends android.view.View {
    private final StickerView owner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    BorderView(StickerView owner, Context context) {
        super(context);
        this.owner = owner;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DimenUtils.dp2px(context, 1.5F));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        if (owner.circleBorder) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                    Math.min(getWidth(), getHeight()) / 2f - inset, paint);
        } else {
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
        }
    }
}
