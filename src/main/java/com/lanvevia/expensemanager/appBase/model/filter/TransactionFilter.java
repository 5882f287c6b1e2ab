/*
 * Holds the report's date range, category and payment mode choices and report type, and turns them
 * into an SQL query plus a matching argument array. getQuery builds the text from the report type,
 * getWhere and getIn. getArgs must list values in exactly the order of the ? placeholders, which
 * addWhereArgs does for the shared WHERE part. The class is Parcelable, so writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.lanvevia.expensemanager.appBase.model.filter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lanvevia.expensemanager.appBase.roomsDB.category.ExpenseCategory;
import com.lanvevia.expensemanager.appBase.roomsDB.payment.PaymentMode;
import com.lanvevia.expensemanager.appBase.utils.AppConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * The report's choices: a date range of whole days, the categories and payment modes to keep (none
 * selected keeps all) and the report type. getQuery and getArgs give the SQL and its values.
 */
public class TransactionFilter implements Parcelable {
    private static final String FROM = " FROM transactions t";
    private static final String FROM_CATEGORIES = FROM + " JOIN expense_categories c ON c.id = t.categoryId";

    /**
     * Milliseconds since the epoch; only their local calendar day matters, since addWhereArgs
     * rounds both to midnight.
     */
    private long startDate;
    private long endDate;
    private ArrayList<ExpenseCategory> categoryList = new ArrayList<>();
    private ArrayList<String> selectedCategoryIds = new ArrayList<>();
    private ArrayList<PaymentMode> paymentModeList = new ArrayList<>();
    private ArrayList<String> selectedPaymentModeIds = new ArrayList<>();
    /**
     * Any value other than the two named types takes the default branch in getQuery and the else
     * branch in getArgs, so both methods agree.
     */
    private String reportType = "Overview";

    public TransactionFilter() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; reordering one side alone garbles
     * every later field.
     */
    protected TransactionFilter(Parcel in) {
        startDate = in.readLong();
        endDate = in.readLong();
        categoryList = in.createTypedArrayList(ExpenseCategory.CREATOR);
        selectedCategoryIds = in.createStringArrayList();
        paymentModeList = in.createTypedArrayList(PaymentMode.CREATOR);
        selectedPaymentModeIds = in.createStringArrayList();
        reportType = in.readString();
    }

    public static final Creator<TransactionFilter> CREATOR = new Creator<TransactionFilter>() {
        @Override
        public TransactionFilter createFromParcel(Parcel in) {
            return new TransactionFilter(in);
        }

        @Override
        public TransactionFilter[] newArray(int size) {
            return new TransactionFilter[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeTypedList(categoryList);
        dest.writeStringList(selectedCategoryIds);
        dest.writeTypedList(paymentModeList);
        dest.writeStringList(selectedPaymentModeIds);
        dest.writeString(reportType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rows with columns label and amount. "Overview": an Income and an Expense row with their sums;
     * "All Transactions": one row per transaction named by category and day; "Total": one row per
     * category with its sum.
     */
    public String getQuery() {
        switch (reportType) {
            case "All Transactions":
                // The label joins the category name and the day as YYYY-MM-DD in local time, with
                // t.date divided by 1000 to give SQLite seconds. Rows sort by time, then by id for
                // equal times.
                return "SELECT c.name || ' ' || date(t.date / 1000, 'unixepoch', 'localtime') AS label, t.amount AS amount"
                        + FROM_CATEGORIES + getWhere() + " ORDER BY t.date, t.id";
            case "Total":
                // total() gives 0.0 when nothing matches, and the inner join lists only categories
                // that have matching transactions.
                return "SELECT c.name AS label, total(t.amount) AS amount" + FROM_CATEGORIES + getWhere()
                        + " GROUP BY c.id ORDER BY c.name";
            default:
                // The label is bound as a parameter and the query has no GROUP BY, so each half
                // always yields one row even with no matches. UNION ALL keeps both rows even if
                // they are equal.
                String sum = "SELECT ? AS label, total(t.amount) AS amount" + FROM + getWhere() + " AND t.type = ?";
                return sum + " UNION ALL " + sum;
        }
    }

    /**
     * The values for getQuery's parameters, in their order.
     */
    public Object[] getArgs() {
        ArrayList<Object> args = new ArrayList<>();
        if (reportType.equals("All Transactions") || reportType.equals("Total")) {
            addWhereArgs(args);
        } else {
            // Each half takes its label, then the WHERE values, then the type, and the same
            // constant is both the row's label and the type it sums. With no selections that is 2
            // × (1 + 2 + 1) = 8 values; with two categories and one payment mode, 2 × 7 = 14.
            for (String type : new String[]{AppConstants.TYPE_INCOME, AppConstants.TYPE_EXPENSE}) {
                args.add(type);
                addWhereArgs(args);
                args.add(type);
            }
        }
        return args.toArray();
    }

    public boolean isFiltered() {
        return !selectedCategoryIds.isEmpty() || !selectedPaymentModeIds.isEmpty();
    }

    private String getWhere() {
        // Half-open range: rows at or after the start bound and before the end bound.
        return " WHERE t.date >= ? AND t.date < ?" + getIn(" AND t.categoryId", selectedCategoryIds)
                + getIn(" AND t.paymentModeId", selectedPaymentModeIds);
    }

    private static String getIn(String column, ArrayList<String> ids) {
        // Puts one ? per id, never the ids themselves: three ids give " AND t.categoryId IN
        // (?,?,?)". An empty list adds nothing, so that column is not restricted.
        return ids.isEmpty() ? "" : column + " IN (" + TextUtils.join(",", Collections.nCopies(ids.size(), "?")) + ")";
    }

    /**
     * From the start date's day at 00:00 up to (not including) the day after the end date's day.
     */
    private void addWhereArgs(ArrayList<Object> args) {
        args.add(startOfDay(startDate, 0));
        // The end bound is the next day's midnight, so anything on the end date up to 23:59:59.999
        // is included.
        args.add(startOfDay(endDate, 1));
        args.addAll(selectedCategoryIds);
        args.addAll(selectedPaymentModeIds);
    }

    private static long startOfDay(long time, int addDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Adding after zeroing the time rolls over month and year ends, so the last day of a month
        // gives the first of the next. The device's default time zone decides where a day starts.
        calendar.add(Calendar.DAY_OF_MONTH, addDays);
        return calendar.getTimeInMillis();
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public ArrayList<ExpenseCategory> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<ExpenseCategory> categoryList) {
        this.categoryList = categoryList;
    }

    public ArrayList<String> getSelectedCategoryIds() {
        return selectedCategoryIds;
    }

    /**
     * Stored and returned by reference, not copied, so edits to the list change the next query and
     * args.
     */
    public void setSelectedCategoryIds(ArrayList<String> selectedCategoryIds) {
        this.selectedCategoryIds = selectedCategoryIds;
    }

    public ArrayList<PaymentMode> getPaymentModeList() {
        return paymentModeList;
    }

    public void setPaymentModeList(ArrayList<PaymentMode> paymentModeList) {
        this.paymentModeList = paymentModeList;
    }

    public ArrayList<String> getSelectedPaymentModeIds() {
        return selectedPaymentModeIds;
    }

    public void setSelectedPaymentModeIds(ArrayList<String> selectedPaymentModeIds) {
        this.selectedPaymentModeIds = selectedPaymentModeIds;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
