/*
 * Routes clicks for three unrelated targets through one listener. Each constructor records the
 * target together with a kind code, and onClick switches on that code to cast the target back.
 * Kind 0 closes the About screen, kind 1 handles a tap on a server row, and kind 2 confirms a
 * ConfirmDialog.
 */
package app.listeners;

import android.view.View;

import com.fentalia.proxymaster.app.MyApplication;
import com.fentalia.proxymaster.view.activity.AboutUsActivity;

import java.util.Objects;

import app.proxy.ui.ServerListAdapter;
import app.proxy.ui.ServerListAdapter.ServerViewHolder;
import app.proxy.ui.ServerSelectDialog;
import app.dialog.ConfirmDialog;

public final class ActivityClickListener implements View.OnClickListener {
   /**
    * Only the constructors set this, so it always matches the runtime type of target, and the
    * casts in onClick rely on that pairing.
    */
   public final int kind;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         AboutUsActivity aboutUsActivity = (AboutUsActivity)this.target;
         aboutUsActivity.finish();
         return;
      case 1:
         ServerViewHolder holder = (ServerViewHolder)this.target;
         // Throws NullPointerException for a null holder before the adapter is read.
         Objects.requireNonNull(holder);
         ServerListAdapter adapter = holder.adapter;
         // While connected, switching servers goes through a confirmation dialog
         if (MyApplication.instance.vpnHelper.isVpnActive()) {
            int position = holder.getBindingAdapterPosition();
            // The dialog is reused only while the same row is clicked again.
            if (adapter.dialog == null || ((ServerSelectDialog) adapter.dialog).position != position) {
               // The cast assumes that any dialog stored on the adapter is a ServerSelectDialog. A
               // tap on a different row replaces it with a dialog bound to the new position.
               adapter.dialog = new ServerSelectDialog(adapter, adapter.activity, position);
            }

            adapter.dialog.show();
         } else {
            // With no active VPN, the row's position goes straight to the adapter's static
            // selectServer, with no prompt.
            ServerListAdapter.selectServer(adapter, holder.getBindingAdapterPosition());
         }
         return;
      default:
         ConfirmDialog confirmDialog = (ConfirmDialog)this.target;
         confirmDialog.onConfirm();
         return;
      }
   }

   public ActivityClickListener(ConfirmDialog target) {
      this.kind = 2;
      this.target = target;
   }

   public ActivityClickListener(AboutUsActivity target) {
      this.kind = 0;
      this.target = target;
   }

   public ActivityClickListener(ServerViewHolder target) {
      this.kind = 1;
      this.target = target;
   }
}
