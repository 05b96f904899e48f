/*
 * Describes one selectable color entry: a numeric code, a name, an int image value and a mutable
 * selected flag that callers toggle through setSelected.
 */
package com.altetro.cityband.bean;

public class ColorItemBean {
    private int colorCode;
    private String colorName;
    private boolean selected;
    private int image;

    public ColorItemBean(int colorCode, String colorName, boolean selected, int image) {
        this.colorCode = colorCode;
        this.colorName = colorName;
        this.selected = selected;
        this.image = image;
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    /**
     * This name-only constructor leaves colorCode and image at the int default of 0, so callers
     * who use it must not rely on those two values.
     */
    public ColorItemBean(String colorName, boolean selected) {
        this.colorName = colorName;
        this.selected = selected;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
