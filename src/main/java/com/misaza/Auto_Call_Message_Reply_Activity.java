/*
 * Lists the saved auto-call reply messages and runs a chain of numbered dialogs to add a message,
 * edit its text, change its contacts or delete it. onCreateDialog builds each dialog once per id,
 * and onPrepareDialog wires its buttons every time it is shown, reading "message_id" from the
 * Bundle given to showDialog. A new message goes from dialog 6 to 7: its text is held in
 * newMessage, then contacts read from the device are picked and both are inserted together.
 * Contact editing goes 3, 4, 5 and shares the getContacs, list and newlyAdded fields, so each step
 * relies on the field the step before filled.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.DalteVo.DeleteAutoCallMessage;
import com.DalteVo.GetAutoCall;
import com.DalteVo.InsertAutoCallMessage;
import com.DalteVo.UpdateAutoCallMessage;
import com.IxleTo.CreateAdapter;
import com.IxleTo.CreateAdapterEklenen;
import com.IxleTo.ReplyMessageCustomAdapter;
import com.GarveVia.message;
import com.GarveVia.myContats;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Auto Call Reply mesaj ekleme yerleri sınıf  
 *
 */
public class Auto_Call_Message_Reply_Activity extends Activity {
	ImageButton addAutoReplyImageButton;
	static ContentResolver contentResolver;
	static Uri uri;
	DeleteAutoCallMessage dl;
	/**
	 * list holds the device contacts loaded by getContacts, getContacs the contacts of the message
	 * being edited (shared by dialogs 3 and 5), newlyAdded the picks from dialog 4, and
	 * newMyContactList the picks for a new message in dialog 7.
	 */
	List<myContats> newlyAdded,list,getContacs,newMyContactList;
	InsertAutoCallMessage im;
	ListView messageList;
	/**
	 * Text typed in dialog 6, held here until dialog 7 inserts it together with the picked
	 * contacts.
	 */
	message newMessage;
	public static ReplyMessageCustomAdapter sa;
	GetAutoCall gac;
	List<message> msg;
	UpdateAutoCallMessage um;
	public static TextView automessTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auto_call_message);
		gac = new GetAutoCall(this);
		msg = new ArrayList<message>();
		// A null result is treated as "no saved messages": the empty text is shown and the list
		// gets no adapter.
		msg = gac.GetAutoCallMessage();
		messageList = (ListView) findViewById(R.id.replyMessageListView);
		addAutoReplyImageButton = (ImageButton) findViewById(R.id.addAutoReplyMessageImageButton);
		dl = new DeleteAutoCallMessage(this);
		im = new InsertAutoCallMessage(this);
		automessTextView = (TextView)findViewById(R.id.nomessageTextView);
		if (msg == null) {
			automessTextView.setText(getResources().getString(R.string.no_message));
		} else {
			sa = new ReplyMessageCustomAdapter(this);
			messageList.setAdapter(sa);
		}
		addAutoReplyImageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dialogs 6 and 7 never read message_id, so no Bundle is passed here.
				showDialog(6);
			}
		});

	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// Ids 3 and 5 build the same contact-edit layout, and ids 4 and 7 the same picker layout;
		// their behaviour differs only in onPrepareDialog. Any other id returns null.
		Dialog dialog = null;
		if (id == 1)
			dialog = createEditMessageDialog();
		else if (id == 2)
			dialog = saveConfirmDialog();
		else if (id == 3)
			dialog = contactDialog();
		else if (id == 4)
			dialog = contactAllDialog();
		else if (id == 5)
			dialog = contactDialog();
		else if (id == 6)
			dialog = editmessageDialog();
		else if (id == 7)
			dialog = contactAllDialog();
		return dialog;

	}

	/**
	 * Edit Auto Message Contact 
	 * @return Tum kontacli basit diyalog dondurur.
	 */
	private Dialog contactAllDialog() {
		// The OK button and contact list in this layout are filled in onPrepareDialog for ids 4
		// and 7, because the contacts are reloaded each time the dialog is shown.
		View view = LayoutInflater.from(Auto_Call_Message_Reply_Activity.this).inflate(R.layout.liste, null);
		Button button = (Button) view.findViewById(R.id.tamamButton);
		ListView list = (ListView) view.findViewById(R.id.contactList);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		builder.setTitle(getResources().getString(R.string.contacts_in_list));
		AlertDialog dialog = builder.create();
		return dialog;
	}
