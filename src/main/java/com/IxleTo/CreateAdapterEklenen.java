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

import com.GarveVia.myContats;
import com.misaza.R;

import java.util.List;

/*
 * Kişiler listesinde eklenen kişiler için kullanılır.
 * */

public class CreateAdapterEklenen extends BaseAdapter {
	

	/**
	 * This list is the caller's; a delete in a row edits it directly.
	 */
	List<myContats> contacts;
	LayoutInflater LInflater;
	Boolean stat;
	
	public CreateAdapterEklenen(Activity parentActivity,List<myContats> contacts) {
		//dizimizi içine tutmaya yarayan nesnesini initialize ediyoruz
		LInflater = (LayoutInflater)parentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//yukarıdaki metod parametresi olarak gelen Contacts konum altındaki requiredcontacts değerini atadık 
		this.contacts = contacts;
	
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
			
					// Delete removes the entry from the list instead of clearing its flag, so the
					// contact leaves this view and the caller's list.
					contacts.remove(position);

					
					Toast.makeText(parent.getContext(), NewContacts.getContactsName()+rowView.getResources().getString(R.string.removed_contact), Toast.LENGTH_SHORT).show();
					
				
					// Rebuilding all rows renews the position each delete listener captured;
					// without it, a second delete would use a stale index.
					notifyDataSetChanged();
					
				}
			});
		}
		// As in the add/remove branches above, exactly one branch runs per bind, and only the
		// active button gets a listener.
		if(!NewContacts.getIsAdded())
		{
			addImgBtn.setImageDrawable(rowView.getResources().getDrawable(R.drawable.add));
			dltImgBtn.setImageDrawable(rowView.getResources().getDrawable(R.drawable.delete_negative));
			addImgBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				
					// Adding only sets the flag; the contact keeps its position.
					NewContacts.setIsAdded(true);
					Toast.makeText(parent.getContext(), NewContacts.getContactsName()+rowView.getResources().getString(R.string.add_contact_list), Toast.LENGTH_SHORT).show();
					notifyDataSetChanged();
					
				}
			});
		}
		
		// Rows are inflated fresh each call, so no listener of an earlier binding remains.
		return rowView;
		
	}
	
	

}
