/*
 * Builds the rating prompt in two forms: a title-less dialog with confirm and cancel buttons, and
 * a notification whose tap opens the store page for the app. The notification uses a custom view,
 * and its title and text styles are applied only from style fields that are not null.
 */
package com.vm.android.rate2;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.RemoteViews;

import com.vm.android.liveweather.aegl2.lite.R;

public final class RatePrompt
{
    private final String styleSearchText = "STYLE_SEARCH_TEXT";
    private final String styleSearchTitle = "STYLE_SEARCH_TITLE";
    private Integer titleColor = null;
    private Float titleSize = null;
    private Integer textColor = null;
    private Float textSize = null;

    public RatePrompt()
    {
    }

    /**
     * The caller must call show on the result. Confirm dismisses the dialog and then runs the
     * given listener; cancel only dismisses it.
     */
    public static Dialog createDialog(Context context, View.OnClickListener listener)
    {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialogLayout);
        dialog.findViewById(ViewIds.confirmButton).setOnClickListener(new DismissingClickListener(dialog, listener));
        dialog.findViewById(ViewIds.cancelButton).setOnClickListener(new DismissOnClickListener(dialog));
        return dialog;
    }

    public final void showNotification(Context context)
    {
        String packageName = context.getPackageName();
        // Drops the last dot-separated segment, so x.y.z.lite becomes x.y.z. A name without a dot
        // makes lastIndexOf return -1, and substring then throws.
        String storePackageName = packageName.substring(0, packageName.lastIndexOf("."));
        Uri uri = Uri.parse("market://details?id=" + storePackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching pending intent is
        // reused with its extras updated.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        // Html.fromHtml followed by toString strips the markup, leaving plain text for the title
        // and text.
        String title = Html.fromHtml(context.getString(StringIds.notificationTitle)).toString();
        String text = Html.fromHtml(context.getString(StringIds.notificationText)).toString();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.notification).setContentTitle(title).setContentText(text);
        // Tapping the notification also removes it.
        builder.setAutoCancel(true);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutIds.notificationLayout);
        remoteViews.setImageViewResource(ViewIds.notificationIcon, R.drawable.notification);
        // Each style override applies only when its field is set; otherwise the layout's own style
        // stays.
        if (this.titleColor != null)
            remoteViews.setTextColor(ViewIds.titleView, this.titleColor.intValue());
        if (this.titleSize != null)
            remoteViews.setFloat(ViewIds.titleView, "setTextSize", this.titleSize.floatValue());
        if (this.textColor != null)
            remoteViews.setTextColor(ViewIds.textView, this.textColor.intValue());
        if (this.textSize != null)
            remoteViews.setFloat(ViewIds.textView, "setTextSize", this.textSize.floatValue());
        builder.setContent(remoteViews);
        if (pendingIntent != null)
            builder.setContentIntent(pendingIntent);
        ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, builder.build());
    }
}