/**
 * Mesaja eklenmis kisileri duzenlemek icin diyalog olusturur
 * 
 * @return eklenen kisiler diyalogu
 */
	private Dialog contactDialog() {
		// The list, OK and add buttons of this layout are bound in onPrepareDialog for ids 3 and
		// 5.
		View view = LayoutInflater.from(Auto_Call_Message_Reply_Activity.this).inflate(R.layout.edit_contact_row, null);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		builder.setTitle(getResources().getString(R.string.added_contacts));
		AlertDialog dialog = builder.create();
		return dialog;
	}

	/**
	 * Mesaj silme onay diyalogu
	 * @return onay diyalogu
	 */
	private Dialog saveConfirmDialog() {
		// Only cancel is wired here; the OK button is bound in onPrepareDialog because it needs
		// the message_id of the current call.
		View view = LayoutInflater.from(Auto_Call_Message_Reply_Activity.this).inflate(R.layout.save_and_confirm, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		builder.setMessage(getResources().getString(R.string.delete_warnings));
		final AlertDialog dialog = builder.create();
		Button exit = (Button) view.findViewById(R.id.cancelButton);
		exit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}
		});
		return dialog;
	}
	/**
	 * Mevcut mesaji guncellemek icin diyalog olusturur
	 */
	private Dialog createEditMessageDialog() {
		View view = LayoutInflater.from(Auto_Call_Message_Reply_Activity.this).inflate(R.layout.new_message_edit, null);
		final Button ExitButton = (Button) view.findViewById(R.id.ExitButton);
		final EditText messageEditCreate = (EditText) view.findViewById(R.id.newMessageEditText);
		TextView messageTextView = (TextView) view.findViewById(R.id.headerTextView);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		builder.setTitle(getResources().getString(R.string.your_message));
		Button OkButton = (Button) view.findViewById(R.id.OkButton);
		// Same layout as the new-message dialog 6; only the button label says update.
		OkButton.setText(getResources().getString(R.string.update));
		// um is created here and used by dialog 1's OK listener in onPrepareDialog, which always
		// runs after this builder.
		um = new UpdateAutoCallMessage(getApplicationContext());
		final AlertDialog dialog = builder.create();

		ExitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, final Dialog dialog, final Bundle args) {
		// Listeners are set again on every show, so each click uses the args of the latest
		// showDialog call and not those of the first one.
		if (id == 1) {
			final EditText MessageEditText = (EditText) dialog.findViewById(R.id.newMessageEditText);
			// The message is reloaded by id on every show, so reopening the dialog for another
			// message shows that message's text.
			final message showmsj = gac.GetAutoMessageById(args.getInt("message_id"));
			MessageEditText.setText(showmsj.getMessage());
			Button OkButton = (Button) dialog.findViewById(R.id.OkButton);
			OkButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Empty text is refused with a toast and the dialog stays open.
					if (MessageEditText.getText().length() == 0) {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_message), Toast.LENGTH_SHORT).show();
					} else {
						showmsj.setMessage(MessageEditText.getText().toString());
						um.UpdateAllMessage(args.getInt("message_id"), showmsj);
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.done), Toast.LENGTH_SHORT).show();
						// The text was changed on a message fetched by id, so the shared adapter
						// is only told to redraw here, without being rebuilt.
						sa.notifyDataSetChanged();
						dialog.dismiss();
					}

				}
			});
		} else if (id == 3) {
			getContacs = new ArrayList<myContats>();
			// Kept in the field, not a local, so dialog 5 can add the picks from dialog 4 to this
			// same list.
			getContacs = gac.GetAutoCallContact(args.getInt("message_id"));
			// A message saved with no contact starts from an empty list.
			if (getContacs == null)
				getContacs = new ArrayList<myContats>();
			CreateAdapterEklenen cr = new CreateAdapterEklenen(this, getContacs);
			ListView conctlListView = (ListView) dialog.findViewById(R.id.EdityourContactListView);
			conctlListView.setAdapter(cr);
			Button okButton = (Button) dialog.findViewById(R.id.editİptal);
			ImageButton addnewContatc = (ImageButton) dialog.findViewById(R.id.editaddYourContactImageButton);
			okButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (getContacs.size() == 0) {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.pick_name), Toast.LENGTH_SHORT).show();
					} else {
						// The message's contacts are replaced as a whole: all are deleted, then
						// the current list is inserted. An empty list is refused earlier, so a
						// message is not left without contacts here.
						dl.DeleteMessageContact(args.getInt("message_id"));
						im.InsertAllMessageContact(getContacs, args.getInt("message_id"));
						dialog.dismiss();
					}
				}
			});
			addnewContatc.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// The same args are passed on to the picker, and from it to dialog 5, so the
					// message_id reaches the final save.
					showDialog(4, args);
				}
			});
		} else if (id == 5) {
			// Appends every pick whose number is not listed yet.
			for (myContats e : newlyAdded) {
				// kont becomes 1 when the pick's number is already in getContacs. For example,
				// with A in the list and picks A and B, only B is added; two picks with the same
				// new number are added once, since later picks are also checked against earlier
				// additions.
				int kont = 0;
				for (myContats c : getContacs) {
					if (c.getPhoneNumber().equals(e.getPhoneNumber())) {
						kont = 1;
					}
				}
				if (kont == 0) {
					getContacs.add(e);
				}
			}
			CreateAdapterEklenen cr = new CreateAdapterEklenen(this, getContacs);
			ListView conctlListView = (ListView) dialog.findViewById(R.id.EdityourContactListView);
			conctlListView.setAdapter(cr);
			Button okButton = (Button) dialog.findViewById(R.id.editİptal);
			ImageButton button = (ImageButton) dialog.findViewById(R.id.editaddYourContactImageButton);
			okButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (getContacs.size() == 0) {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.pick_name), Toast.LENGTH_SHORT).show();

					} else {
						dl.DeleteMessageContact(args.getInt("message_id"));
						im.InsertAllMessageContact(getContacs, args.getInt("message_id"));
						dialog.dismiss();
					}
				}
			});
		} else if (id == 4) {
			// Reloads the device contacts on each show, building every entry unticked, so ticks
			// from an earlier pick do not carry over.
			getContacts();
			Button button = (Button) dialog.findViewById(R.id.tamamButton);
			ListView liste = (ListView) dialog.findViewById(R.id.contactList);
			// With no contact that has a phone number, a toast is shown and the picker closes.
			if (list.size() != 0) {
				CreateAdapter adapter = new CreateAdapter(this, list);
				liste.setAdapter(adapter);
			} else {
				Toast.makeText(getApplicationContext(), "Rehberdeki yeni mesaj gönderilecek bir kişi yoktur ", Toast.LENGTH_SHORT).show();
				dialog.dismiss();

			}

			button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// getEklenen must run before showDialog(5), because dialog 5's onPrepareDialog
					// loops over newlyAdded.
					getEklenen();
					showDialog(5, args);
					dialog.dismiss();
				}
			});
		} else if (id == 2) {
			Button ok = (Button) dialog.findViewById(R.id.OkButton);
			ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// After the delete, messages are queried again: if any remain, a fresh adapter
					// replaces the old one; if none remain, the screen finishes.
					dl.DeleteMessage(args.getInt("message_id"));
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.message_deleted), Toast.LENGTH_SHORT).show();
					if (gac.GetAutoCallMessage() != null) {
						sa = new ReplyMessageCustomAdapter(Auto_Call_Message_Reply_Activity.this);
						messageList.setAdapter(sa);
					} else {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_message),
								Toast.LENGTH_LONG).show();
						finish();
					}
					dialog.dismiss();
				}
			});

		} else if (id == 6) {
			final EditText MessageEditText = (EditText) dialog.findViewById(R.id.newMessageEditText);
			Button OkButton = (Button) dialog.findViewById(R.id.OkButton);
			OkButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (MessageEditText.getText().length() == 0) {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_message), Toast.LENGTH_SHORT).show();
					} else {
						// Nothing is saved yet; the message is only kept in newMessage until the
						// contacts are picked in dialog 7.
						newMessage = new message(MessageEditText.getText().toString(), 0, "AutoMessage");
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.done), Toast.LENGTH_SHORT).show();
						showDialog(7);
						dialog.dismiss();
					}
				}
			});

		} else if (id == 7) {
			getContacts();
			Button button = (Button) dialog.findViewById(R.id.tamamButton);
			ListView liste = (ListView) dialog.findViewById(R.id.contactList);
			if (list.size() != 0) {
				CreateAdapter adapter = new CreateAdapter(this, list);
				liste.setAdapter(adapter);
			} else {
				Toast.makeText(getApplicationContext(), "Rehberdeki yeni mesaj gönderilecek bir kişi yoktur ", Toast.LENGTH_SHORT).show();
				dialog.dismiss();

			}
			// Same picker layout as dialog 4; only the label changes to next.
			button.setText(getResources().getString(R.string.next));
			button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The ticked contacts are collected before the insert. Then the empty-state
					// text is cleared and a new adapter is set, so the new message appears even if
					// the list started with no adapter.
					yenigetEklenen();
					im.CallMessageInsert(newMessage, newMyContactList);
					automessTextView.setText("");
					sa = new ReplyMessageCustomAdapter(Auto_Call_Message_Reply_Activity.this);
					messageList.setAdapter(sa);
					dialog.dismiss();
				}
			});
		}

	}

	/**
	 * Listede secilmis (isAdded true) kisileri newlyAdded listesine atayan metot
	 */
	protected void getEklenen() {
		// Keeps only the ticked entries of list, which getContacts must have filled. For example,
		// if three contacts are loaded and the second is ticked, newlyAdded holds one entry.
		newlyAdded = new ArrayList<myContats>();
		for (myContats element : list) {
			if (element.getIsAdded() == true) {
				newlyAdded.add(element);
			}
		}

	}

	/**
	 * Listede secilmis kisileri yeni mesajin kisi listesine atayan metot
	 */
	protected void yenigetEklenen() {
		// Same filter as getEklenen, but for a new message. If nothing is ticked, the result is an
		// empty list, not null.
		newMyContactList = new ArrayList<myContats>();
		if (list.size() != 0) {
			for (myContats element : list) {
				if (element.getIsAdded() == true) {
					newMyContactList.add(element);
				}
			}
		}

	}

	/**
	 * Kullanicinin cihazdaki kayitli kisilerini cekmeye yarayan metot.
	 */
	private void getContacts() {
		// Two levels of queries: every contact with id, name and a phone flag, then the phone rows
		// of each contact that has a phone. One entry is made per number, so a contact with two
		// numbers gives two entries. All entries start with isAdded false.
		list = new ArrayList<myContats>();
		uri = ContactsContract.Contacts.CONTENT_URI;
		contentResolver = getContentResolver();
		String[] projection = { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER };
		Cursor cursor = contentResolver.query(uri, projection, null, null, null);
		while (cursor.moveToNext()) {
			String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			// HAS_PHONE_NUMBER is read as a string and parsed; contacts whose value is 0 are
			// skipped without a second query.
			int hasPhoneNumber = Integer.valueOf(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));

			if (hasPhoneNumber > 0) {
				// The contact id is bound through the ? placeholder rather than joined into the
				// selection string.
				Cursor crsPhn = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { contactId }, null);
				while (crsPhn.moveToNext()) {
					String contactNumber = crsPhn.getString(crsPhn.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					String contactName = crsPhn.getString(crsPhn.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
					list.add(new myContats(contactName, contactNumber, false, 0, 0));
				}
				crsPhn.close();
			}
		}
		cursor.close();
	}

	/**
	 * Edit New Autoeklenecek mesajlari goruntuleyerek aktif etmeye yarayan
	 * dialog yaratan metot 
	 * @return mesaj eklemeye yarayan metot
	 */
	private Dialog editmessageDialog() {
		// Same layout as dialog 1 but labeled next; its OK button is bound in onPrepareDialog for
		// id 6, which moves on to the contact picker.
		View view = LayoutInflater.from(Auto_Call_Message_Reply_Activity.this).inflate(R.layout.new_message_edit, null);
		final Button ExitButton = (Button) view.findViewById(R.id.ExitButton);
		final EditText messageEditCreate = (EditText) view.findViewById(R.id.newMessageEditText);
		TextView messageTextView = (TextView) view.findViewById(R.id.headerTextView);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		builder.setTitle(getResources().getString(R.string.your_message));
		Button OkButton = (Button) view.findViewById(R.id.OkButton);
		OkButton.setText(getResources().getString(R.string.next));
		final AlertDialog dialog = builder.create();
		ExitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		return dialog;
	}

}
