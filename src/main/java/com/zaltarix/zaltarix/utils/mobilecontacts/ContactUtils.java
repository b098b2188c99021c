/*
 * Queries every phone-number row and merges rows by contact id into ContactInfo objects with
 * cleaned, de-duplicated numbers. It then sorts them by name with a Chinese-locale collator and
 * flattens them into header and contact sections. Contacts whose upper-cased first character is A
 * to Z come first, one header per letter; all the others follow under a single "#" header.
 */
package com.zaltarix.zaltarix.utils.mobilecontacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.zaltarix.zaltarix.activity.personal.recommend.MobileContactSection;

import java.text.Collator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Reads the phone's contacts (needs READ_CONTACTS). */
public class ContactUtils {
    /** The contacts sorted by name, each under a header of its initial ("#" unless A to Z). */
    public static List<MobileContactSection> getMobileContactSections(Context context) {
        // Keyed by contact id, so a contact with several numbers becomes one entry, kept in query
        // order until sorted.
        Map<String, ContactInfo> byId = new LinkedHashMap<>();
        String[] projection = {Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(2);
                // Rows without a number are skipped, so a contact that has none never appears.
                if (number == null) continue;
                ContactInfo info = byId.get(cursor.getString(0));
                if (info == null) {
                    info = new ContactInfo();
                    // A null display name becomes empty, so the sort and the initial test below
                    // never see null.
                    info.name = cursor.getString(1) == null ? "" : cursor.getString(1);
                    byId.put(cursor.getString(0), info);
                }
                // Spaces and dashes are stripped before the duplicate check, so "138 0000-1111"
                // and "13800001111" count as one number.
                number = number.replaceAll("[\\s-]", "");
                if (!info.phones.contains(number)) info.phones.add(number);
            }
        } catch (Exception e) {
            // A failed query is only logged; whatever was read before the failure is still sorted
            // and returned.
            e.printStackTrace();
        }
        List<ContactInfo> contacts = new ArrayList<>(byId.values());
        Collator collator = Collator.getInstance(Locale.CHINA);
        contacts.sort((a, b) -> collator.compare(a.name, b.name));
        List<MobileContactSection> sections = new ArrayList<>();
        List<MobileContactSection> others = new ArrayList<>();
        String header = null;
        for (ContactInfo info : contacts) {
            // Only the first character is tested: "alice" gives "A", while a name starting with a
            // Chinese character or a digit fails the A to Z match and goes under "#".
            String initial = info.name.isEmpty() ? "#" : info.name.substring(0, 1).toUpperCase(Locale.ROOT);
            if (!initial.matches("[A-Z]")) {
                if (others.isEmpty()) others.add(new MobileContactSection(true, "#"));
                others.add(new MobileContactSection(info));
                continue;
            }
            // A header is added whenever the initial differs from the previous lettered contact's,
            // so this relies on the sort keeping equal initials together; the assignment inside
            // also updates header.
            if (!initial.equals(header)) sections.add(new MobileContactSection(true, header = initial));
            sections.add(new MobileContactSection(info));
        }
        // The "#" group is appended last, after every lettered section.
        sections.addAll(others);
        return sections;
    }
}
