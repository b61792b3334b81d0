/*
 * Click handler that only closes its dialog; RatePrompt.createDialog attaches it to the cancel
 * button.
 */
package com.vm.android.rate2;

import android.app.Dialog;
import android.view.View;

final class DismissOnClickListener
    implements View.OnClickListener
{
    final Dialog dialog;

    DismissOnClickListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
