/*
 * Holds one diary entry: an id, a title, the essay text, a datas string, an ss string and two
 * lists, with plain getters and setters. RecyclerAdapter shows the title and the datas text in
 * each row.
 */
package com.galtetia.loveoftime.baen;

import java.util.List;

public class DiaryBean {
    private Long id;
    private String title;
    private String essay;
    private String datas;
    private String ss;
    private List<String> images;
    private List<Integer> hahaha;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }


    public List<Integer> getHahaha() {
        return hahaha;
    }

    public void setHahaha(List<Integer> hahaha) {
        this.hahaha = hahaha;
    }

    public DiaryBean() {
    }

    /**
     * The two lists are stored as passed, not copied, so later changes made by the caller show
     * through this object.
     */
    public DiaryBean(Long id, String title, String essay, String datas, String ss, List<String> images, List<Integer> hahaha) {
        this.id = id;
        this.title = title;
        this.essay = essay;
        this.datas = datas;
        this.ss=ss;
        this.images = images;
        this.hahaha=hahaha;
    }

    @Override
    public String toString() {
        return "DiaryBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", essay='" + essay + '\'' +
                ", datas='" + datas + '\'' +
                ", imgage='" + ss + '\'' +
                '}';
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEssay() {
        return essay;
    }

    public void setEssay(String essay) {
        this.essay = essay;
    }

    public String getSs() {
        return ss;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }
}
