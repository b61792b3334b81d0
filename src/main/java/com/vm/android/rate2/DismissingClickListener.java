/*
 * Click handler that closes its dialog first and then passes the same click to the wrapped
 * listener. RatePrompt.createDialog uses it for the confirm button.
 */
package com.vm.android.rate2;

import android.app.Dialog;
import android.view.View;

final class DismissingClickListener
    implements View.OnClickListener
{
    final Dialog dialog;
    final View.OnClickListener listener;

    DismissingClickListener(Dialog dialog, View.OnClickListener listener)
    {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view)
    {
        this.dialog.dismiss();
        this.listener.onClick(view);
    }
}
