/*
 * Helper around PlayerService that leaves foreground mode and builds PendingIntents that deliver
 * an action string back to the same service.
 */
package app.player.overlay;

import android.app.PendingIntent;
import android.content.Intent;

import com.renbetix.videoplayer.service.PlayerService;

public class PlayerServiceHelper
{
    public final PlayerService service;

    public PlayerServiceHelper(PlayerService service) {
        this.service = service;
    }

    public void stopForegroundMode()
    {
        // Passing true also removes the foreground notification.
        this.service.stopForeground(true);
    }

    public final PendingIntent createPendingIntent(String action,int requestCode)
    {
        Intent intent = new Intent(this.service, PlayerService.class);
        intent.setAction(action);

        // The action makes each Intent distinct. The request code further separates PendingIntents
        // that would otherwise match.
        return PendingIntent.getService(this.service, requestCode, intent, 0);
    }

}
