/*
 * Wraps a list of PicBean images with a state code and message. PicBean implements Parcelable so
 * single images can be passed through Android parcels: writeToParcel writes its fields in one
 * fixed order, the Parcel constructor reads them back in that exact order, and CREATOR lets the
 * framework build instances and arrays.
 */
package com.obbero.yidingds.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PicsBean {

    public int state;
    public String message;
    public List<PicBean> photo;

    public static class PicBean implements Parcelable {
        //图片地址
        public String url;
        public String path;
        public String photo_content;
        public String photo_pic;
        public String free_pic;
        public String life_pic;
        public String free_content;
        public String refer_pic;
        public String pid;
        public String pic;


        public String id;
        public String pic_id;


        public int state;
        public String message;

        @Override
        public String toString() {
            // Only url and path appear in the text form; every other field is left out.
            return "url=" + url + ",path=" + path;
        }

        @Override
        public int describeContents() {
            // 0 signals no special contents such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the Parcel constructor field by field; a new field has to be
            // added at the same position in both, or every later value shifts into the wrong
            // field.
            dest.writeString(this.url);
            dest.writeString(this.path);
            dest.writeString(this.photo_content);
            dest.writeString(this.photo_pic);
            dest.writeString(this.free_pic);
            dest.writeString(this.life_pic);
            dest.writeString(this.free_content);
            dest.writeString(this.refer_pic);
            dest.writeString(this.pid);
            dest.writeString(this.pic);
            dest.writeString(this.id);
            dest.writeString(this.pic_id);
            dest.writeInt(this.state);
            dest.writeString(this.message);
        }

        /**
         * Needed beside the Parcel constructor so instances can also be built empty.
         */
        public PicBean() {
        }

        protected PicBean(Parcel in) {
            this.url = in.readString();
            this.path = in.readString();
            this.photo_content = in.readString();
            this.photo_pic = in.readString();
            this.free_pic = in.readString();
            this.life_pic = in.readString();
            this.free_content = in.readString();
            this.refer_pic = in.readString();
            this.pid = in.readString();
            this.pic = in.readString();
            this.id = in.readString();
            this.pic_id = in.readString();
            // state is read with readInt because it was written with writeInt; a mismatched read
            // type would misalign every later field.
            this.state = in.readInt();
            this.message = in.readString();
        }

        /**
         * Android looks up this static field by name to rebuild PicBean objects and arrays from a
         * parcel.
         */
        public static final Creator<PicBean> CREATOR = new Creator<PicBean>() {
            @Override
            public PicBean createFromParcel(Parcel source) {
                return new PicBean(source);
            }

            @Override
            public PicBean[] newArray(int size) {
                return new PicBean[size];
            }
        };
    }
}
