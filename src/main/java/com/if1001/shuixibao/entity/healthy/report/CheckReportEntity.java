/*
 * Holds a check report as two lists, one of detailed current entries and one of brief later
 * entries, and lets the whole tree be flattened into an Android Parcel and rebuilt. Flattening
 * starts at the outer writeToParcel, which writes each list. Each entry in turn writes its own
 * fields and its four plan objects. Each plan writes one text and a list of ParamBean items.
 * Reading back runs the same path through each type's CREATOR and Parcel constructor, which must
 * read fields in exactly the order they were written. Outside parceling, plain getters and setters
 * with no checks fill and read every field.
 */
package com.if1001.shuixibao.entity.healthy.report;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Either list may be null when an instance is built with the no-arg constructor and left unset;
 * writeTypedList and createTypedArrayList carry that null through a round trip.
 */
public class CheckReportEntity implements Parcelable {

    /**
     * Written as a typed list, so every element must be exactly a NowReportBean; no class names
     * are stored per element.
     */
    private List<NowReportBean> now_report;

    /**
     * Lighter entries holding only an answer and a count, parceled after now_report.
     */
    private List<LaterReportBean> later_report;

    public List<NowReportBean> getNow_report() {
        return now_report;
    }

    public void setNow_report(List<NowReportBean> now_report) {
        this.now_report = now_report;
    }

    public List<LaterReportBean> getLater_report() {
        return later_report;
    }

    public void setLater_report(List<LaterReportBean> later_report) {
        this.later_report = later_report;
    }

    /**
     * Empty instance meant to be filled through the setters; the protected Parcel constructor is
     * the only other way one is built.
     */
    public CheckReportEntity() {
    }

    /**
     * Current-report entry: two ints, two strings and four optional plan objects, each plan
     * parceled as a nested Parcelable.
     */
    public static class NowReportBean implements Parcelable {

        private int type;

        private String answer;

        private int num;

        private String results_described;

        /**
         * Any of the four plan fields may be null; writeParcelable writes a null marker and
         * readParcelable returns null for it.
         */
        private DietBean diet_plan;

        private DailyBean daily_plan;

        private GongBean gong_plan;

        private TemperBean temper_plan;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getResults_described() {
            return results_described;
        }

        public void setResults_described(String results_described) {
            this.results_described = results_described;
        }

        public DietBean getDiet_plan() {
            return diet_plan;
        }

        public void setDiet_plan(DietBean diet_plan) {
            this.diet_plan = diet_plan;
        }

        public DailyBean getDaily_plan() {
            return daily_plan;
        }

        public void setDaily_plan(DailyBean daily_plan) {
            this.daily_plan = daily_plan;
        }

        public GongBean getGong_plan() {
            return gong_plan;
        }

        public void setGong_plan(GongBean gong_plan) {
            this.gong_plan = gong_plan;
        }

        public TemperBean getTemper_plan() {
            return temper_plan;
        }

        public void setTemper_plan(TemperBean temper_plan) {
            this.temper_plan = temper_plan;
        }

        public NowReportBean() {
        }

        /**
         * Zero means no file descriptors are among the flattened contents; every type in this file
         * returns the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order of writes here is the wire format, since a Parcel stores no field names: type,
         * answer, num, results_described, then the four plans. Swapping two writes of the same
         * kind would silently swap values, and a mismatch of kinds would misread everything after
         * it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.answer);
            dest.writeInt(this.num);
            dest.writeString(this.results_described);
            // writeParcelable stores the plan's class name before its contents so readParcelable
            // can find that class's CREATOR on the way back.
            dest.writeParcelable(this.diet_plan, flags);
            dest.writeParcelable(this.daily_plan, flags);
            dest.writeParcelable(this.gong_plan, flags);
            dest.writeParcelable(this.temper_plan, flags);
        }

        /**
         * Mirrors writeToParcel step for step; each plan is resolved with its own class's loader
         * so the class name written for it can be found.
         */
        protected NowReportBean(Parcel in) {
            this.type = in.readInt();
            this.answer = in.readString();
            this.num = in.readInt();
            this.results_described = in.readString();
            this.diet_plan = in.readParcelable(DietBean.class.getClassLoader());
            this.daily_plan = in.readParcelable(DailyBean.class.getClassLoader());
            this.gong_plan = in.readParcelable(GongBean.class.getClassLoader());
            this.temper_plan = in.readParcelable(TemperBean.class.getClassLoader());
        }

