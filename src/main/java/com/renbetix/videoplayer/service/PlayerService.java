package com.renbetix.videoplayer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that PlayerServiceHelper stops from foreground mode and targets with its PendingIntents.
 */
public class PlayerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
