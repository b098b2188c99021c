package com.zaltarix.zaltarix.utils.mobilecontacts;

import java.util.ArrayList;
import java.util.List;

/** A phone contact: its name and numbers. */
public class ContactInfo {
    public String name;
    public List<String> phones = new ArrayList<>();
}
