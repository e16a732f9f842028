// Stand-in for MPAndroidChart: the description text of a chart (the stand-in draws none).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
