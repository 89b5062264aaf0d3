/*
 * Collects notification settings through chained setters and posts one notification when show is
 * called. show first validates the fields and defaults a null title to empty. It then fills a
 * NotificationCompat.Builder with icon and colour, heading and text, and tap and delete intents,
 * and finally posts it under notificationId through NotificationManagerCompat.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import no.dravanor.loyaltyapp.components.core.validation.Preconditions;

/**
 * Fluent builder for one notification. Icon, icon background and content intent are
 * expected before show.
 */
public class PushNotificationBuilder {

  private CharSequence title;

  private CharSequence text;

  private int icon;

  private int iconBackground;

  private Intent contentIntent;

  private Intent deleteIntent;

  private int notificationId;

  public PushNotificationBuilder() {
    // Random id from 0 to Integer.MAX_VALUE - 1, so each notification built this way usually gets
    // its own slot instead of replacing an earlier one. Pass a fixed id to replace one instead.
    this((int) (Math.random() * Integer.MAX_VALUE));
  }

  public PushNotificationBuilder(int notificationId) {
    this.notificationId = notificationId;
  }

  private void applyBuilderFields() {
    if (title == null) {
      title = "";
    }
    Preconditions.checkNotNull(contentIntent);
    Preconditions.checkNotNull(notificationId);
    Preconditions.checkNotNull(icon);
    Preconditions.checkNotNull(iconBackground);
  }

  private void applyIcon(Context context, NotificationCompat.Builder builder) {
    builder.setSmallIcon(icon);
    // The accent colour is only applied on Lollipop and later; older devices get just the small
    // icon.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      builder.setColor(android.support.v4.content.ContextCompat.getColor(context, iconBackground));
    }
  }

  private CharSequence defaultTitle(Context context) {
    return context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
  }

  private void applyTitleAndText(Context context, NotificationCompat.Builder builder) {
    // Empty text falls back to the application label. text is used as the content title and title
    // as the content text.
    if (TextUtils.isEmpty(text)) {
      text = defaultTitle(context);
    }
    builder.setContentTitle(text).setContentText(title);
  }

  private void applyIntents(Context context, NotificationCompat.Builder builder) {
    // The notification id is the request code, so each notification keeps its own PendingIntent
    // and extras (intents equal by filterEquals would otherwise share one).
    builder.setContentIntent(
        PendingIntent.getActivity(context, notificationId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT));

    if (deleteIntent != null) {
      // All delete intents share request code 0, so equal ones map to a single PendingIntent whose
      // extras FLAG_UPDATE_CURRENT replaces with the latest.
      builder.setDeleteIntent(
          PendingIntent.getBroadcast(context, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    // Tapping dismisses the notification, and it uses the default sound, vibration and lights.
    builder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL);
  }

  private void postNotification(Context context, NotificationCompat.Builder builder) {
    // Posting again with the same id replaces the notification already shown under it.
    NotificationManagerCompat.from(context).notify(notificationId, builder.build());
  }

  public PushNotificationBuilder setIcon(int icon) {
    this.icon = icon;
    return this;
  }

  public PushNotificationBuilder setContentIntent(Intent intent) {
    this.contentIntent = intent;
    return this;
  }

  public PushNotificationBuilder setTitle(CharSequence title) {
    this.title = title;
    return this;
  }

  public void show(Context context) {
    applyBuilderFields();

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

    applyIcon(context, builder);
    applyTitleAndText(context, builder);
    applyIntents(context, builder);

    postNotification(context, builder);
  }

  public PushNotificationBuilder setIconBackground(int iconBackground) {
    this.iconBackground = iconBackground;
    return this;
  }

  public PushNotificationBuilder setText(CharSequence text) {
    this.text = text;
    return this;
  }
}
