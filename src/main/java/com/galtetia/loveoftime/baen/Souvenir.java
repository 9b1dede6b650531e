/*
 * Holds one dated entry for the swipe list: an id, a day time in seconds, a name, a ding mark, and
 * orders, remind and images strings. SideSlipAdapter reads day to count the days to or from now,
 * and compares ding with "选中" to choose the row layout. equals and hashCode use the same six
 * fields, so the two stay consistent, and images is left out of both.
 */
package com.galtetia.loveoftime.baen;

import java.util.Objects;

public class Souvenir {
    private Long id;
    /**
     * Seconds, not milliseconds, since getDatePoor multiplies it by 1000 before comparing it with
     * the current time.
     */
    private long day;
    private String Name;
    /**
     * An entry whose ding equals "选中" gets SideSlipAdapter's type 0 row with a cancel button; any
     * other value gets the row with the top button.
     */
    public String ding;
    private String orders;
    private String remind;
    private String images;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public Souvenir(Long id, long day, String name, String ding, String orders, String remind,String images) {
        this.id = id;
        this.day = day;
        Name = name;
        this.ding = ding;
        this.orders = orders;
        this.remind = remind;
        this.images = images;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // Souvenir.
        if (o == null || getClass() != o.getClass()) return false;
        Souvenir souvenir = (Souvenir) o;
        return day == souvenir.day &&
                Objects.equals(id, souvenir.id) &&
                Objects.equals(Name, souvenir.Name) &&
                Objects.equals(ding, souvenir.ding) &&
                Objects.equals(orders, souvenir.orders) &&
                Objects.equals(remind, souvenir.remind);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, day, Name, ding, orders, remind);
    }

    @Override
    public String toString() {
        return "Souvenir{" +
                "id=" + id +
                ", day=" + day +
                ", Name='" + Name + '\'' +
                ", ding='" + ding + '\'' +
                ", orders='" + orders + '\'' +
                ", remind='" + remind + '\'' +
                '}';
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDay() {
        return day;
    }

    public void setDay(long day) {
        this.day = day;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDing() {
        return ding;
    }

    public void setDing(String ding) {
        this.ding = ding;
    }
    public Souvenir() {
    }
}
