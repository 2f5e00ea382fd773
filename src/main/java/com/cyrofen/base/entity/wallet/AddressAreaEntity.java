/*
 * The outer class has no members. Its static nested AddressAreaData holds one area's int id and
 * String name and can be created without an outer instance.
 */
package com.cyrofen.base.entity.wallet;

public class AddressAreaEntity {

    public static class AddressAreaData {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
