/*
 * A plain data holder for one payslip line: a key, a value and an int type.
 */
package cn.telvobex.feep.salary.model;

/** A line of a payslip. type groups the lines; type 3 is text, not an amount. */
public class SalaryItem {

    public String key;
    public String value;
    public int type;
}
