/*
 * Touch handler that lets the user drag the floating player window and toggles its playback
 * controls on a press. A press records the window's position and the finger's screen position.
 * Each move then offsets the window by the distance travelled and pushes the shared LayoutParams
 * to the service's WindowManager.
 */
package app.player.overlay;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.renbetix.videoplayer.service.floating;

public class FloatingTouchListener implements View.OnTouchListener
{

    public final WindowManager.LayoutParams params;
    public final floating service;
    public int startX;
    public int startY;

    public float touchX, touchY;

    @SuppressLint("ClickableViewAccessibility")
    @Override public boolean onTouch(View view, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                PlayerView player = this.service.playerView;
                // Every press toggles the controller, even one that starts a drag.
                boolean controllerVisible = player != null && player.isControllerVisible();
                if(controllerVisible)
                    this.service.playerView.hideController();
                else {
                    this.service.playerView.showController();
                }

                // 드래그 시작 위치 기록
                this.startX = this.params.x;
                this.startY = this.params.y;
                // Raw coordinates are screen-based, so they stay steady while the window
                // underneath moves. View-relative coordinates would shift along with it.
                this.touchX = event.getRawX();
                this.touchY = event.getRawY();
                // Returning true claims the gesture. Without it, no MOVE events would follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: with the window at x 100, a press at raw x 300 and the finger now at
                // 350, x becomes 150.
                this.params.x = this.startX + (int) (event.getRawX() - this.touchX);
                this.params.y = this.startY + (int) (event.getRawY() - this.touchY);
                this.service.windowManager.updateViewLayout(this.service.popupView, this.params);
                return true;
        }

        // Other actions, such as ACTION_UP, are left unhandled.
        return false;
    }

    public FloatingTouchListener(floating service, WindowManager.LayoutParams params)
    {
        super();
        this.service = service;
        this.params = params;
    }
}
