package app.player.overlay;

import android.view.View;

import com.renbetix.videoplayer.service.floating;

/**
 * Click handler that stops the floating service it was built with.
 */
public final class FloatingCloseListener implements View.OnClickListener
{
	public final floating service;

	//클릭 시 플로팅 서비스 종료
	@Override public final void onClick(View view) {
		this.service.stopSelf();
	}
	//창컨트롤 리스너 생성자
	public FloatingCloseListener(floating service)
	{
		super();
		this.service = service;
	}
}
