/*
 * Holds a scheduled send time together with the id of the stored message it belongs to, so the
 * time can be compared against the current minute.
 */
package com.GarveVia;

import java.util.Date;

public class datesAndtimes {
	private Date dates;
	private int MessageId;

	public  datesAndtimes(Date dates , int MessageId) {
		this.dates=dates;
		this.MessageId=MessageId;
	}

	public Date getDates() {
		return dates;
	}

	public void setDates(Date dates) {
		this.dates = dates;
	}

	public int getMessageId() {
		return MessageId;
	}

	public void setMessageId(int messageId) {
		this.MessageId = messageId;
	}

}
