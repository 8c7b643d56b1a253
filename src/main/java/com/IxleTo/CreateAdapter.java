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

/**
 * Rows hold the caller's myContats objects themselves, so the buttons change each contact's added
 * flag in the list the caller still holds.
 */
public class CreateAdapter extends BaseAdapter {
	
	/*
	 * Telefonda varolan kişilerin listelenmesi için oluşturulmuş
	 * Adapter sınıfına extend edilmiş yani yukarıdaki sınıfı 
	 * oluşturmuş olduğumuz kişi listemizdeki verileri 
	 * list içine tutabilmek için kullanabilmek için 
	 * myContacts model classımızı kullandık.
	 *
	 * */
	
	List<myContats> contacts;
	LayoutInflater LInflater;
	Boolean stat;
	
	public CreateAdapter(Activity parentActivity,List<myContats> contacts) {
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
		// The position is the id, so it follows the row, not the contact.
		return position;
	}

	

	
	/*
	 * contacts metindeğeri name metin değeri number ile doldurulabilmesi için yazılmış main metod
	 * main metodu burada öyle bir yazıyoruz ki eklene ve silinene id lerine yine index değerine göre işlem yapabilmesi için öyle bir yazıyoruz
	 *
	 * */
	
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
	
		// Only one of the two buttons gets a listener per row; the other shows a negative icon and
		// gets no listener here.
		final ImageButton addImgBtn=(ImageButton)rowView.findViewById(R.id.addImg);
		final ImageButton dltImgBtn=(ImageButton)rowView.findViewById(R.id.dltImg);
		/* yukarıda belirtilen textviewlara burada constructor olarak gelen contacts listesinden uygun conttacs altındaki name ve number
		 *değerlerini atıyoruz conttacs artık name ve number değerlerinin kendisi değil yapı olarak değerlerini atoyoruz gibi oluyor.
		 * */
		final myContats NewContacts = contacts.get(position);
		ContactsNameTextView.setText(NewContacts.getContactsName());
		ContactsNumberTextView.setText(NewContacts.getPhoneNumber());
		
		
		// Each if reads the flag while the row is built, before any click, so exactly one of the
		// two blocks runs.
		if(NewContacts.getIsAdded()) {
			addImgBtn.setImageDrawable(rowView.getResources().getDrawable(R.drawable.add_negative));
			dltImgBtn.setImageDrawable(rowView.getResources().getDrawable(R.drawable.delete));
			dltImgBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Clearing the flag and then notifying rebuilds this row, which swaps the
					// icons and moves the listener to the add button.
					NewContacts.setIsAdded(false);
					Toast.makeText(parent.getContext(), NewContacts.getContactsName()+rowView.getResources().getString(R.string.removed_contact), Toast.LENGTH_SHORT).show();
					
					/*
					 * notifyDataSetChanged metodunu çağırdıktan sonra adaptore'e verisinin değiştiğidir veriyoruz.
					 * Yani değişmiş olan elemanların getView metodundaki değerlere bakarak işlem yapmasıdır.
					 * */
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
				
					
					NewContacts.setIsAdded(true);
					Toast.makeText(parent.getContext(), NewContacts.getContactsName()+rowView.getResources().getString(R.string.add_contact_list), Toast.LENGTH_SHORT).show();
					notifyDataSetChanged();
					
				}
			});
		}
		
		// A new row is inflated on every call and convertView is ignored, so no listener from an
		// earlier binding stays on a reused view.
		return rowView;
		
	}
	
	

}
