/*
 * Binds one delivery memo row and forwards taps to a listener supplied by its owner. A tap on the
 * delete button goes to onDeleteClick, and any other tap on the row goes to onClick, each with the
 * row's current adapter position.
 */
package melneren.shopuser.mobileapp.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.object.ObjMemoList;

public class DeliveryMemoViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{

    public final TextView memoText;

    public final ImageButton deleteButton;

    public final OnEntryClickListener listener;
    public DeliveryMemoViewHolder(@NonNull View itemView, OnEntryClickListener listener) {
        super(itemView);
        this.memoText = itemView.findViewById(R.id.view_memo);
        this.deleteButton = itemView.findViewById(R.id.btn_delete);
        this.listener = listener;
        // The holder handles clicks for both the row and the delete button, so onClick must tell
        // them apart by view id.
        itemView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    public void onBind(ObjMemoList.ObjMemo entry){
        memoText.setText(entry.delivery_memo);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_delete) {
            listener.onDeleteClick(view, this.getAdapterPosition());
        } else {
            listener.onClick(view, this.getAdapterPosition());
        }
    }


    public interface OnEntryClickListener{
        void onClick(View view, int position);
        void onDeleteClick(View view, int position);
    }
}
