package com.IxleTo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.DalteVo.DeleteBlocked;
import com.DalteVo.GetBlocked;
import com.DalteVo.InsertBlocked;
import com.GarveVia.myContats;
import com.misaza.R;

import java.util.List;

/**
 * Lists the blocked contacts read from the database and writes the list back whenever one is
 * removed.
 */
public class CustomAdapterAddBloked extends BaseAdapter {
	DeleteBlocked db;
	GetBlocked gb;
	InsertBlocked ib;
	
	List<myContats> contacts;
	LayoutInflater LInflater;
	
	public CustomAdapterAddBloked(Activity activity) {
		
			
		LInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The application context keeps the helpers from holding the activity.
		db = new DeleteBlocked(activity.getApplicationContext());
		gb = new GetBlocked(activity.getApplicationContext());
		ib = new InsertBlocked(activity.getApplicationContext());
		if(gb!=null){
			this.contacts = gb.GetBlocked();
		}
		else{
			this.contacts = null;
		}
	
		}
	
	
	//yukarıdaki metoda uygun olarak override edilmiş metodlar listeye atanan değerlerin gösterilme yeri
	
	public int getCount() {
		return contacts.size();
	}
	
	public Object getItem(int position) {
		return contacts.get(position);
	}
	
	public long getItemId(int position) {
		return position;
	}

	
	@SuppressWarnings("unused")
	public View getView(final int position,View convertView,final ViewGroup parent) {
		/*
		 * xml dosyamız tasarladığımız yeri tutacak yeri görünümde ilgili xml dosazız contacts row tutacak dizi
		 * oluyor
		 * */
		final View rowView = LInflater.inflate(R.layout.contacts_rows, null);
		
		/*
		 *xml dosyamız tasarlanan listview satır alanını 
		 *gösteren dosyamızdan doldurulması gereken 
		 *textviewlorı textview java nesneleri olarak belirtiyor 
		 * 
		 */
		final TextView ContactsNameTextView = (TextView)rowView.findViewById(R.id.ContactsNameTextView);
		final TextView ContactsNumberTextView = (TextView)rowView.findViewById(R.id.ContactsNumberTextView);
	
		final ImageButton addImgBtn=(ImageButton)rowView.findViewById(R.id.addImg);
		final ImageButton dltImgBtn=(ImageButton)rowView.findViewById(R.id.dltImg);
		/* yukarıda belirtilen textviewlara burada constructor olarak gelen contacts listesinden uygun conttacs altındaki name ve number
		 *değerlerini atıyoruz conttacs artık name ve number değerlerinin kendisi değil yapı olarak değerlerini atoyoruz gibi oluyor.
		 * */
		final myContats NewContacts = contacts.get(position);
		ContactsNameTextView.setText(NewContacts.getContactsName());
		ContactsNumberTextView.setText(NewContacts.getPhoneNumber());
		
		
		if(NewContacts.getIsAdded()) {
			addImgBtn.setImageDrawable(rowView.getResources().getDrawable(R.drawable.add_negative));
			dltImgBtn.setImageDrawable(rowView.getResources().getDrawable(R.drawable.delete));
			dltImgBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
			
					// Removing from memory must come first: BlockedDelete then runs with no
					// argument and InsertBlocked gets the whole remaining list, so the removed
					// contact is not passed back in.
					contacts.remove(position);

					
					Toast.makeText(parent.getContext(), NewContacts.getContactsName()+rowView.getResources().getString(R.string.removed_contact), Toast.LENGTH_SHORT).show();
											
					db.BlockedDelete();
					ib.InsertBlocked(contacts);
					
					// Redrawing the rows renews the positions captured by the other delete
					// listeners.
					notifyDataSetChanged();
					
				}
			});
		}
		if(!NewContacts.getIsAdded())
		{
			addImgBtn.setImageDrawable(rowView.getResources().getDrawable(R.drawable.add));
			dltImgBtn.setImageDrawable(rowView.getResources().getDrawable(R.drawable.delete_negative));
			addImgBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				
					// Adding only sets the flag in memory; nothing is written to the database on
					// this path.
					NewContacts.setIsAdded(true);
					Toast.makeText(parent.getContext(), NewContacts.getContactsName()+rowView.getResources().getString(R.string.add_contact_list), Toast.LENGTH_SHORT).show();
					notifyDataSetChanged();
					
				}
			});
		}
		
		return rowView;
		
	}
	
	

}
