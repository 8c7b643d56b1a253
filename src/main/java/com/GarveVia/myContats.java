/*
 * Holds one stored contact: a display name, a phone number, an added flag, the contact's own id
 * and the id of the message it is linked to. The services read the number to send text messages
 * and to match incoming callers, put the name into notification text and, when sending scheduled
 * messages, use the contact id as the notification id.
 */
package com.GarveVia;

public class myContats {
	private String ContactsName;
	private String PhoneNumber;
	private Boolean isAdded;
	private int ContactId;
	/**
	 * Id of the message this contact receives; the scheduled sender deletes all contacts of a
	 * message by this id once the message is sent.
	 */
	private int MessageId;
	
	public myContats (String ContactsName , String PhoneNumber , Boolean isAdded , int ContactId , int MessageId){
		this.ContactsName=ContactsName;
		this.PhoneNumber=PhoneNumber;
		this.isAdded=isAdded;
		this.ContactId=ContactId;
		this.MessageId=MessageId;
	}

	public Boolean getIsAdded() {
		return isAdded;
	}

	public int getContactId() {
		return ContactId;
	}

	public void setContactId(int contactId) {
		ContactId = contactId;
	}

	public int getMessageId() {
		return MessageId;
	}

	public void setMessageId(int messageId) {
		MessageId = messageId;
	}

	public void setIsAdded(Boolean isAdded) {
		this.isAdded = isAdded;
	}

	public String getContactsName() {
		return ContactsName;
	}
	public void setContactsName(String contactsName) {
		ContactsName = contactsName;
	}
	public String getPhoneNumber() {
		return PhoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		PhoneNumber = phoneNumber;
	}
	
	

}
