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
import android.widget.RemoteViews;

import com.vm.android.liveweather.aegl2.lite.R;

/**
 * Builds the rating prompt as a dialog or as a notification. The style fields only affect the
 * notification, and only when they are non-null.
 */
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
     * The caller must pass a non-null listener. The confirm button forwards to it unconditionally,
     * while the cancel button only dismisses.
     */
    public static Dialog createDialog(Context paramContext, View.OnClickListener paramOnClickListener)
    {
        Dialog localDialog = new Dialog(paramContext);
        localDialog.requestWindowFeature(1);
        localDialog.setContentView(LayoutIds.dialogLayout);
        localDialog.findViewById(ViewIds.confirmButton).setOnClickListener(new DismissingClickListener(localDialog, paramOnClickListener));
        localDialog.findViewById(ViewIds.cancelButton).setOnClickListener(new DismissOnClickListener(localDialog));
        return localDialog;
    }

    /**
     * Opens the store page of a package derived from this one. Tapping the notification removes
     * it, because it auto-cancels.
     */
    public final void showNotification(Context paramContext)
    {
        String str1 = paramContext.getPackageName();
        // The package name must contain a dot, or the substring call throws. The last segment is
        // dropped, so "a.b.c" links to "a.b".
        int i = str1.lastIndexOf(".");
        String str2 = str1.substring(0, i);
        Uri localUri = Uri.parse("market://details?id=" + String.valueOf(str2));
        Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
        TaskStackBuilder localTaskStackBuilder = TaskStackBuilder.create(paramContext);
        localTaskStackBuilder.addNextIntent(localIntent);
        PendingIntent localPendingIntent = localTaskStackBuilder.getPendingIntent(0, 134217728);
        String str3 = Html.fromHtml(paramContext.getString(StringIds.notificationTitle)).toString();
        String str4 = Html.fromHtml(paramContext.getString(StringIds.notificationText)).toString();
        NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(paramContext).setSmallIcon(R.drawable.notification).setContentTitle(str3).setContentText(str4);
        localBuilder.setAutoCancel(true);
        // The custom view replaces the standard layout. The title and text set on the builder are
        // still supplied alongside it.
        RemoteViews localRemoteViews = new RemoteViews(paramContext.getPackageName(), LayoutIds.notificationLayout);
        int j = ViewIds.notificationIcon;
        int k = R.drawable.notification;
        localRemoteViews.setImageViewResource(j, k);
        // A null field leaves the layout's own color or size in place.
        if (this.titleColor != null)
            localRemoteViews.setTextColor(ViewIds.titleView, this.titleColor.intValue());
        if (this.titleSize != null)
            localRemoteViews.setFloat(ViewIds.titleView, "setTextSize", this.titleSize.floatValue());
        if (this.textColor != null)
            localRemoteViews.setTextColor(ViewIds.textView, this.textColor.intValue());
        if (this.textSize != null)
            localRemoteViews.setFloat(ViewIds.textView, "setTextSize", this.textSize.floatValue());
        localBuilder.setContent(localRemoteViews);
        // The fixed notification id 0 below means each call replaces the previous prompt instead
        // of adding another.
        if (localPendingIntent != null)
            localBuilder.setContentIntent(localPendingIntent);
        ((NotificationManager)paramContext.getSystemService("notification")).notify(0, localBuilder.build());
    }
}
