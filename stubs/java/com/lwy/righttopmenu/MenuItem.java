// Stand-in for the RightTopMenu library (com.lwy.righttopmenu): one popup menu entry.
package com.lwy.righttopmenu;

public class MenuItem {
    private final int icon;
    private final String text;
    private final int badge;

    public MenuItem(int icon, String text) {
        this(icon, text, 0);
    }

    public MenuItem(int icon, String text, int badge) {
        this.icon = icon;
        this.text = text;
        this.badge = badge;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public int getBadge() {
        return badge;
    }
}