        /**
         * Parcel looks up this static field by name to rebuild instances, including when an entry
         * is read back inside a typed list.
         */
        public static final Creator<NowReportBean> CREATOR = new Creator<NowReportBean>() {
            @Override
            public NowReportBean createFromParcel(Parcel source) {
                return new NowReportBean(source);
            }

            @Override
            public NowReportBean[] newArray(int size) {
                return new NowReportBean[size];
            }
        };

        /**
         * Plan holding one text and a list of ParamBean; unlike DailyBean and GongBean, its list
         * goes through the untyped writeList and readList pair.
         */
        public static class DietBean implements Parcelable {
            private String diet_fangan;

            private List<ParamBean> diet_param;

            public String getDiet_fangan() {
                return diet_fangan;
            }

            public void setDiet_fangan(String diet_fangan) {
                this.diet_fangan = diet_fangan;
            }

            public List<ParamBean> getDiet_param() {
                return diet_param;
            }

            public void setDiet_param(List<ParamBean> diet_param) {
                this.diet_param = diet_param;
            }

            public DietBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.diet_fangan);
                // writeList writes a count and then each element through writeValue, which tags it
                // and, for a Parcelable, adds its class name, so it costs more bytes than
                // writeTypedList.
                dest.writeList(this.diet_param);
            }

            protected DietBean(Parcel in) {
                this.diet_fangan = in.readString();
                // readList appends into an existing list, so one is created first; a list written
                // as null gives a count of -1 and reads back as this empty list rather than null.
                this.diet_param = new ArrayList<ParamBean>();
                in.readList(this.diet_param, ParamBean.class.getClassLoader());
            }

