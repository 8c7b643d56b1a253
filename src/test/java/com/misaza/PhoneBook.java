/*
 * Registers an in-memory ContentProvider for the contacts authority so the app's phone-book
 * queries return a fixed list that a test sets with of. A contacts query lists every entry with id
 * position+1 and a phone-number flag. Any other query is answered as a phone lookup for the single
 * contact whose id is in the first selection argument. Inserts, updates and deletes are ignored.
 */
package com.misaza;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone book for tests: a provider for com.android.contacts that answers the contact and phone
 * queries of the app from the contacts a test adds.
 */
public class PhoneBook extends ContentProvider {
    /**
     * Each entry is a name and number pair, and the entry at index i has contact id i+1.
     */
    private final List<String[]> contacts = new ArrayList<>();

    /** Registers a phone book holding the given name and number pairs. */
    public static PhoneBook of(String... namesAndNumbers) {
        // Registered under ContactsContract.AUTHORITY, so the app's ContentResolver calls reach
        // this object instead of the system contacts.
        PhoneBook book = Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // Reads the arguments two at a time; an odd count throws on the last name, which has no
        // number.
        for (int i = 0; i < namesAndNumbers.length; i += 2) {
            book.contacts.add(new String[]{namesAndNumbers[i], namesAndNumbers[i + 1]});
        }
        return book;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (int i = 0; i < contacts.size(); i++) {
                // Every entry claims a phone number, so the app goes on to look each one up.
                cursor.addRow(new Object[]{String.valueOf(i + 1), contacts.get(i)[0], "1"});
            }
            return cursor;
        }
        // The selection text is ignored, and args[0] is taken as the contact id; for example, "3"
        // returns the third entry.
        MatrixCursor cursor = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER});
        // A null args or an id outside 1 to size throws instead of returning an empty cursor.
        String[] contact = contacts.get(Integer.parseInt(args[0]) - 1);
        cursor.addRow(new Object[]{args[0], contact[0], contact[1]});
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes change nothing, so the list only ever holds what of added.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
