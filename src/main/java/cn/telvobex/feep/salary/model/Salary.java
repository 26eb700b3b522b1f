/*
 * Holds the year, month and amount as strings in public fields, with no behaviour.
 */
package cn.telvobex.feep.salary.model;

/** One month's pay as the payslip list shows it. */
public class Salary {

    public String year;
    public String month;
    public String salary;
}
