package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.WithdrawDetails;

import g5.LoadingDialog;

public final class WithdrawDetailsClickHandler implements View.OnClickListener {
    public final int mode;
    public final WithdrawDetails details;

    public WithdrawDetailsClickHandler(WithdrawDetails details, final int mode) {
        this.mode = mode;
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        WithdrawDetails screen = this.details;
        if (this.mode != 0) {
            screen.formLayout.setVisibility(0);
            screen.infoLayout.setVisibility(8);
        } else {
            // Sends the updated withdraw details
            screen.loadingDialog = new LoadingDialog(screen, 23);
            screen.loadingDialog.showLoading();
            y3.j_2 queue = com.bumptech.glide.c_2.t(screen.getApplicationContext());
            String url = Utils.appendTwo(new StringBuilder(), DialogHelper.apiUrl, "withdraw-details-update");
            WithdrawDetailsHandler responseHandler = new WithdrawDetailsHandler(screen, 1);
            WithdrawErrorListener errorListener = new WithdrawErrorListener(screen, 0);
            y3.i_2 request = new WithdrawRequest(screen, url, responseHandler, errorListener, 0);
            request.w = new e3.e_2(0);
            queue.a(request);
        }
    }
}
