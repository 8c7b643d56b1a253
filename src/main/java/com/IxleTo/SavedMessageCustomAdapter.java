/*
 * Lists saved messages. The constructor loads the message list once through
 * GetMessage.getMessages. Each row then looks up that message's header and date by message_id and
 * shows them. The row's four buttons each put the message_id into a Bundle and call showDialog on
 * the hosting Activity, using dialog ids 1 (message), 2 (edit), 3 (contacts) and 7 (delete). The
 * Activity must handle each of these ids and read the "message_id" key.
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

import com.DalteVo.GetContacts;
import com.DalteVo.GetMessage;
import com.GarveVia.datesAndtimes;
import com.GarveVia.message;
import com.misaza.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class SavedMessageCustomAdapter extends BaseAdapter {
	Context context;
	List<message> msj;

	datesAndtimes singleDate;
	message mesaj;
	GetContacts gc;
	GetMessage gm;
	GetMessage ginitmes;
	LayoutInflater LInflater;
	public SavedMessageCustomAdapter(Activity activity) {
		
			LInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			context= activity.getApplicationContext();
			this.ginitmes = new GetMessage(context);
			if (ginitmes != null) {
				
				// The list is read only here, and getCount, getItem and getView all use it, so
				// database changes appear only after a new adapter is built.
				this.msj = ginitmes.getMessages();
				
				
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
		// The row id is the position in msj, not the message_id.
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(final int position, View convertView,final ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused.
		View rowView = LInflater.inflate(R.layout.saved_messages_rows, null);	
	
		TextView headerTextView = (TextView) rowView.findViewById(R.id.headerTextView);
		TextView dateTextView = (TextView) rowView.findViewById(R.id.dateTextView);
		

		ImageButton editImageButton = (ImageButton) rowView.findViewById(R.id.editImageButton);
		
		ImageButton deleteImageButton = (ImageButton) rowView.findViewById(R.id.deleteImageButton);
	
		ImageButton messageImageButton = (ImageButton) rowView.findViewById(R.id.MessageImageButton);
		
		ImageButton contactsImageButton = (ImageButton) rowView.findViewById(R.id.ContactsImageButton);
		
		final message getNewMessage = msj.get(position);
		// A new GetMessage helper is created for every row shown. If the header lookup returns
		// null, the layout's own text stays.
		gm = new GetMessage(context);
		mesaj = gm.getMessagesById(getNewMessage.getMessage_id());
		
		if (mesaj != null) {
			headerTextView.setText(mesaj.getMessage_header());
		}
		
	
		singleDate = gm.getDatesById(getNewMessage.getMessage_id());
		if(singleDate!=null){
			// The pattern gives a leading space, the day without zero padding, a short month name
			// in the default locale, a two-digit year, two spaces, then the 24-hour time.
			SimpleDateFormat st2 = new SimpleDateFormat(" d MMM yy  HH:mm" );
			dateTextView.setText(st2.format(singleDate.getDates()));
		}
		messageImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		
				Context con=parent.getContext();
				Bundle bundle= new Bundle();
				// Dialog id 1 is used for the message button.
				bundle.putInt("message_id",getNewMessage.getMessage_id());
				((Activity)con).showDialog(1, bundle);
				
			}

		});

		editImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			
			
				Context con=parent.getContext();
				Bundle bundle= new Bundle();
				// Dialog id 2 is used for the edit button.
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

		deleteImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Context con=parent.getContext();
				Bundle bundle= new Bundle();
				// Dialog id 7 is used for delete, unlike the id 2 used for delete in the
				// auto-reply list.
				bundle.putInt("message_id",getNewMessage.getMessage_id());
				((Activity)con).showDialog(7, bundle);

		
			
			}
		});
		return rowView;
		
}

}
