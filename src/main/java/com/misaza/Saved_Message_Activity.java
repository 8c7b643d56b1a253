/*
 * Shows the saved messages in a list and lets the user change a message's text, header, date, time
 * and contacts, or delete it, through numbered managed dialogs. onCreateDialog builds only the
 * bare view for each id from 1 to 7, and onPrepareDialog fills it and wires its buttons every time
 * it is shown, reading the message by the "message_id" value in the Bundle. Dialog 2 is a menu
 * that opens dialogs 1, 3 and 6 or the date and time pickers. Dialog 3 leads to the phone contact
 * picker (4), whose picks are merged in dialog 5. The pickers report back through the static
 * getDate and getTime, which depend on updateDate and ca being set first.
 */
package com.misaza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.DalteVo.DeleteMessage;
import com.DalteVo.GetContacts;
import com.DalteVo.GetMessage;
import com.DalteVo.UpdateMessage;
import com.DalteVo.deleteContatc;
import com.IxleTo.CreateAdapter;
import com.IxleTo.CreateAdapterEklenen;
import com.IxleTo.SavedMessageCustomAdapter;
import com.GarveVia.datesAndtimes;
import com.GarveVia.message;
import com.GarveVia.myContats;
import com.syvetor.datePikerNow;
import com.syvetor.timePikerNow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Saved_Message_Activity extends FragmentActivity {

    /**
     * Fields marked static are reachable from the static getDate and getTime callbacks; they hold
     * whatever the most recent onCreate or dialog step stored in them.
     */
    static DeleteMessage delm;
    List<message> msj;
    GetMessage gm;
    GetContacts gc;
    deleteContatc dl;
    static Uri uri;
    static ContentResolver contentResolver;

    /**
     * list holds one entry per phone number on the device, built by getContacts; getContacs holds
     * the contacts of the message being edited plus merged picks; newlyAdded holds the entries of
     * list flagged as added.
     */
    List<myContats> list;
    List<myContats> getContacs;
    List<myContats> newlyAdded;

    static SavedMessageCustomAdapter ca;
    static UpdateMessage um, umd, umh;
    /**
     * The date record of the message chosen in dialog 2, stored before a picker opens so that
     * getDate or getTime can change and save it; recievedDate is scratch space for the merged
     * value.
     */
    public static datesAndtimes updateDate;
    public static Date recievedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_message);

        gm = new GetMessage(this);
        gc = new GetContacts(this);
        dl = new deleteContatc(this);
        umd = new UpdateMessage(this);
        umh = new UpdateMessage(this);
        delm = new DeleteMessage(this);

        // list oluşturuluyor.
        msj = gm.getMessages();
        // With no saved messages only a toast is shown and no adapter is attached, so the list
        // view stays empty.
        if (msj == null) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_message), Toast.LENGTH_LONG).show();
        } else {
            ListView ls = (ListView) findViewById(R.id.savedMessageListView);
            // msj is not handed to the adapter; here it only decides whether the adapter is
            // attached.
            ca = new SavedMessageCustomAdapter(this);
            ls.setAdapter(ca);
        }
    }

    /**
     * With managed dialogs this runs once per id, and later showDialog calls reuse the same
     * Dialog, so anything that depends on the chosen message is set in onPrepareDialog instead.
     * Ids 1 and 6 share one layout, as do 3 and 5; an unknown id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle msjid) {

        int msg_id = msjid.getInt("message_id");
        Dialog dialog = null;

        if (id == 1) {
            dialog = createEditMessagedialog(msg_id);
        } else if (id == 2) {
            dialog = editalldialog(msjid);
        } else if (id == 3) {
            dialog = editContactdialog(msjid);
        } else if (id == 4) {
            dialog = getContactsDialog();
        } else if (id == 5) {
            dialog = editContactdialog(msjid);
        } else if (id == 6) {
            dialog = createEditMessagedialog(msg_id);
        }else if(id==7){
            dialog =SaveConfirmDialog();
        }
        return dialog;
    }

    /**
     * Builds the text entry dialog shared by id 1 (message body) and id 6 (header); its OK
     * listener is attached in onPrepareDialog because it needs the message.
     */
    private Dialog createEditMessagedialog(int id) {

        LayoutInflater factory = LayoutInflater.from(this);
        final View textEntryView = factory.inflate(R.layout.new_message_edit, null);
        Button ExitButton = (Button) textEntryView.findViewById(R.id.ExitButton);
        final EditText et = (EditText) textEntryView.findViewById(R.id.newMessageEditText);
        TextView tw = (TextView) textEntryView.findViewById(R.id.headerTextView);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(textEntryView);
        alert.setTitle(getResources().getString(R.string.your_message));

        Button OkButton = (Button) textEntryView.findViewById(R.id.OkButton);
        OkButton.setText(getResources().getString(R.string.update));
        // um is created here and used by the OK listener of dialog 1, so this dialog must have
        // been created before that listener runs.
        um = new UpdateMessage(getApplicationContext());

        final AlertDialog dialog = alert.create();
        ExitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Shell for the dialog 2 menu; its rows and their click handling are added in onPrepareDialog.
     */
    private Dialog editalldialog(final Bundle msjid) {

        LayoutInflater factory = LayoutInflater.from(this);
        View vi = factory.inflate(R.layout.edit_all_message_item, null);
        Button exitButton = (Button) vi.findViewById(R.id.exitButton);
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setView(vi);
        build.setTitle(getResources().getString(R.string.header_change));
        final AlertDialog dialog = build.create();
        final ListView ls = (ListView) vi.findViewById(R.id.editallListView);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });


        return dialog;
    }

    /**
     * Shell for dialogs 3 and 5; the contact list and both buttons are filled in onPrepareDialog.
     */
    private Dialog editContactdialog(Bundle msj) {

        LayoutInflater factory = LayoutInflater.from(this);
        View vi = factory.inflate(R.layout.edit_contact_row, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(vi);
        AlertDialog dialog = builder.create();
        return dialog;
    }

    /**
     * Shell for the contact picker, dialog 4; the adapter and the button listener are set in
     * onPrepareDialog.
     */
    private Dialog getContactsDialog() {
        LayoutInflater factory = LayoutInflater.from(this);
        View vi = factory.inflate(R.layout.liste, null);

        Button b = (Button) vi.findViewById(R.id.tamamButton);
        ListView ls = (ListView) vi.findViewById(R.id.contactList);
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setView(vi);

        AlertDialog dialog = build.create();
        return dialog;
    }

    /**
     * Runs before every show, so each branch reloads its data by "message_id" and replaces the
     * listeners, keeping closures from a previously shown message from acting on the wrong one.
     */
    @Override
    protected void onPrepareDialog(int id, final Dialog dialog, final Bundle msjid) {

        if (id == 1) {
            final EditText msjText = (EditText) dialog.findViewById(R.id.newMessageEditText);
            // Reloaded on each show, so the edit box starts from the stored text rather than from
            // earlier unsaved typing.
            final message showmsj = gm.getMessagesById(msjid.getInt("message_id"));

            msjText.setText(showmsj.getMessage());
            Button OkButton = (Button) dialog.findViewById(R.id.OkButton);


            OkButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    // Empty text is refused with a toast and the dialog stays open; otherwise the
                    // new text goes into the message object and is written through um.
                    if (msjText.getText().length() == 0) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_message), Toast.LENGTH_SHORT).show();
                    } else {
                        showmsj.setMessage(msjText.getText().toString());
                        um.UpdateMessage(showmsj);
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.done), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }
            });
        }
        else if (id == 2) {

            ListView editlist = (ListView) dialog.findViewById(R.id.editallListView);
            // The order of these rows must match the position checks below: position 0 date, 1
            // time, 2 text, 3 contacts, 4 header; for example tapping the fourth row (position 3)
            // calls showDialog(3, msjid).
            List<String> edit = new ArrayList<String>();
            edit.add(getResources().getString(R.string.date_in_list));
            edit.add(getResources().getString(R.string.time_in_list));
            edit.add(getResources().getString(R.string.message_in_list));
            edit.add(getResources().getString(R.string.contacts_in_list));
            edit.add(getResources().getString(R.string.header_in_list));
            ArrayAdapter<String> adapt = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, edit);
            editlist.setAdapter(adapt);

            editlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long rowId) {

                    if (position == 0) {
                        // updateDate has to be set before the picker is shown, because the picked
                        // value arrives later in the static getDate or getTime, which read it.
                        updateDate = gm.getDatesById(msjid.getInt("message_id"));
                        DialogFragment newFragment = new datePikerNow(gm.getDatesById(msjid.getInt("message_id")).getDates());
                        newFragment.show(getSupportFragmentManager(), "datePikerNow");
                    } else if (position == 1) {
                        updateDate = gm.getDatesById(msjid.getInt("message_id"));
                        DialogFragment newFragment = new timePikerNow(updateDate.getDates());
                        newFragment.show(getSupportFragmentManager(), "timePikerNow");

                    } else if (position == 2) {
                        showDialog(1, msjid);

                    } else if (position == 3) {
                        showDialog(3, msjid);

                    }
                    else if (position == 4) {
                        showDialog(6, msjid);
                    }
                }
            });

        } else if (id == 3) {
            getContacs = new ArrayList<myContats>();
            // Reloaded from storage on every show of dialog 3, so picks merged earlier but not
            // saved are dropped.
            getContacs = gc.GetContact(msjid.getInt("message_id"));
            CreateAdapterEklenen cr = new CreateAdapterEklenen(this, getContacs);
            ListView list = (ListView) dialog.findViewById(R.id.EdityourContactListView);
            list.setAdapter(cr);


            Button i = (Button) dialog.findViewById(R.id.editİptal);
            ImageButton addnewContatc = (ImageButton) dialog.findViewById(R.id.editaddYourContactImageButton);

            // This button saves: an empty list is refused with a toast, otherwise the message id
            // and the whole current list go to dl.deleteAllContact and the dialog closes.
            i.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (getContacs.size() == 0) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.pick_name), Toast.LENGTH_SHORT).show();
                    } else {
                        dl.deleteAllContact(msjid.getInt("message_id"), getContacs);
                        dialog.dismiss();
                    }
                }
            });
            addnewContatc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dialog 3 is closed before the picker opens; getContacs stays in the field so
                    // dialog 5 can merge into it.
                    dialog.dismiss();
                    showDialog(4, msjid);
                }
            });


        } else if (id == 4) {
            // Rebuilds list from the device contacts on each show, so every entry starts with its
            // added flag false and earlier picks are cleared.
            getContacts();


            Button button = (Button) dialog.findViewById(R.id.tamamButton);
            ListView list = (ListView) dialog.findViewById(R.id.contactList);
            CreateAdapter adapt = new CreateAdapter(this, this.list);
            list.setAdapter(adapt);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getEklenen must run before showDialog(5), because preparing dialog 5 reads
                    // newlyAdded straight away.
                    getEklenen();
                    showDialog(5, msjid);
                    dialog.dismiss();
                }
            });
        } else if (id == 5) {

            // Appends the picks from dialog 4 to the list loaded when dialog 3 was prepared.
            // Dialog 3 must therefore run first, or getContacs is null. A pick whose number is
            // already in the list is skipped.
            for (myContats i : newlyAdded) {
                // kont marks whether the pick's number is already present; comparison is exact
                // string equality. Example: getContacs holds numbers A and B, picks are B and C,
                // so B is skipped and C appended, giving A, B, C.
                int kont = 0;
                for (myContats a : getContacs) {
                    if (a.getPhoneNumber().equals(i.getPhoneNumber())) {
                        kont = 1;
                    }
                }
                if (kont == 0) {
                    getContacs.add(i);
                }
            }

            CreateAdapterEklenen ads = new CreateAdapterEklenen(Saved_Message_Activity.this, getContacs);
            ListView ids = (ListView) dialog.findViewById(R.id.EdityourContactListView);
            ids.setAdapter(ads);
            Button i = (Button) dialog.findViewById(R.id.editİptal);
            ImageButton button = (ImageButton) dialog.findViewById(R.id.editaddYourContactImageButton);
            // Going back to the picker allows several rounds of picks; each round is merged into
            // the same getContacs until the save button writes it.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showDialog(4, msjid);
                }
            });

            i.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (getContacs.size() == 0) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.pick_name), Toast.LENGTH_SHORT).show();
                    } else {
                        dl.deleteAllContact(msjid.getInt("message_id"), getContacs);
                        dialog.dismiss();
                    }

                }
            });
        }else if (id == 6){

                // Reuses the body-edit layout for the header: the box is filled with the stored
                // header and the title is changed, and an empty header is refused.
                final EditText msjText = (EditText) dialog.findViewById(R.id.newMessageEditText);
                final message showmsj = gm.getMessagesById(msjid.getInt("message_id"));
                msjText.setText(showmsj.getMessage_header());

                Button OkButton = (Button) dialog.findViewById(R.id.OkButton);
                dialog.setTitle(getResources().getString(R.string.header_in_list));

                OkButton.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        if (msjText.getText().length() == 0) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_message_header), Toast.LENGTH_SHORT).show();
                        } else {
                            showmsj.setMessage_header(msjText.getText().toString());
                            umh.UpdateMessage(showmsj);
                            // After the header is written through umh the main list adapter is
                            // told to redraw.
                            ca.notifyDataSetChanged();
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.done), Toast.LENGTH_SHORT).show();

                            dialog.dismiss();
                        }
                    }
                });

        } else if (id == 7){

            // Only OK is wired here because it needs the message id; the cancel button was wired
            // in SaveConfirmDialog.
            Button ok = (Button) dialog.findViewById(R.id.OkButton);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    delm.DeleteMessage(msjid.getInt("message_id"));
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.message_deleted), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    // After the delete the main menu is started and this activity finished, so
                    // this list is not shown again with the removed message.
                    Intent ti = new Intent(Saved_Message_Activity.this, Main_Menu_Activity.class);
                    startActivity(ti);
                    finish();
                }
            });
        }
    }

    /**
     * Queries in two levels: first every contact's id and has-phone flag, then for each contact
     * with a phone every phone row whose CONTACT_ID matches, bound through the "?" argument. One
     * myContats is added per number, so a contact with two numbers appears twice.
     */
    private void getContacts() {
        list = new ArrayList<myContats>();
        uri = ContactsContract.Contacts.CONTENT_URI;
        contentResolver = getContentResolver();

        String[] projection = new String[]{ContactsContract.Contacts._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER};

        Cursor cursor = contentResolver.query(uri, projection, null, null, null);

        while (cursor.moveToNext()) {

            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));

            // The has-phone value is parsed from its string form; 0 skips the phone query for that
            // contact.
            int hasPhone = Integer.valueOf(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)));

            if (hasPhone > 0) {
                Cursor crsPhn = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{id},
                        null);
                while (crsPhn.moveToNext()) {
                    String num = crsPhn.getString(crsPhn.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String name = crsPhn.getString(crsPhn.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                    list.add(new myContats(name, num, false, 0, 0));
                }
                crsPhn.close();
            }
        }
        cursor.close();
    }

    /**
     * Collects the entries flagged as added in the picker; list must already be filled by
     * getContacts from dialog 4.
     */
    private void getEklenen() {
        newlyAdded = new ArrayList<myContats>();
        for (myContats i : list) {
            if (i.getIsAdded()) {
                newlyAdded.add(i);
            }
        }
    }

    /**
     * Copies only hours and minutes from the picked time onto the stored date, keeping the day:
     * stored 5 March 10:00 and picked 14:30 gives 5 March 14:30. The result is written through umd
     * under updateDate's message id and the list redrawn, so updateDate (from dialog 2) and ca
     * (from onCreate) must already be set.
     */
    public static void getTime(Date time) {

        recievedDate = updateDate.getDates();
        recievedDate.setHours(time.getHours());
        recievedDate.setMinutes(time.getMinutes());
        updateDate.setDates(recievedDate);
        umd.UpdateDate(updateDate, updateDate.getMessageId());
        ca.notifyDataSetChanged();
        return;
    }


    /**
     * Copies day, month and year from the picked date while keeping the stored time: stored 5
     * March 10:00 and picked 20 April gives 20 April 10:00, then it is saved and the list redrawn
     * just as in getTime.
     */
    public static void getDate(Date date) {

        recievedDate = updateDate.getDates();
        recievedDate.setDate(date.getDate());
        recievedDate.setMonth(date.getMonth());
        recievedDate.setYear(date.getYear());
        updateDate.setDates(recievedDate);
        umd.UpdateDate(updateDate, updateDate.getMessageId());
        ca.notifyDataSetChanged();
        return;

    }

    /**
     * Builds the delete confirmation, dialog 7; the cancel button only closes it, and the delete
     * itself is wired in onPrepareDialog.
     */
    private Dialog SaveConfirmDialog() {

        LayoutInflater factory = LayoutInflater.from(this);
        View vi = factory.inflate(R.layout.save_and_confirm, null);
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setView(vi);
        build.setMessage(getResources().getString(R.string.delete_warnings));
        final AlertDialog dialog = build.create();

        Button exit = (Button) vi.findViewById(R.id.cancelButton);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                return;
            }
        });
        return dialog;
    }
}
