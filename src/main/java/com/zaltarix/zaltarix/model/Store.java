/*
 * Store data read from JSON by Jackson and passed between Android components as a Parcelable, with
 * two nested Parcelable types: CarCategoryEntity for the car_category list, and AllComment, which
 * in turn holds a list of CommentsEntity. Each Parcelable class writes its fields in writeToParcel
 * and reads them back in a protected constructor in exactly the same order, and its static CREATOR
 * lets Android or the parent class rebuild it. The parent writes nested lists with writeTypedList
 * and reads them with createTypedArrayList using the child's CREATOR, while all_comments goes
 * through writeParcelable and readParcelable. Unknown JSON keys are skipped at every level.
 */
package com.zaltarix.zaltarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Store extends BaseEntity implements Parcelable {

    private String id;
    private String name;
    private String tel;
    /**
     * multiple_tel and store_tag are lists of Strings, parceled with writeStringList and read back
     * with createStringArrayList.
     */
    private List<String> multiple_tel;
    private String address;
    private String coordinate;
    /**
     * lat and lng are kept as Strings beside coordinate; nothing here parses them or keeps the
     * three consistent.
     */
    private String lat;
    private String lng;
    private float distance;
    private String city_id;
    private String city;
    private String city_name;
    private String open_time;
    private String close_time;
    private String booking_start_time;
    private String booking_end_time;
    private String parent_id;
    private String store_type;
    private List<String> store_tag;
    private String traffic_guide;
    private String im_user_id;
    private String im_user_name;
    /**
     * supportIM is camelCase unlike the other fields, so its JSON key, taken from isSupportIM and
     * setSupportIM, is supportIM.
     */
    private boolean supportIM;
    private List<CarCategoryEntity> car_category;
    private AllComment all_comments;

    /**
     * No-argument constructor used by Jackson and by direct callers; every field starts null, 0 or
     * false.
     */
    public Store() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so adding, removing or reordering a field on one side only shifts every later read
     * onto the wrong bytes.
     */
    protected Store(Parcel in) {
        id = in.readString();
        name = in.readString();
        tel = in.readString();
        // Pairs with writeStringList; a list written as null comes back as null, not empty.
        multiple_tel = in.createStringArrayList();
        address = in.readString();
        coordinate = in.readString();
        lat = in.readString();
        lng = in.readString();
        // Read as a float to match writeFloat; reading it with another type would misalign every
        // later field.
        distance = in.readFloat();
        city_id = in.readString();
        city = in.readString();
        city_name = in.readString();
        open_time = in.readString();
        close_time = in.readString();
        booking_start_time = in.readString();
        booking_end_time = in.readString();
        parent_id = in.readString();
        store_type = in.readString();
        store_tag = in.createStringArrayList();
        traffic_guide = in.readString();
        im_user_id = in.readString();
        im_user_name = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        supportIM = in.readByte() != 0;
        // Needs CarCategoryEntity.CREATOR to build each element; a list written as null comes back
        // as null.
        car_category = in.createTypedArrayList(CarCategoryEntity.CREATOR);
        // The class loader lets readParcelable instantiate AllComment from the class name that
        // writeParcelable stored.
        all_comments = in.readParcelable(AllComment.class.getClassLoader());
    }

    /**
     * 0 means no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the fields declared in Store are written, starting with id; anything inherited from
     * BaseEntity is not written here, so it does not come back through the protected constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(tel);
        dest.writeStringList(multiple_tel);
        dest.writeString(address);
        dest.writeString(coordinate);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeFloat(distance);
        dest.writeString(city_id);
        dest.writeString(city);
        dest.writeString(city_name);
        dest.writeString(open_time);
        dest.writeString(close_time);
        dest.writeString(booking_start_time);
        dest.writeString(booking_end_time);
        dest.writeString(parent_id);
        dest.writeString(store_type);
        dest.writeStringList(store_tag);
        dest.writeString(traffic_guide);
        dest.writeString(im_user_id);
        dest.writeString(im_user_name);
        // Written as 1 or 0 to match readByte in the constructor.
        dest.writeByte((byte) (supportIM ? 1 : 0));
        // writeTypedList writes each element's fields without its class name, which is why the
        // reader must supply CarCategoryEntity.CREATOR.
        dest.writeTypedList(car_category);
        // flags are passed on to AllComment's writeToParcel; writeParcelable also writes the class
        // name, or a null marker when all_comments is null.
        dest.writeParcelable(all_comments, flags);
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling a Store; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel source) {
            return new Store(source);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<String> getMultiple_tel() {
        return multiple_tel;
    }

    public void setMultiple_tel(List<String> multiple_tel) {
        this.multiple_tel = multiple_tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * distance is whatever JSON or the parcel supplied; nothing here computes it.
     */
    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public String getBooking_start_time() {
        return booking_start_time;
    }

    public void setBooking_start_time(String booking_start_time) {
        this.booking_start_time = booking_start_time;
    }

    public String getBooking_end_time() {
        return booking_end_time;
    }

    public void setBooking_end_time(String booking_end_time) {
        this.booking_end_time = booking_end_time;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getStore_type() {
        return store_type;
    }

    public void setStore_type(String store_type) {
        this.store_type = store_type;
    }

    public List<String> getStore_tag() {
        return store_tag;
    }

    public void setStore_tag(List<String> store_tag) {
        this.store_tag = store_tag;
    }

    public String getTraffic_guide() {
        return traffic_guide;
    }

    public void setTraffic_guide(String traffic_guide) {
        this.traffic_guide = traffic_guide;
    }

    public String getIm_user_id() {
        return im_user_id;
    }

    public void setIm_user_id(String im_user_id) {
        this.im_user_id = im_user_id;
    }

    public String getIm_user_name() {
        return im_user_name;
    }

    public void setIm_user_name(String im_user_name) {
        this.im_user_name = im_user_name;
    }

    public boolean isSupportIM() {
        return supportIM;
    }

    public void setSupportIM(boolean supportIM) {
        this.supportIM = supportIM;
    }

    /**
     * Null when car_category was missing, while an empty array gives an empty list.
     */
    public List<CarCategoryEntity> getCar_category() {
        return car_category;
    }

    public void setCar_category(List<CarCategoryEntity> car_category) {
        this.car_category = car_category;
    }

    /**
     * Returns null when all_comments was absent in JSON or was written as null into the parcel.
     */
    public AllComment getAll_comments() {
        return all_comments;
    }

    public void setAll_comments(AllComment all_comments) {
        this.all_comments = all_comments;
    }

    /**
     * Three String fields parceled in the order id, category_name, preview_new_image_url, and also
     * Serializable for Java serialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarCategoryEntity implements Parcelable, Serializable {

        private String id;
        private String category_name;
        private String preview_new_image_url;

        public CarCategoryEntity() {
        }

        /**
         * Reads in write order; Store's constructor reaches it through CREATOR, which it passes to
         * createTypedArrayList.
         */
        protected CarCategoryEntity(Parcel in) {
            id = in.readString();
            category_name = in.readString();
            preview_new_image_url = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(category_name);
            dest.writeString(preview_new_image_url);
        }

        public static final Parcelable.Creator<CarCategoryEntity> CREATOR = new Parcelable.Creator<CarCategoryEntity>() {
            @Override
            public CarCategoryEntity createFromParcel(Parcel source) {
                return new CarCategoryEntity(source);
            }

            @Override
            public CarCategoryEntity[] newArray(int size) {
                return new CarCategoryEntity[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getPreview_new_image_url() {
            return preview_new_image_url;
        }

        public void setPreview_new_image_url(String preview_new_image_url) {
            this.preview_new_image_url = preview_new_image_url;
        }
    }

    /**
     * Holds comment_count next to the comments list; the two are stored independently, and nothing
     * here keeps comment_count equal to the list size.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AllComment implements Parcelable, Serializable {

        private int comment_count;
        private List<CommentsEntity> comments;

        public AllComment() {
        }

        /**
         * Reads the int first and then the typed list, the same order writeToParcel uses.
         */
        protected AllComment(Parcel in) {
            comment_count = in.readInt();
            comments = in.createTypedArrayList(CommentsEntity.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // comment_count is written before the list, and the constructor depends on this order.
            dest.writeInt(comment_count);
            dest.writeTypedList(comments);
        }

        public static final Parcelable.Creator<AllComment> CREATOR = new Parcelable.Creator<AllComment>() {
            @Override
            public AllComment createFromParcel(Parcel source) {
                return new AllComment(source);
            }

            @Override
            public AllComment[] newArray(int size) {
                return new AllComment[size];
            }
        };

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public List<CommentsEntity> getComments() {
            return comments;
        }

        public void setComments(List<CommentsEntity> comments) {
            this.comments = comments;
        }

        /**
         * One comment with four Strings and a float overall_rating, parceled in field order with
         * the float in the third slot.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CommentsEntity implements Parcelable, Serializable {

            private String member_avatar;
            private String phone;
            private float overall_rating;
            private String desc;
            private String created_at;

            public CommentsEntity() {
            }

            /**
             * Reads member_avatar, phone, overall_rating, desc, created_at to match writeToParcel;
             * the float must stay third on both sides.
             */
            protected CommentsEntity(Parcel in) {
                member_avatar = in.readString();
                phone = in.readString();
                overall_rating = in.readFloat();
                desc = in.readString();
                created_at = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(member_avatar);
                dest.writeString(phone);
                dest.writeFloat(overall_rating);
                dest.writeString(desc);
                dest.writeString(created_at);
            }

            /**
             * AllComment's constructor passes this to createTypedArrayList to build each comment.
             */
            public static final Parcelable.Creator<CommentsEntity> CREATOR = new Parcelable.Creator<CommentsEntity>() {
                @Override
                public CommentsEntity createFromParcel(Parcel source) {
                    return new CommentsEntity(source);
                }

                @Override
                public CommentsEntity[] newArray(int size) {
                    return new CommentsEntity[size];
                }
            };

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public float getOverall_rating() {
                return overall_rating;
            }

            public void setOverall_rating(float overall_rating) {
                this.overall_rating = overall_rating;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
