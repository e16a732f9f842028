/*
 * Holds a single boolean status, which is false until set.
 */
package cn.teldero.xingyunweather.model.entity;

public class StatusEntity {
    public boolean status;
}
