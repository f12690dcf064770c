// Stand-in for the sticker library (com.xiaopo.flying.sticker): what a handle does as the finger that
// touched it moves and lifts.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
