/*
 * Turns each incoming push message into a system notification and forwards newly issued push
 * tokens to the repository. The tap target depends on the "action" value in the message's data
 * map, and the "canceled" and "feedback" actions also send an app-wide broadcast as soon as the
 * message arrives. The repository is injected in onCreate. The token upload subscription is kept
 * in a CompositeDisposable that onDestroy disposes. Each notification takes one id from
 * IdGenerator and uses it both as its PendingIntent request code and as its notification id.
 */
package com.talvonix.base.data.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.talvonix.base.DrawableIds
import com.talvonix.base.ResourceIds
import com.talvonix.base.order.AppRepository
import com.talvonix.base.data.model.local.IdGenerator
import com.talvonix.base.ui.main.MainActivity
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity
import com.talvonix.base.ui.splash.SplashActivity
import com.talvonix.base.util2.ObservableSchedulers
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class SuperdostavkaMessagingService : FirebaseMessagingService() {
    /**
     * Holds the token upload subscription so that onDestroy can cancel it if it is still running.
     */
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var dataManager: AppRepository

    override fun onCreate() {
        // Injection runs before super.onCreate so that dataManager is set before any callback of
        // this service can use it; reading the lateinit field earlier throws.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Every message goes to showNotification, which reads only the data map and never the
     * message's notification payload.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        showNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "onNewToken $token")
        // The result goes to the two consumer objects, and both only log.
        compositeDisposable.add(
            dataManager
                .sendPushToken(token)
                .compose(ObservableSchedulers.ioToMainTransformer())
                .subscribe(SendTokenSuccessConsumer, SendTokenErrorConsumer)
        )
    }

    /**
     * The action value is compared branch by branch. A missing action gives null, whose toString()
     * is "null", so it matches no value and falls to the else branch.
     */
    fun showNotification(remoteMessage: RemoteMessage) {
        var intent: Intent
        val pendingIntent: PendingIntent
        // One id per notification: its PendingIntents' request code, so a later push does not rewrite their extras
        val notificationId = IdGenerator.nextId()

        when {
            // The cancel-status broadcast is sent when the push arrives, not when the user taps
            // the notification.
            remoteMessage.data[actionKey].toString() == canceledValue -> {
                intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val broadcastIntent = Intent()
                broadcastIntent.action = receiveCancelStatusAction
                sendBroadcast(broadcastIntent)
                // Apps targeting Android 12 or later must state mutability, hence FLAG_IMMUTABLE.
                // FLAG_UPDATE_CURRENT only replaces extras of a PendingIntent with the same
                // request code.
                pendingIntent = PendingIntent.getActivity(
                    this, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            remoteMessage.data[actionKey].toString() == sentValue -> {
                intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                pendingIntent = PendingIntent.getActivity(
                    this, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            remoteMessage.data[actionKey].toString() == promocodesValue -> {
                intent = Intent(this, MainActivity::class.java).apply {
                    // The action value is copied into the intent extras under the same key.
                    putExtra(actionKey, promocodesValue)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                pendingIntent = PendingIntent.getActivity(
                    this, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            remoteMessage.data[actionKey].toString() == actionsValue -> {
                intent = Intent(this, MainActivity::class.java).apply {
                    putExtra(actionKey, actionsValue)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                pendingIntent = PendingIntent.getActivity(
                    this, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            // The back stack holds only SplashActivity. TaskStackBuilder starts it in a new task,
            // so no task flags are added here.
            remoteMessage.data[actionKey].toString() == feedbackValue -> {
                val resultPendingIntent: PendingIntent
                val stackBuilder = TaskStackBuilder.create(this)
                intent = Intent(this, SplashActivity::class.java)

                stackBuilder.addNextIntent(intent)
                val broadcastIntent = Intent()
                broadcastIntent.action = receiveCancelOrderAction
                // Like the canceled branch, this broadcast fires on arrival, whether or not the
                // notification is tapped.
                sendBroadcast(broadcastIntent)

                // Gets a PendingIntent containing the entire back stack
                resultPendingIntent = stackBuilder.getPendingIntent(
                    notificationId,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )!!

                pendingIntent = resultPendingIntent
            }
            (
                remoteMessage.data[actionKey].toString() == cookedValue ||
                    remoteMessage.data[actionKey].toString() == productionValue
                ) -> {
                val resultPendingIntent: PendingIntent
                val stackBuilder = TaskStackBuilder.create(this)
                intent = Intent(this, MainActivity::class.java)

                stackBuilder.addNextIntent(intent)
                // Any type other than "pickup", including a missing one, opens the delivery
                // details screen. For example, type "pickup" with order_id "42" builds the stack
                // MainActivity → PickupOrderDetailsActivity with orderId 42.
                if (remoteMessage.data[typeKey].toString() == "pickup") {
                    intent = Intent(this, PickupOrderDetailsActivity::class.java)
                    // A non-numeric order_id makes toInt throw, which leaves this method before
                    // any notification is posted.
                    intent.putExtra("orderId", remoteMessage.data[orderIdKey]?.toInt())
                    // Adds the Intent that starts the Activity to the top of the stack
                    stackBuilder.addNextIntent(intent)
                } else {
                    intent = Intent(this, DeliveryOrderDetailsActivity::class.java)
                    intent.putExtra("orderId", remoteMessage.data[orderIdKey]?.toInt())
                    // Adds the Intent that starts the Activity to the top of the stack
                    stackBuilder.addNextIntent(intent)
                }
                resultPendingIntent = stackBuilder.getPendingIntent(
                    notificationId,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )!!

                pendingIntent = resultPendingIntent
            }
            else -> {
                intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                pendingIntent = PendingIntent.getActivity(
                    this, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder: Notification

        var title = remoteMessage.data[titleKey]
        // Both a missing title and an empty one fall back to the default title string. A missing
        // message simply leaves the notification without content text.
        if (title.isNullOrEmpty()) title = getString(ResourceIds.defaultNotificationTitle)

        val version = Build.VERSION.SDK_INT

        // From Android O a notification needs a channel. Recreating a channel that already exists
        // with the same id only updates its name and description; importance, lights and vibration
        // stay as they were first set.
        if (version >= Build.VERSION_CODES.O) {
            val channelId = "Superdostavka"
            val channelDescription = "Superdostavka channel"
            val channelName = "Superdostavka"

            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = channelDescription
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            // Waits 0 ms, then vibrates for 1000 ms.
            channel.vibrationPattern = longArrayOf(0, 1000)
            notificationManager.createNotificationChannel(channel)

            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(applicationContext, channelId)
                    .setSmallIcon(
                        if (version >= Build.VERSION_CODES.LOLLIPOP) DrawableIds.notificationIcon
                        else DrawableIds.legacyNotificationIcon
                    )
                    .setContentTitle(title)
                    .setContentText(remoteMessage.data[messageKey])
                    .setGroup(channelId)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
            notificationBuilder = builder.build()
        } else {
            // Without channels, the sound has to be set on each notification instead.
            val sound =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(applicationContext)
                    .setSmallIcon(
                        if (version >= Build.VERSION_CODES.LOLLIPOP) DrawableIds.notificationIcon
                        else DrawableIds.legacyNotificationIcon
                    )
                    .setContentTitle(title)
                    .setContentText(remoteMessage.data[messageKey])
                    .setAutoCancel(true)
                    .setSound(sound)
                    .setContentIntent(pendingIntent)
            notificationBuilder = builder.build()
        }
        // The id matches the PendingIntent request code, and posting again with an id already in
        // use replaces that notification.
        notificationManager.notify(notificationId, notificationBuilder)
    }

    companion object {

        private const val TAG = "MessagingService"

        /**
         * The action values must equal the strings the sender puts under "action" in the data map.
         * actionKey, promocodesValue, actionsValue and both broadcast actions are public, and the
         * rest are private.
         */
        var actionKey = "action"
        private var sentValue = "sent"
        private var cookedValue = "cooked"
        private var canceledValue = "canceled"
        private var productionValue = "production"
        var promocodesValue = "promocodes"
        var actionsValue = "actions"
        private var feedbackValue = "feedback"
        var receiveCancelOrderAction = "receive_cancel_order"
        var receiveCancelStatusAction = "receive_cancel_status"
        private var titleKey = "title"
        private var messageKey = "message"
        private var orderIdKey = "order_id"
        private var typeKey = "type"
    }
}
