/*
 * Lists blocked contacts and lets the user add more from the phone's contacts. onCreate reads the
 * stored blocked list and shows either a no-contacts message or a CustomAdapterAddBloked. The add
 * button shows dialog 1, which is built once in onCreateDialog and refilled in onPrepareDialog on
 * every show. There getContacts rebuilds addList and CreateAdapter displays it, and the tamam
 * button uses getEklenen to copy the entries with getIsAdded set into blocked_list. Selected
 * entries whose phone number is not yet stored are inserted, and the list adapter is rebuilt.
 */
package com.misaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.DalteVo.GetBlocked;
import com.DalteVo.InsertBlocked;
import com.IxleTo.CreateAdapter;
import com.IxleTo.CustomAdapterAddBloked;
import com.GarveVia.myContats;

import java.util.ArrayList;
import java.util.List;

public class Blocked_Activity extends Activity
{
	InsertBlocked ib;
	GetBlocked gb;
	TextView blokedmessageTextView;
	ListView blokedListView;
	List<myContats> addList;
	List<myContats> blocked_list;
	static Uri uri;
	static ContentResolver contentResolver;
	static CustomAdapterAddBloked ca;
	static CustomAdapterAddBloked ca2;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blocked_people);

		ib = new InsertBlocked(getApplicationContext());
		gb = new GetBlocked(getApplicationContext());
		// A null result is taken to mean nothing is stored yet; blocked_list is later replaced by
		// the dialog's selection.
		blocked_list = gb.GetBlocked();

		blokedmessageTextView = (TextView) findViewById(R.id.noBlockedTextView);
		blokedListView = (ListView) findViewById(R.id.BlockedListView);

		if (blocked_list == null)
		{
			blokedmessageTextView.setText(getResources().getString(R.string.no_blocked_saved_contacts));
		}
		else
		{
			// The adapter is given only the activity, not blocked_list.
			ca = new CustomAdapterAddBloked(this);
			blokedListView.setAdapter(ca);
		}

		ImageButton addBloked = (ImageButton) findViewById(R.id.addBlockedImageButton);
		addBloked.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Managed dialog: the first call builds it through onCreateDialog, and every call
				// runs onPrepareDialog.
				showDialog(1);

			}
		});
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		if (id == 1)
		{
			dialog = getContactsDialog();
		}
		return dialog;
	}

	/**
	 * Only builds the shell; the list and button are wired in onPrepareDialog so the contacts are
	 * reloaded each time it opens.
	 */
	private Dialog getContactsDialog()
	{
		final View layout = LayoutInflater.from(this).inflate(R.layout.liste, null);
		Button tamam = (Button) layout.findViewById(R.id.tamamButton);
		ListView liste = (ListView) layout.findViewById(R.id.contactList);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		builder.setTitle(getResources().getString(R.string.contacts_in_list));
		AlertDialog dialog = builder.create();
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, final Dialog dialog)
	{
		if (id == 1)
		{
			getContacts();
			Button tamamButton = (Button) dialog.findViewById(R.id.tamamButton);
			ListView liste = (ListView) dialog.findViewById(R.id.contactList);
			// addList must be filled by getContacts first, since both the adapter and getEklenen
			// read it.
			CreateAdapter adapter = new CreateAdapter(this, addList);
			liste.setAdapter(adapter);
			tamamButton.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// An empty selection closes the dialog without writing anything.
					getEklenen();
					if (blocked_list.size() == 0)
					{
						dialog.dismiss();
					}

					else
					{
						// The stored list is re-read so that a number already blocked is skipped;
						// null means none are stored, so every selected entry is inserted.
						List<myContats> contBloked = gb.GetBlocked();
						if (contBloked == null)
						{
							for (myContats i : blocked_list)
							{
								ib.InsertBlocked(i);
							}
						}
						else
						{
							for (myContats a : blocked_list)
							{
								// kont becomes 1 when any stored entry has the same phone number;
								// with 123 stored and 123 and 456 picked, only 456 is inserted.
								int kont = 0;
								for (myContats i : contBloked)
								{

									if (i.getPhoneNumber().equals(a.getPhoneNumber()))
									{
										kont = 1;
									}
								}
								if (kont == 0)
								{
									ib.InsertBlocked(a);
								}

							}
						}
						blokedmessageTextView.setText("");

						// A fresh adapter replaces the old one so the list shows the new rows.
						ca = new CustomAdapterAddBloked(Blocked_Activity.this);
						blokedListView.setAdapter(ca);

						Toast.makeText(getApplicationContext(), getResources().getString(R.string.done), Toast.LENGTH_SHORT).show();
						dialog.dismiss();

					}
				}
			});
		}

	}

	/**
	 * Fills addList with one entry per phone number: contacts with HAS_PHONE_NUMBER 0 are skipped,
	 * and a contact with two numbers gives two entries with the same name.
	 */
	private void getContacts()
	{

		addList = new ArrayList<myContats>();
		uri = ContactsContract.Contacts.CONTENT_URI;
		contentResolver = getContentResolver();
		String[] projection = { Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER };
		Cursor cursor = contentResolver.query(uri, projection, null, null, null);
		while (cursor.moveToNext())
		{
			String id = cursor.getString(cursor.getColumnIndex(Contacts._ID));

			// First check to ensure the contact has phone numbers
			if (Integer.valueOf(cursor.getString(cursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER))) > 0)
			{

				// get the contact's phone number(s) from the Phone table

				Uri uriPhone = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
				Cursor crsPhn = contentResolver.query(uriPhone, null, Phone.CONTACT_ID + " = ?", new String[] { id }, null);

				while (crsPhn.moveToNext())
				{
					String phoneNumber = crsPhn.getString(crsPhn.getColumnIndex(Phone.NUMBER));

					String displayedName = crsPhn.getString(crsPhn.getColumnIndex(Contacts.DISPLAY_NAME));

					addList.add(new myContats(displayedName, phoneNumber, false, 0, 0));

				}
				// Each per-contact Phone cursor is closed before the next contact is read.
				crsPhn.close();
			}
		}

		cursor.close();
	}

	protected void getEklenen()
	{
		// Rebuilt from scratch, so an empty addList leaves blocked_list empty and the caller just
		// dismisses.
		blocked_list = new ArrayList<myContats>();
		if (addList.size() != 0)
		{
			for (myContats element : addList)
			{
				if (element.getIsAdded())
				{
					blocked_list.add(element);
				}
			}
			return;
		}
	}

}
