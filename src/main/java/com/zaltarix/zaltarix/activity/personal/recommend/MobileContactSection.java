/*
 * Sectioned list entry: either a header row carrying text, or a row holding one ContactInfo.
 */
package com.zaltarix.zaltarix.activity.personal.recommend;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zaltarix.zaltarix.utils.mobilecontacts.ContactInfo;

public class MobileContactSection extends SectionEntity<ContactInfo> {
    public MobileContactSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Item row; the library sets the header flag to false here.
     */
    public MobileContactSection(ContactInfo contactInfo) {
        super(contactInfo);
    }
}