            public static final Creator<DietBean> CREATOR = new Creator<DietBean>() {
                @Override
                public DietBean createFromParcel(Parcel source) {
                    return new DietBean(source);
                }

                @Override
                public DietBean[] newArray(int size) {
                    return new DietBean[size];
                }
            };
        }

        /**
         * Same shape as DietBean but parceled with a typed list.
         */
        public static class DailyBean implements Parcelable {
            private String daily_fangan;

            private List<ParamBean> daily_param;

            public String getDaily_fangan() {
                return daily_fangan;
            }

            public void setDaily_fangan(String daily_fangan) {
                this.daily_fangan = daily_fangan;
            }

            public List<ParamBean> getDaily_param() {
                return daily_param;
            }

            public void setDaily_param(List<ParamBean> daily_param) {
                this.daily_param = daily_param;
            }

            public DailyBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.daily_fangan);
                // writeTypedList writes a count and then each ParamBean's own fields with no class
                // names. A list of two items writes 2, then four strings for the first and four
                // for the second. A null list writes -1.
                dest.writeTypedList(this.daily_param);
            }

            protected DailyBean(Parcel in) {
                this.daily_fangan = in.readString();
                // createTypedArrayList builds each element through ParamBean.CREATOR and returns
                // null for a count of -1, so daily_param can come back null where diet_param comes
                // back empty.
                this.daily_param = in.createTypedArrayList(ParamBean.CREATOR);
            }

            public static final Creator<DailyBean> CREATOR = new Creator<DailyBean>() {
                @Override
                public DailyBean createFromParcel(Parcel source) {
                    return new DailyBean(source);
                }

                @Override
                public DailyBean[] newArray(int size) {
                    return new DailyBean[size];
                }
            };
        }

        /**
         * Parceled like DailyBean: a typed list of ParamBean, with null kept as null.
         */
        public static class GongBean implements Parcelable {
            private String gong_fangan;

            private List<ParamBean> gong_param;

            public String getGong_fangan() {
                return gong_fangan;
            }

            public void setGong_fangan(String gong_fangan) {
                this.gong_fangan = gong_fangan;
            }

            public List<ParamBean> getGong_param() {
                return gong_param;
            }

            public void setGong_param(List<ParamBean> gong_param) {
                this.gong_param = gong_param;
            }

            public GongBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.gong_fangan);
                dest.writeTypedList(this.gong_param);
            }

            protected GongBean(Parcel in) {
                this.gong_fangan = in.readString();
                this.gong_param = in.createTypedArrayList(ParamBean.CREATOR);
            }

            public static final Creator<GongBean> CREATOR = new Creator<GongBean>() {
                @Override
                public GongBean createFromParcel(Parcel source) {
                    return new GongBean(source);
                }

                @Override
                public GongBean[] newArray(int size) {
                    return new GongBean[size];
                }
            };
        }

        /**
         * Parceled like DietBean: an untyped list of ParamBean, with a null list read back as
         * empty.
         */
        public static class TemperBean implements Parcelable {
            private String temper_fangan;

            private List<ParamBean> temper_param;

            public String getTemper_fangan() {
                return temper_fangan;
            }

            public void setTemper_fangan(String temper_fangan) {
                this.temper_fangan = temper_fangan;
            }

            public List<ParamBean> getTemper_param() {
                return temper_param;
            }

            public void setTemper_param(List<ParamBean> temper_param) {
                this.temper_param = temper_param;
            }

            public TemperBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.temper_fangan);
                dest.writeList(this.temper_param);
            }

            protected TemperBean(Parcel in) {
                this.temper_fangan = in.readString();
                this.temper_param = new ArrayList<ParamBean>();
                in.readList(this.temper_param, ParamBean.class.getClassLoader());
            }

            public static final Creator<TemperBean> CREATOR = new Creator<TemperBean>() {
                @Override
                public TemperBean createFromParcel(Parcel source) {
                    return new TemperBean(source);
                }

                @Override
                public TemperBean[] newArray(int size) {
                    return new TemperBean[size];
                }
            };
        }

        /**
         * Leaf item of every plan list, made of four strings; each may be null because writeString
         * and readString keep null.
         */
        public static class ParamBean implements Parcelable {
            private String option_type;

            private String name;

            private String id;

            private String img;

            public String getOption_type() {
                return option_type;
            }

            public void setOption_type(String option_type) {
                this.option_type = option_type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public ParamBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Four strings in fixed order; the Parcel constructor below reads them in that same
             * order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.option_type);
                dest.writeString(this.name);
                dest.writeString(this.id);
                dest.writeString(this.img);
            }

            protected ParamBean(Parcel in) {
                this.option_type = in.readString();
                this.name = in.readString();
                this.id = in.readString();
                this.img = in.readString();
            }

            public static final Creator<ParamBean> CREATOR = new Creator<ParamBean>() {
                @Override
                public ParamBean createFromParcel(Parcel source) {
                    return new ParamBean(source);
                }

                @Override
                public ParamBean[] newArray(int size) {
                    return new ParamBean[size];
                }
            };
        }
    }
    /**
     * Later entry with only answer and num, parceled as answer then num and read back in that
     * order.
     */
    public static class LaterReportBean implements Parcelable{

        private String answer;

        private int num;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public LaterReportBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.answer);
            dest.writeInt(this.num);
        }

        protected LaterReportBean(Parcel in) {
            this.answer = in.readString();
            this.num = in.readInt();
        }

        public static final Creator<LaterReportBean> CREATOR = new Creator<LaterReportBean>() {
            @Override
            public LaterReportBean createFromParcel(Parcel source) {
                return new LaterReportBean(source);
            }

            @Override
            public LaterReportBean[] newArray(int size) {
                return new LaterReportBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * now_report is written before later_report and the Parcel constructor reads them in the same
     * order. Any new field must be added at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.now_report);
        dest.writeTypedList(this.later_report);
    }

    /**
     * Each list is rebuilt through its element type's CREATOR, so a list written as null is read
     * back as null.
     */
    protected CheckReportEntity(Parcel in) {
        this.now_report = in.createTypedArrayList(NowReportBean.CREATOR);
        this.later_report = in.createTypedArrayList(LaterReportBean.CREATOR);
    }

    /**
     * Entry point Parcel uses to rebuild a whole report; newArray only sizes an array of empty
     * slots.
     */
    public static final Creator<CheckReportEntity> CREATOR = new Creator<CheckReportEntity>() {
        @Override
        public CheckReportEntity createFromParcel(Parcel source) {
            return new CheckReportEntity(source);
        }

        @Override
        public CheckReportEntity[] newArray(int size) {
            return new CheckReportEntity[size];
        }
    };
}
