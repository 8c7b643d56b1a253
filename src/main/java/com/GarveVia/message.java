/*
 * Holds one stored message: its text, its header, and the row id it was read or stored under. Text
 * and header can be replaced through setters, while the id has no setter and keeps the value given
 * to the constructor.
 */
package com.GarveVia;

/**
 * One message text with the id of its row and its header.
 */
public class message {
	private String message;
	private int message_id;
	private String message_header;

	public message(String message, int message_id, String message_header) {
		this.message = message;
		this.message_id = message_id;
		this.message_header = message_header;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getMessage_id() {
		return message_id;
	}

	public String getMessage_header() {
		return message_header;
	}

	public void setMessage_header(String message_header) {
		this.message_header = message_header;
	}

}
