/*
 * Pairs a text label X with a float value Y, and both the constructor and the setters write the
 * public fields directly.
 */
package com.talvalix.weather.bean;

public class WeatherItem {
    public String X;//标签
    public float Y;//实际值
    public WeatherItem(String label, float value){
        this.X=label;
        this.Y=value;
    }

    public String getX() {
        return X;
    }

    public void setX(String label) {
        this.X = label;
    }

    public float getY() {
        return Y;
    }

    public void setY(float value) {
        this.Y = value;
    }
}
