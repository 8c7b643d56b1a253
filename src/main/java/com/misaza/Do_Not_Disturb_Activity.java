/*
 * Lets the user choose between blocking everything and answering with a stored busy message,
 * through two switches that disable each other. getValues loads the Prevention preference and the
 * stored message, and onCreate sets the switches from them before any listener is attached.
 * Turning block-all on stores Prevention 1 and deletes the message. Turning busy on opens dialog 1
 * to enter a message, and turning it off deletes the message. The edit button opens dialog 2 on
 * the stored message; both dialogs come from CreateMessageDialog and get their OK handler in
 * onPrepareDialog.
 */
package com.misaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.DalteVo.DeleteMessageAll;
import com.DalteVo.GetMessageAll;
import com.DalteVo.GetPreference;
import com.DalteVo.InsertMessageAll;
import com.DalteVo.InsertPreference;
import com.DalteVo.UpdateAllMessage;
import com.GarveVia.message;

public class Do_Not_Disturb_Activity extends Activity
{
	Switch busy_switch;
	InsertMessageAll ima;
	GetMessageAll gma;
	GetPreference gp;
	InsertPreference ip;
	message busy_message;
	Switch blocked_all_switch;
	message get_busy_message;
	TextView yourmessageTextView;
	ImageButton edit;
	int Prevention;
	DeleteMessageAll dma;
	UpdateAllMessage uam;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.do_not_disturb);
		blocked_all_switch = (Switch) findViewById(R.id.block_all_switch);
		busy_switch = (Switch) findViewById(R.id.busy_switch);
		yourmessageTextView = (TextView) findViewById(R.id.yourAllMessageTextView);
		edit = (ImageButton) findViewById(R.id.editYourAllImageButton);

		gp = new GetPreference(this);
		ip = new InsertPreference(this);
		gma = new GetMessageAll(this);
		ima = new InsertMessageAll(this);
		dma = new DeleteMessageAll(this);
		uam = new UpdateAllMessage(this);
		getValues();

		// With Prevention 0 and no message, both switches stay off and enabled; a stored message
		// with Prevention 0 falls to the last branch.
		if (Prevention == 0 && busy_message == null)
		{
			yourmessageTextView.setText(getResources().getString(R.string.no_message));
		}
		else if (Prevention == 1)
		{
			// These setChecked calls fire no listener, since the listeners are attached further
			// down.
			blocked_all_switch.setChecked(true);
			yourmessageTextView.setText(getResources().getString(R.string.no_message));
			busy_switch.setEnabled(false);
		}
		else
		{
			if (busy_message != null)
			{
				get_busy_message = gma.GetAllMessage();
				yourmessageTextView.setText(get_busy_message.getMessage());
				busy_switch.setChecked(true);
				blocked_all_switch.setEnabled(false);
			}
		}
		blocked_all_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (blocked_all_switch.isChecked())
				{

					// Deleting the message keeps block-all and a busy message from being stored at
					// the same time.
					ip.UpdatePrevention(1);
					dma.DeleteMessageAll();
					yourmessageTextView.setText(getResources().getString(R.string.no_message));
					busy_switch.setEnabled(false);
				}
				else
				{
					ip.UpdatePrevention(0);
					busy_switch.setEnabled(true);
				}

			}
		});

		busy_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (busy_switch.isChecked())
				{

					// Nothing is stored yet; the message is saved only by dialog 1's OK, and its
					// Exit unchecks busy again if no message exists.
					showDialog(1);

				}
				else
				{
					blocked_all_switch.setEnabled(true);
					// Unchecking busy drops the stored message and frees block-all again.
					dma.DeleteMessageAll();
					yourmessageTextView.setText(getResources().getString(R.string.no_message));

				}
			}
		});

		edit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				// Dialog 2 reads the stored message when it is prepared, so it opens only when one
				// exists.
				if (gma.GetAllMessage() == null)
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_message), Toast.LENGTH_SHORT).show();
				}
				else
					showDialog(2);
			}
		});

	}

	private void getValues()
	{
		Prevention = gp.GetPrevention();
		busy_message = gma.GetAllMessage();
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		if (id == 1)
		{
			// Both ids get separate dialogs from the same builder; Android keeps one per id, so
			// they differ only by the OK handler set in onPrepareDialog.
			dialog = CreateMessageDialog();
		}
		else if (id == 2)
		{
			dialog = CreateMessageDialog();
		}
		return dialog;
	}

	private Dialog CreateMessageDialog()
	{
		final View layout = LayoutInflater.from(this).inflate(R.layout.new_message_edit, null);
		Button okButton = (Button) layout.findViewById(R.id.OkButton);
		Button exitButton = (Button) layout.findViewById(R.id.ExitButton);
		EditText newMessageEditText = (EditText) layout.findViewById(R.id.newMessageEditText);
		TextView header = (TextView) layout.findViewById(R.id.headerTextView);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		builder.setTitle(getResources().getString(R.string.your_message));
		final AlertDialog dialog = builder.create();

		// Exit is wired once here because it acts the same for both ids.
		exitButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Unchecking busy runs its listener, which deletes the stored message. Only a new
				// message is left this way; Exit in the edit dialog keeps the stored one.
				if (gma.GetAllMessage() == null)
					busy_switch.setChecked(false);
				dialog.dismiss();
			}
		});
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, final Dialog dialog)
	{
		if (id == 1)
		{
			Button OkButton = (Button) dialog.findViewById(R.id.OkButton);
			final EditText MessageEditText = (EditText) dialog.findViewById(R.id.newMessageEditText);
			// The OK handler is replaced on every show; the dialog stays open while the text is
			// empty.
			OkButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (MessageEditText.getText().length() == 0)
					{
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_message), Toast.LENGTH_SHORT).show();
					}
					else
					{

						// Saves the new message; busy is already checked by the click that opened
						// this dialog, so setChecked(true) below changes nothing and does not
						// reopen it.
						busy_message = new message(MessageEditText.getText().toString(), 0, "busy_message");
						yourmessageTextView.setText(busy_message.getMessage());
						ima.insertMessage(busy_message);
						blocked_all_switch.setEnabled(false);
						busy_switch.setChecked(true);
						dialog.dismiss();
					}
				}
			});
		}
		else if (id == 2)
		{
			Button OkButton = (Button) dialog.findViewById(R.id.OkButton);
			final EditText MessageEditText = (EditText) dialog.findViewById(R.id.newMessageEditText);
			// Prefilled with the stored text each time the dialog is shown.
			MessageEditText.setText(gma.GetAllMessage().getMessage());
			OkButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (MessageEditText.getText().length() == 0)
					{
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.enter_message), Toast.LENGTH_SHORT).show();
					}
					else
					{

						// The stored record is edited and written back; busy_message keeps the
						// text it had.
						message updateM=gma.GetAllMessage();
						updateM.setMessage(MessageEditText.getText().toString());
						yourmessageTextView.setText(updateM.getMessage());
						uam.UpdateMessageAll(updateM);
						dialog.dismiss();
					}
				}
			});
		}
	}
}
