/*
 * View that paints one shared tutorial drawable at its natural size from the top-left corner,
 * loading it once for all instances.
 */
package kr.co.mivovex.RetailMode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import kr.co.mivovex.RetailMode.K.R;

public class Background2View extends View {

    /**
     * Static, so it is loaded on the first construction and then reused. Clearing its callback
     * keeps it from holding a reference to any one view.
     */
    private static Drawable bgImage = null;

    public Background2View(Context context) {
        super(context);

        init();
    }

    public Background2View(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public Background2View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }
    private void init() {

        if (bgImage == null) {
            bgImage = getResources().getDrawable(R.drawable.retail_mode_tutorial);
            bgImage.setCallback(null);
            bgImage.setBounds(0, 0, bgImage.getIntrinsicWidth(), bgImage.getIntrinsicHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (bgImage != null) {
            canvas.save();
            bgImage.draw(canvas);
            canvas.restore();
        }
    }

}
