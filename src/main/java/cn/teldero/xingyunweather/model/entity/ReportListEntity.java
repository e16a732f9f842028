/*
 * Holds a list of ReportEntity entries, each a name and a type string; items is null until set,
 * and getItems returns that list itself.
 */
package cn.teldero.xingyunweather.model.entity;

import java.util.ArrayList;

public class ReportListEntity {


    public ArrayList<ReportEntity> getItems() {
        return items;
    }

    public ArrayList<ReportEntity> items;

    public class ReportEntity {
        public String name;
        public String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
