/*
 * Lists auto-reply messages in a ListView. The constructor loads the message list once through
 * GetAutoCall, and each row then looks up its message again by message_id to show the text. The
 * row buttons change no data themselves. Each one puts the row's message_id into a Bundle and
 * calls showDialog on the hosting Activity with dialog id 1, 2 or 3, so that Activity must handle
 * those ids and read the "message_id" key.
 */
package com.IxleTo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.DalteVo.GetAutoCall;
import com.GarveVia.datesAndtimes;
import com.GarveVia.message;
import com.misaza.R;

import java.util.List;

public class ReplyMessageCustomAdapter extends BaseAdapter {
	Context context;
	List<message> msj;
	datesAndtimes singleDate;
	message mesaj;
	GetAutoCall gm;
	List<message> getAllMessage;
	GetAutoCall gac;
	LayoutInflater LInflater;
	public ReplyMessageCustomAdapter(Activity activity) {
		
			// The inflater comes from the activity, while the application context is kept for the
			// database helpers. The dialog calls instead take parent.getContext() and cast it to
			// Activity.
			LInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			context= activity.getApplicationContext();
			this.gac = new GetAutoCall(context);
			if (gac != null) {
				
				// The list is read only here, and getCount, getItem and getView all use it, so
				// rows added to the database later show up only in a new adapter.
				this.msj = gac.GetAutoCallMessage();
				
				
			} else {
				msj = null;
				
			}


	}
	public int getCount() {
		return msj.size();
	}
	
	public Object getItem(int position) {
		return msj.get(position);
	}
	
	public long getItemId(int position) {
		// The row id is the list position, not the message_id.
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// A new row is inflated on every call and convertView is never reused.
		View rowView = LInflater.inflate(R.layout.auto_reply_message_row_view, null);	
	
		TextView MessageTextView = (TextView) rowView.findViewById(R.id.YourReplyMessageTextView);
		ImageButton editImageButton = (ImageButton) rowView.findViewById(R.id.editImageButton);
		
		ImageButton deleteImageButton = (ImageButton) rowView.findViewById(R.id.deleteImageButton);
		
		ImageButton contactsImageButton = (ImageButton) rowView.findViewById(R.id.ContactsImageButton);
		
		final message getNewMessage = msj.get(position);
		// If the lookup by id returns null, the TextView keeps whatever text the layout gives it.
		gm = new GetAutoCall(context);
		mesaj = gm.GetAutoMessageById(getNewMessage.getMessage_id());
		if (mesaj != null) {
			MessageTextView.setText(mesaj.getMessage());
		}

		

		editImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			
				Context con=parent.getContext();
				Bundle bundle= new Bundle();
				// Dialog id 1 is used for the edit button.
				bundle.putInt("message_id",getNewMessage.getMessage_id());
				((Activity)con).showDialog(1, bundle);

				
				
				

				
			}

		});

		

		deleteImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Context con=parent.getContext();
				Bundle bundle= new Bundle();
				// Dialog id 2 is used for the delete button.
				bundle.putInt("message_id",getNewMessage.getMessage_id());
				((Activity)con).showDialog(2, bundle);
		
			}
		});

		contactsImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Context con=parent.getContext();
				Bundle bundle= new Bundle();
				// Dialog id 3 is used for the contacts button.
				bundle.putInt("message_id",getNewMessage.getMessage_id());
				((Activity)con).showDialog(3, bundle);
			
			}
		});
		
		return rowView;
		

	}

}
