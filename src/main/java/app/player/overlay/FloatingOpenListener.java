/*
 * Click handler for the floating player that reopens playback in VideoPlayerActivity. It sends the
 * current playlist index, the video list and the playback position, then stops the floating
 * service so the floating window ends.
 */
package app.player.overlay;

import android.content.Intent;
import android.view.View;

import com.renbetix.videoplayer.activity.VideoPlayerActivity;
import com.renbetix.videoplayer.service.floating;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class FloatingOpenListener implements View.OnClickListener
{
	public final floating service;
	public final List videos;

	@Override public final void onClick(View view) {
		Objects.requireNonNull(service);

		//재생 위치와 목록을 넘겨 VideoPlayerActivity를 열고 플로팅 서비스 종료
		Intent intent = new Intent(service.getApplicationContext(), VideoPlayerActivity.class);
		intent.putExtra("position", service.player.getCurrentWindowIndex());
		// The cast requires the list object to be Serializable. Its VideoItem elements are.
		intent.putExtra("list", (Serializable)videos);
		intent.putExtra("current", service.player.getCurrentPosition());
		// Needed because the activity is started from a Service context, which has no task of its
		// own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		service.startActivity(intent);
		service.stopSelf();
	}

	//창컨트롤 리스너 생성자
	public FloatingOpenListener(floating service, List videos)
	{
		super();
		this.service = service;
		this.videos = videos;
	}
}
