/*
 * Describes one point of interest, namely its name, its address text and a coordinate pair,
 * together with a selection flag kept beside that data.
 */
package com.cyrofen.base.entity;

public class PoisEntity {

    private String addr;
    /**
     * Primitive boolean that is false until set and independent of the other fields.
     */
    private boolean hasSelected;
    private String name;
    private PoisEntity.PointEntity point;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PoisEntity.PointEntity getPoint() {
        return point;
    }

    public void setPoint(PoisEntity.PointEntity point) {
        this.point = point;
    }

    public static class PointEntity {

        /**
         * Boxed Double, so an unset coordinate is null rather than 0.0; unboxing a null into a
         * double throws NullPointerException.
         */
        private Double x;
        private Double y;

        public Double getX() {
            return x;
        }

        public void setX(Double x) {
            this.x = x;
        }

        public Double getY() {
            return y;
        }

        public void setY(Double y) {
            this.y = y;
        }
    }
}
