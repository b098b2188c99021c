/*
 * Binds goods bought with points: result.goods is a list of GoodsEntity, each with an id, name,
 * picture URL, score and price. GoodsEntity is Parcelable, so one item can travel in an Android
 * Intent or Bundle and be rebuilt on the other side through CREATOR.
 */
package com.zaltarix.zaltarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralExchangeGood extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private List<GoodsEntity> goods;

        public List<GoodsEntity> getGoods() {
            return goods;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class GoodsEntity implements Parcelable {
            private String id;
            private String name;
            private String pic_url;
            /**
             * Whole-number points cost; 0 when the key is missing.
             */
            private int score;
            /** The cash part on top of the points; "0" for points only. */
            private String price;

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getName() {
                return name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public int getScore() {
                return score;
            }

            /**
             * No-argument constructor used when the object is built from JSON; the Parcel
             * constructor below is what CREATOR calls.
             */
            public GoodsEntity() {
            }

            /**
             * Reads the five values in exactly the order writeToParcel writes them: id, name,
             * pic_url, score as an int, then price. Reordering either side shifts every later
             * value, so score would be read from bytes written for a string.
             */
            protected GoodsEntity(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.pic_url = in.readString();
                this.score = in.readInt();
                this.price = in.readString();
            }

            @Override
            public int describeContents() {
                // 0 because no file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.pic_url);
                dest.writeInt(this.score);
                dest.writeString(this.price);
            }

            /**
             * Android looks up this static field by the name CREATOR to rebuild a GoodsEntity from
             * a Parcel, so it must keep that name.
             */
            public static final Parcelable.Creator<GoodsEntity> CREATOR = new Parcelable.Creator<GoodsEntity>() {
                @Override
                public GoodsEntity createFromParcel(Parcel source) {
                    return new GoodsEntity(source);
                }

                @Override
                public GoodsEntity[] newArray(int size) {
                    return new GoodsEntity[size];
                }
            };
        }
    }
}
