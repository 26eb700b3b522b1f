/*
 * Holds the payslip months from an answer; salaries has only a getter and may be null.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.salary.model.Salary;

public class SalaryListResponse extends ResponseContent {

    private List<Salary> salaries;

    public List<Salary> getSalaries() {
        return salaries;
    }
}
