/*
 * A four-step wizard that builds a scheduled message: the ViewFlipper goes from the message text
 * (child 0) to the chosen recipients (1), then to the date and time (2), then to a summary (3).
 * Each Next button checks that its step is complete before it flips. The text lives in NewMessage
 * and kont, the recipients in eklenen, and the picked day and time in the static dates and getdate
 * pair, which the static getDate and gettime fill in. Dialogs are built in onCreateDialog from
 * showDialog ids. Accepting asks for a header, hands message, date and recipients to an
 * InsertThread, and returns to the main menu.
 */
package com.misaza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.GalvaTec.InsertThread;
import com.IxleTo.CreateAdapter;
import com.IxleTo.CreateAdapterEklenen;
import com.GarveVia.datesAndtimes;
import com.GarveVia.message;
import com.GarveVia.myContats;
import com.syvetor.datePicker;
import com.syvetor.timePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class New_Message_Activity extends FragmentActivity {
	ImageButton editYourDateImageButton, editYourTimeImageButton, editYourMessageImageButton, acceptImageButton,
			ignoreImageButton, nextImageButton2, previousImageButton2, editDateImageButton, deleteDateImageButton,
			editTimeImageButton, deleteTimeImageButton, addDateImageButton, addTimeImageButton,
			addContactsImageButton, nextImageButton, nextImageButton1, previousImageButton1, newMessageImageButton,
			deleteMessageImageButton, addYourContactImageButton;

	/**
	 * Static so the static getDate and gettime can write to them; they refer to the views bound by
	 * the most recent onCreate.
	 */
	static TextView yourTime, yourDate, timeTextView, dateTextView;
	ViewFlipper flp;
	/**
	 * Both are reassigned on every getContacts call and are only read there.
	 */
	static Uri uri;
	static ContentResolver contentResolver;
	/**
	 * list holds one entry per phone number from the address book and is rebuilt after each pick;
	 * eklenen gathers the entries flagged as added and is what gets saved.
	 */
	public List<myContats> list, eklenen;
	/**
	 * Set true by getDate and gettime, and cleared by onCreate and the delete buttons; the step 2
	 * Next button needs both to be true.
	 */
	public static boolean dateCont, timeCont;
	/**
	 * Made anew, with both flags cleared, by each onCreate; it holds both the picked day and the
	 * picked time.
	 */
	public static Date dates = new Date();

	/**
	 * Null until the first OK in dialog 1; kont is true exactly while a message has been made and
	 * not deleted.
	 */
	message NewMessage;
	/**
	 * Wraps the shared dates object with a second argument of 0; this is the date object passed to
	 * InsertThread.
	 */
	public static datesAndtimes getdate;
	boolean kont = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_message);

		// The statics outlive the activity, so they are reset here; without this, a new wizard
		// would start with the previous run's picks marked as done.
		dates = new Date();
		dateCont = false;
		timeCont = false;
		// public changable date and time to use later when writing into the data
		// base
		getdate = new datesAndtimes(dates, 0);

		eklenen = new ArrayList<myContats>();
		list = new ArrayList<myContats>();

		editYourDateImageButton = (ImageButton) findViewById(R.id.editYourDateImageButton);
		editYourTimeImageButton = (ImageButton) findViewById(R.id.editYourTimeImageButton);
		editYourMessageImageButton = (ImageButton) findViewById(R.id.editYourMessageImageButton);
		acceptImageButton = (ImageButton) findViewById(R.id.acceptImageButton);
		ignoreImageButton = (ImageButton) findViewById(R.id.ignoreImageButton);
		dateTextView = (TextView) findViewById(R.id.dateTextView);
		timeTextView = (TextView) findViewById(R.id.timeTextView);
		yourDate = (TextView) findViewById(R.id.yourDateTextView);
		yourTime = (TextView) findViewById(R.id.yourTimeTextView);
		nextImageButton2 = (ImageButton) findViewById(R.id.nextImageButton2);
		previousImageButton2 = (ImageButton) findViewById(R.id.previousImageButton2);
		editDateImageButton = (ImageButton) findViewById(R.id.editDateImageButton);
		deleteDateImageButton = (ImageButton) findViewById(R.id.deleteDateImageButton);
		editTimeImageButton = (ImageButton) findViewById(R.id.editTimeImageButton);
		deleteTimeImageButton = (ImageButton) findViewById(R.id.deleteTimeImageButton);
		addDateImageButton = (ImageButton) findViewById(R.id.addCalendarImageButton);
		addTimeImageButton = (ImageButton) findViewById(R.id.addClockImageButton);
		addContactsImageButton = (ImageButton) findViewById(R.id.addNewContactImageButton);
		nextImageButton = (ImageButton) findViewById(R.id.nextImageButton);
		nextImageButton1 = (ImageButton) findViewById(R.id.nextImageButton1);
		previousImageButton1 = (ImageButton) findViewById(R.id.previousImageButton1);
		newMessageImageButton = (ImageButton) findViewById(R.id.addNewMessageImageButton);
		deleteMessageImageButton = (ImageButton) findViewById(R.id.deleteImageButton);
		addYourContactImageButton = (ImageButton) findViewById(R.id.addYourContactImageButton);

		// Final so the anonymous listeners below can capture it.
		final TextView ShowMessage = (TextView) findViewById(R.id.messageTextView);

		// View Flipper
		flp = (ViewFlipper) findViewById(R.id.MainFilipper);

		// Date Picker
		addDateImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				DialogFragment newFragment = new datePicker();
				// The add and edit buttons open the same picker fragment; neither checks whether a
				// date already exists.
				newFragment.show(getSupportFragmentManager(), "datePicker");
			}
		});
		// Edit Date Picker
		editYourDateImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				DialogFragment newFragment = new datePicker();
				newFragment.show(getSupportFragmentManager(), "datePicker");
			}
		});

		// Time Picker
		addTimeImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				DialogFragment newFragment = new timePicker();
				newFragment.show(getSupportFragmentManager(), "timePicker");

			}
		});
		// Edit Time Picker
		editYourTimeImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				DialogFragment newFragment = new timePicker();
				newFragment.show(getSupportFragmentManager(), "timePicker");

			}
		});

		// Message Setting
		// Add new Message Button
		newMessageImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// showDialog builds dialog 1 once through onCreateDialog and reuses it later, so
				// reopening it shows the text typed last time.
				showDialog(1);

			}
		});

		// Delete Message Button
		deleteMessageImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing NewMessage together with kont keeps the step 0 Next button and the edit
				// dialog from working on a deleted message.
				if (kont == true) {
					NewMessage = null;
					kont = false;
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.message_deleted),
							Toast.LENGTH_SHORT).show();
					ShowMessage.setText(getResources().getString(R.string.no_message));

				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_message),
							Toast.LENGTH_SHORT).show();
				}

			}
		});
		// Edit your message
		editYourMessageImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Dialog 7 is built without an OK listener; onPrepareDialog attaches one and fills
				// in the current text before each show.
				showDialog(7);

			}
		});

		// Next Button 0 to 1
		nextImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If message is prepared this button will make layout to go
				// next
				if (kont == true && flp.getDisplayedChild() == 0) {
					flp.setDisplayedChild(1);
				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.message_warnings),
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// Next Button 1 to 2
		nextImageButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Step 1 needs at least one recipient in eklenen.
				if (flp.getDisplayedChild() == 1 && eklenen.size() != 0) {
					flp.setDisplayedChild(2);
				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.contacts_warnings),
							Toast.LENGTH_SHORT).show();
				}

			}
		});

		// Previous Button 1 to 0
		previousImageButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only flips from child 1, so a press on any other page does nothing.
				if (flp.getDisplayedChild() == 1) {
					flp.setDisplayedChild(0);
				}
			}
		});

		// get Contacts
		addContactsImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dialog 3 sends picked contacts to the list on the contacts page, while dialog 5
				// sends them to the summary page list; both add to the same eklenen.
				showDialog(3);

			}
		});

		addYourContactImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(5);

			}
		});
		// Next Button 2 to 3
		nextImageButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Both flags must be set to move on. For example, a picked date with no time gives
				// dateCont true and timeCont false, so the pick_time toast is shown. If both are
				// set but the flipper is not on child 2, no branch runs. getValues fills the
				// summary after the flip.
				if (flp.getDisplayedChild() == 2 && timeCont == true && dateCont == true) {
					flp.setDisplayedChild(3);
					getValues();
				} else if (timeCont == false && dateCont == false) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.pick_date_and_time), Toast.LENGTH_SHORT)
							.show();
				} else if (dateCont == true && timeCont == false) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.pick_time), Toast.LENGTH_SHORT)
							.show();
				} else if (dateCont == false && timeCont == true) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.pick_date), Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		// Edit Date
		editDateImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Editing is refused until a date has been picked.
				if (dateCont == false) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_date), Toast.LENGTH_SHORT)
							.show();
				} else {
					DialogFragment newFragment = new datePicker();
					newFragment.show(getSupportFragmentManager(), "datePicker");
				}

			}
		});

		// Previous Button 2 to 1
		previousImageButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (flp.getDisplayedChild() == 2) {
					flp.setDisplayedChild(1);
				}
			}
		});

		// Delete Date
		deleteDateImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the flag is cleared; dates keeps its old day until a new pick overwrites
				// it, and the step 2 Next button treats the date as missing.
				dateCont = false;
				dateTextView.setText(getResources().getString(R.string.pick_date));

			}
		});

		// Show Dialog to confirm returning to the main menu
		ignoreImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Dialog 4 confirms leaving without saving.
				showDialog(4);

			}
		});

		// Edit Time
		editTimeImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (timeCont == false) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_time), Toast.LENGTH_SHORT)
							.show();
				} else {
					DialogFragment newFragment = new timePicker();
					newFragment.show(getSupportFragmentManager(), "timePicker");
				}

			}

		});

		// Delete Time
		deleteTimeImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				timeCont = false;
				timeTextView.setText(getResources().getString(R.string.pick_time));

			}
		});

		acceptImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Recipients are checked again here before the header dialog (6) opens, which is
				// where the save happens.
				if (eklenen.isEmpty()) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.contacts_warnings),
							Toast.LENGTH_LONG).show();
				} else {
					showDialog(6);
				}
			}
		});

	}

	@Override
	protected Dialog onCreateDialog(int id) {

		final Dialog dialog;
		// Ids 2 and 7 both build the edit shell (ref 2), and id 6 builds the header and save
		// dialog. Any other id returns null, which showDialog cannot display.
		if (id == 1) {
			// Adds a new Message
			dialog = getEditTextDialog(1);

		} else if (id == 2) {
			// Edits a Message

			dialog = getEditTextDialog(2);

		} else if (id == 3) {
			// Adds a Contact from contacts to Listview
			dialog = getContactsDialog(0);

		} else if (id == 4) {
			// Confirms returning to the main menu
			dialog = getSaveConfirmDialog();

		} else if (id == 5) {
			// Adds a Contact from contacts to the summary Listview
			dialog = getContactsDialog(1);

		} else if (id == 6) {
			// Adds a Header to your message
			dialog = getEditTextDialog(3);
		} else if (id == 7) {
			// Edits the already created message
			dialog = getEditTextDialog(2);
		} else {

			dialog = null;
		}

		return dialog;

	}

	@Override
	protected void onPrepareDialog(int id, final Dialog dialog) {
		// Runs before every show of a managed dialog, but only id 7 is handled. The OK listener is
		// rebound each time so it always edits the current NewMessage.
		if (id == 7) {
			Button OkButton = (Button) dialog.findViewById(R.id.OkButton);
			final EditText MessageEditText = (EditText) dialog.findViewById(R.id.newMessageEditText);
			final TextView v = (TextView) findViewById(R.id.messageTextView);
			final TextView yourMessage = (TextView) findViewById(R.id.yourMessageTextView);

			// The shared layout's OK button is relabelled as update for this dialog only.
			OkButton.setText(getResources().getString(R.string.update));
			MessageEditText.setText(NewMessage.getMessage());

			OkButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (MessageEditText.getText().length() == 0) {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_message),
								Toast.LENGTH_SHORT).show();
					} else {

						// Changes the existing message in place and updates the summary text,
						// leaving kont as it is.
						NewMessage.setMessage(MessageEditText.getText().toString());
						yourMessage.setText(NewMessage.getMessage());
						dialog.dismiss();
					}

				}
			});

		}

	}

	private Dialog getSaveConfirmDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.save_warnings));

		builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

				// Starting the main menu and finishing drops everything picked in this wizard.
				Intent intent = new Intent(New_Message_Activity.this, Main_Menu_Activity.class);
				startActivity(intent);
				finish();

			}
		});
		builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				dialog.cancel();
			}
		});

		// The back key cannot close the dialog, so one of the two buttons must be chosen.
		builder.setCancelable(false);

		return builder.create();

	}

	/**
	 * r picks the target list for the chosen contacts: 0 is the contacts page, anything else is
	 * the summary page.
	 */
	private Dialog getContactsDialog(final int r) {

		final Dialog dialog;
		// The contact list is loaded afresh when this dialog is first built, and is refreshed
		// afterwards by getEklenen.
		list.removeAll(list);
		getContacts();
		View addFromContacts = LayoutInflater.from(this).inflate(R.layout.liste, null);
		// Pressing this button is the only path that moves the rows flagged as added into eklenen.
		Button tamamButton = (Button) addFromContacts.findViewById(R.id.tamamButton);
		ListView liste = (ListView) addFromContacts.findViewById(R.id.contactList);

		CreateAdapter adapter = new CreateAdapter(this, list);

		liste.setAdapter(adapter);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(addFromContacts);

		dialog = builder.create();

		tamamButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// getEklenen copies the flagged rows and then reloads list, so the next opening
				// starts from fresh entries.
				getEklenen(r);
				dialog.dismiss();

			}
		});
		return dialog;
	}

	/**
	 * ref 1 creates a new message, ref 2 gives an edit shell whose OK is wired elsewhere, and ref
	 * 3 asks for a header and saves. Any other value yields null.
	 */
	private Dialog getEditTextDialog(int ref) {
		final Dialog dialog;

		View EditText = LayoutInflater.from(this).inflate(R.layout.new_message_edit, null);
		Button OkButton = (Button) EditText.findViewById(R.id.OkButton);
		final Button ExitButton = (Button) EditText.findViewById(R.id.ExitButton);
		final EditText MessageEditText = (EditText) EditText.findViewById(R.id.newMessageEditText);
		final TextView ShowMessage = (TextView) findViewById(R.id.messageTextView);
		TextView header = (TextView) EditText.findViewById(R.id.headerTextView);

		if (ref == 1) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(EditText);

			dialog = builder.create();

			OkButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (MessageEditText.getText().length() == 0) {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_message),
								Toast.LENGTH_SHORT).show();
					} else {
						// Replaces any earlier message, so a second add overwrites the first, and
						// sets kont to unlock step 0.
						NewMessage = new message(MessageEditText.getText().toString(), 0, "0");
						ShowMessage.setText(NewMessage.getMessage());
						kont = true;

						dialog.dismiss();
					}
				}
			});

			ExitButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

		} else if (ref == 2) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(EditText);

			dialog = builder.create();
			ExitButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

		} else if (ref == 3) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(EditText);
			builder.setTitle(getResources().getString(R.string.enter_message_header));
			dialog = builder.create();
			OkButton.setText(getResources().getString(R.string.ok));
			ExitButton.setText(getResources().getString(R.string.cancel));

			OkButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// An empty header is refused with a toast and the dialog stays open.
					if (MessageEditText.getText().length() == 0) {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_message_header),
								Toast.LENGTH_SHORT).show();
					} else {
						dialog.dismiss();
						NewMessage.setMessage_header(MessageEditText.getText().toString());

						// The thread receives the live eklenen and getdate objects. The activity
						// finishes right after start without waiting for the insert, so the done
						// toast appears before the insert has run.
						InsertThread newThread = new InsertThread(NewMessage, getdate, eklenen,
								New_Message_Activity.this);
						newThread.start();
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.done), Toast.LENGTH_SHORT).show();

						Intent intent = new Intent(New_Message_Activity.this, Main_Menu_Activity.class);
						startActivity(intent);
						finish();

					}
				}
			});

			ExitButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});

		} else {

			dialog = null;
		}

		return dialog;
	}

	/**
	 * Runs one query over all contacts, then a second query per contact that has a phone, and adds
	 * one myContats per phone row. For example, a contact with two numbers adds two entries with
	 * the same name.
	 */
	private void getContacts() {

		uri = ContactsContract.Contacts.CONTENT_URI;
		contentResolver = getContentResolver();
		String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
				ContactsContract.Contacts.HAS_PHONE_NUMBER};

		Cursor cursor = contentResolver.query(uri, projection, null, null, null);

		while (cursor.moveToNext()) {
			String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

			// HAS_PHONE_NUMBER is read as a string and parsed; 0 means no phone query is made for
			// that contact.
			int has_no = Integer.valueOf(cursor.getString(cursor.getColumnIndex(
					ContactsContract.Contacts.HAS_PHONE_NUMBER)));

			if (has_no > 0) {
				Cursor crsPhn = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id},
						null);
				while (crsPhn.moveToNext()) {
					String tl = crsPhn.
							getString(crsPhn.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
					// The display name comes from each phone row, so every entry pairs a name with
					// a single number.
					String name = crsPhn.getString(
							crsPhn.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

					list.add(new myContats(name, tl, false, 0, 0));

				}
				// Each inner cursor is closed before the next contact is read.
				crsPhn.close();
			}
		}
		cursor.close();

	}

	/**
	 * Appends every flagged entry to eklenen without clearing it first, so entries flagged in two
	 * openings are appended twice.
	 */
	private void getEklenen(int refAdd) {

		for (myContats element : list) {
			if (element.getIsAdded() == true) {
				eklenen.add(element);
			}
		}
		// The target ListView is only rebound when there is at least one recipient; refAdd 0 shows
		// the contacts page list and any other value shows the summary page list.
		if (eklenen.size() != 0) {
			ListView eklenenList;
			if (refAdd == 0) {
				eklenenList = (ListView) findViewById(R.id.contactListView);
			} else {
				eklenenList = (ListView) findViewById(R.id.yourContactListView);
			}
			CreateAdapterEklenen adapter = new CreateAdapterEklenen(this, eklenen);
			eklenenList.setAdapter(adapter);
		}
		// Emptying list and reloading replaces every entry with a new one built with its added
		// flag false.
		list.removeAll(list);

		getContacts();

	}

	/**
	 * Copies only the month, year and day of the month, so any time already set in dates is kept.
	 * The deprecated Date setters store the year as an offset from 1900, and getYear returns the
	 * same offset, so the copy matches.
	 */
	public static void getDate(Date date) {
		dates.setMonth(date.getMonth());
		dates.setYear(date.getYear());
		dates.setDate(date.getDate());
		getdate.setDates(dates);

		// The pattern gives the short weekday, the day without a leading zero, the short month and
		// a two-digit year. Both the step 2 label and the summary label show it.
		SimpleDateFormat dt = new SimpleDateFormat("EEE, d MMM yy");
		dateTextView.setText(dt.format(getdate.getDates()));
		yourDate.setText(dt.format(getdate.getDates()));

		dateCont = true;

	}

	/**
	 * Copies only hours and minutes; the seconds stay as they were when dates was created in
	 * onCreate.
	 */
	public static void gettime(Date date) {
		dates.setHours(date.getHours());
		dates.setMinutes(date.getMinutes());
		getdate.setDates(dates);
		// "h:mm a" renders a 12-hour clock, so 14:05 is shown as 2:05 PM.
		SimpleDateFormat sp = new SimpleDateFormat("h:mm a");
		timeTextView.setText(sp.format(getdate.getDates()));
		yourTime.setText(sp.format(getdate.getDates()));
		timeCont = true;

	}

	/**
	 * Rebuilds the summary page from NewMessage, getdate and eklenen. It relies on NewMessage
	 * being set, which the step 0 guard on kont ensures on the normal path.
	 */
	public void getValues() {
		TextView yourMessage = (TextView) findViewById(R.id.yourMessageTextView);
		yourMessage.setText(NewMessage.getMessage());

		// This local shares its name with the static field and is bound to the same view id.
		TextView yourDate = (TextView) findViewById(R.id.yourDateTextView);

		SimpleDateFormat dt = new SimpleDateFormat("EEE, d MMM yy");
		SimpleDateFormat sp = new SimpleDateFormat("h:mm a");
		String yourtime = dt.format(getdate.getDates());
		yourDate.setText(yourtime);
		yourTime.setText(sp.format(getdate.getDates()));

		// Rebinding here shows recipients on the summary page even when they were added through
		// dialog 3, which only filled the contacts page list.
		ListView eklenenList = (ListView) findViewById(R.id.yourContactListView);
		CreateAdapterEklenen adapter = new CreateAdapterEklenen(this, eklenen);
		eklenenList.setAdapter(adapter);

	}

}
